package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel;
import com.tools.base.databind.BooleanObservableField;
import com.tools.base.databind.StringObservableField;

/**
 * Maps the views of activity_setting and binds the view model: vipText and userId beside the
 * avatar, and tv_logout shown only while isLogin is true.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 (root) and 1–3 (the bound views, found by tag) have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
        sViewsWithIds.put(R.id.iv_vip, 6);
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.ll_110, 8);
        sViewsWithIds.put(R.id.ll_about, 9);
        sViewsWithIds.put(R.id.ll_call_me, 10);
        sViewsWithIds.put(R.id.ll_deregister, 11);
        sViewsWithIds.put(R.id.ll_evaluate, 12);
        sViewsWithIds.put(R.id.ll_feedback, 13);
        sViewsWithIds.put(R.id.ll_keyboard_setting, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root, the three views found by tag (1–3), and the twelve id entries
        // (4–15).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields: local field 0 is isLogin, 1 is vipText, 2 is userId.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pridador.smartkeyboard.ui.view.ToolBar) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used to find the root and bound views are cleared once mapping is done.
        this.main.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLogout.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-invalidate flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every section mask (0x19, 0x1a, 0x1c), so a full invalidate
                // re-reads and rebinds all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id, the same id passed to notifyPropertyChanged. Any other
        // id returns false, meaning the layout has no such variable.
        if (3 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        // Stored before the flag is set, so a pass triggered by the flag reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three masks. A new or null model makes every field be re-read and
            // re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result schedules a rebind,
        // and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLogin((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelVipText((StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelUserId((StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLogin(BooleanObservableField ViewModelIsLogin, int fieldId) {
        // fieldId 0 means the whole observable changed. Notifications for other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipText(StringObservableField ViewModelVipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserId(StringObservableField ViewModelUserId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are taken and cleared under the lock. A change arriving mid-bind sets fresh bits
        // and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoginGet = false;
        int viewModelIsLoginViewVISIBLEViewGONE = 0;
        String viewModelVipTextGet = null;
        String viewModelUserIdGet = null;
        SettingViewModel ViewModel = mViewModel;
        BooleanObservableField viewModelIsLogin = null;
        StringObservableField viewModelVipText = null;
        StringObservableField viewModelUserId = null;

        // 0x1f covers bits 0–4. If none is set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = isLogin changed (0x1), view model replaced (0x8) or full invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.isLogin
                        viewModelIsLogin = ViewModel.isLogin();
                    }
                    // Called even with null, which drops the listener on a previous field. Slot 0
                    // then follows only the current isLogin object.
                    updateRegistration(0, viewModelIsLogin);


                    if (viewModelIsLogin != null) {
                        // read viewModel.isLogin.get()
                        viewModelIsLoginGet = ViewDataBinding.safeUnbox(viewModelIsLogin.get());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsLoginGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isLogin.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoginViewVISIBLEViewGONE = ((viewModelIsLoginGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1a = vipText changed (0x2), view model replaced or full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.vipText
                        viewModelVipText = ViewModel.getVipText();
                    }
                    // The registration moves to the current vipText field or is dropped when there
                    // is none.
                    updateRegistration(1, viewModelVipText);


                    if (viewModelVipText != null) {
                        // read viewModel.vipText.get()
                        viewModelVipTextGet = viewModelVipText.get();
                    }
            }
            // 0x1c = userId changed (0x4), view model replaced or full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = ViewModel.getUserId();
                    }
                    // The registration moves to the current userId field or is dropped when there
                    // is none.
                    updateRegistration(2, viewModelUserId);


                    if (viewModelUserId != null) {
                        // read viewModel.userId.get()
                        viewModelUserIdGet = viewModelUserId.get();
                    }
            }
        }
        // Each view is written only when its own mask matched. A userId change (0x4) updates only
        // the userId view, and the vipText view keeps its text.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelVipTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelUserIdGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // VISIBLE only when isLogin holds true, otherwise GONE.
            this.tvLogout.setVisibility(viewModelIsLoginViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLogin
        flag 1 (0x2L): viewModel.vipText
        flag 2 (0x4L): viewModel.userId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLogin.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLogin.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
