/*
 * Binds MainViewModel's observable isVip flag to the visibility of one image view, ivVip, which is
 * GONE when isVip is true and VISIBLE otherwise. The constructor maps 35 views, passes them to the
 * base class and marks a full invalidation. setViewModel and the isVip change callback set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the bits, re-reads the flag and
 * applies the visibility, and the other views are only exposed as references.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The ids below take slots 2 to 34, slot 0 is the root, and slot 1 is
        // ivVip, the only view with a bound value.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_setting, 2);
        sViewsWithIds.put(R.id.textView4, 3);
        sViewsWithIds.put(R.id.guide_line, 4);
        sViewsWithIds.put(R.id.fl_behind, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.fl_front, 7);
        sViewsWithIds.put(R.id.profile_mode, 8);
        sViewsWithIds.put(R.id.profile_icon, 9);
        sViewsWithIds.put(R.id.tv_profile, 10);
        sViewsWithIds.put(R.id.profile_arrow, 11);
        sViewsWithIds.put(R.id.find_keyboard, 12);
        sViewsWithIds.put(R.id.imageView8, 13);
        sViewsWithIds.put(R.id.iv_model, 14);
        sViewsWithIds.put(R.id.tv_model, 15);
        sViewsWithIds.put(R.id.screen_help, 16);
        sViewsWithIds.put(R.id.imageView9, 17);
        sViewsWithIds.put(R.id.open_wechat, 18);
        sViewsWithIds.put(R.id.view6, 19);
        sViewsWithIds.put(R.id.ll_free, 20);
        sViewsWithIds.put(R.id.tv_text, 21);
        sViewsWithIds.put(R.id.lottie_free, 22);
        sViewsWithIds.put(R.id.tv_get, 23);
        sViewsWithIds.put(R.id.iv_close, 24);
        sViewsWithIds.put(R.id.imageView15, 25);
        sViewsWithIds.put(R.id.tempView, 26);
        sViewsWithIds.put(R.id.imageView16, 27);
        sViewsWithIds.put(R.id.some_id, 28);
        sViewsWithIds.put(R.id.tv_home_sku, 29);
        sViewsWithIds.put(R.id.tv_home_sku_price, 30);
        sViewsWithIds.put(R.id.iv_open_ad, 31);
        sViewsWithIds.put(R.id.iv_open_sku, 32);
        sViewsWithIds.put(R.id.iv_close_sku, 33);
        sViewsWithIds.put(R.id.gp_home_sku, 34);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 35 slots from the root view, matching the indices read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only by isVip. The casts follow the base
        // constructor's parameter order rather than slot order; for example, ivVip receives slot 1
        // and main receives slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[34]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[19]
            );
        // Clears the tags on the two views that were located by tag rather than by id.
        this.ivVip.setTag(null);
        this.main.setTag(null);
        // invalidateAll then overwrites the all-ones initial flags with 0x4, so the first pass
        // computes the visibility.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit, contained in the mask 0x7 that executeBindings
                // tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means ivVip has not yet caught up with the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable's id, matching notifyPropertyChanged below; any other id
        // returns false.
        if (3 == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x7, so replacing the viewModel re-reads isVip and
            // re-registers slot 0 on the new object's field. Passing null is allowed and leaves
            // ivVip VISIBLE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVip((com.tools.base.databind.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(com.tools.base.databind.BooleanObservableField ViewModelIsVip, int fieldId) {
        // Only fieldId 0 is treated as a change of the value; it sets bit 0x1 and returns true so
        // that the next pass re-reads isVip.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so changes arriving during
        // the pass set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVipGet = false;
        com.pridador.smartkeyboard.ui.viewmodel.MainViewModel ViewModel = mViewModel;
        int viewModelIsVipViewGONEViewVISIBLE = 0;
        com.tools.base.databind.BooleanObservableField viewModelIsVip = null;

        // 0x7 covers isVip (0x1), viewModel (0x2) and full invalidation (0x4), so every pending
        // change recomputes the single bound value.
        if ((dirtyFlags & 0x7L) != 0) {


                if (ViewModel != null) {
                    // read viewModel.isVip
                    viewModelIsVip = ViewModel.isVip();
                }

                // Registers slot 0 on the current isVip field, or on null when there is no
                // viewModel, so later isVip changes reach onFieldChange.
                updateRegistration(0, viewModelIsVip);


                // safeUnbox turns a null value into false. Without a viewModel or field the flag
                // also stays false, so each of these cases gives VISIBLE.
                if (viewModelIsVip != null) {
                    // read viewModel.isVip.get()
                    viewModelIsVipGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVip.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsVipGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isVip.get() ? View.GONE : View.VISIBLE
                viewModelIsVipViewGONEViewVISIBLE = ((viewModelIsVipGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isVip true gives View.GONE and false gives View.VISIBLE. The same 0x7 test as
        // above guarantees that the value was computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivVip.setVisibility(viewModelIsVipViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVip
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isVip.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.isVip.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
