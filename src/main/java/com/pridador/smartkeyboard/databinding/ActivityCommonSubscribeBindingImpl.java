/*
 * Binds the subscribe screen layout to typed view fields without any data expressions. A static
 * table gives each view id a slot number, and mapBindings fills an 18-slot array from the inflated
 * tree. The private constructor passes those slots to the superclass in its parameter order. No
 * variables or observed fields exist, so the dirty flag only records that a rebind was asked for:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCommonSubscribeBindingImpl extends ActivityCommonSubscribeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, so ids start at 1; the highest slot, 17, is why the array size
        // passed below is 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.scroll_root, 1);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.guide_box, 2);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.guide_pager, 3);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.indicator, 4);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.pay_list, 5);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.pay_type_view, 6);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tv_info, 7);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.ll_subscribe_desc, 8);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.ll_sub, 9);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.bottom_bar, 10);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.sub_btn, 11);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.ll_sub_checkbox, 12);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.iv_sub_checkbox, 13);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.sub_checkbox, 14);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.titleBar, 15);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.btnClose, 16);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.btnRestore, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public ActivityCommonSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCommonSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, and each cast reads the slot the table gave that view. For
        // example, bottom_bar is 10, so bindings[10] becomes the first LinearLayout argument; a
        // mismatch fails the cast or wires the wrong view. The 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.btn.CommonButton) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the root, then setRootTag stores this binding on the root
        // view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Comes last so a rebind is scheduled only once every field is set; it also replaces the
        // all-ones starting flags with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
