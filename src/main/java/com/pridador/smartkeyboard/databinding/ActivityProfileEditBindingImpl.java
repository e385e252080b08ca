/*
 * Builds the profile-edit binding from an inflated view tree and keeps the dirty-flag bookkeeping
 * that the base class relies on. The static table assigns each view id a slot. mapBindings walks
 * the tree into a nine-slot array whose slot 0 is the root FrameLayout, and the private
 * constructor casts each slot into the parent's fields. The layout declares no variables and no
 * observed fields, so a rebind only clears the flags and never touches a view.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8, and slot 0 is kept for the root, which is why the constructor
        // asks mapBindings for 9 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.cardInfo, 4);
        sViewsWithIds.put(R.id.rowSex, 5);
        sViewsWithIds.put(R.id.tvSexValue, 6);
        sViewsWithIds.put(R.id.rowAge, 7);
        sViewsWithIds.put(R.id.tvAgeValue, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example, btnBack
        // comes from slot 2 and cardInfo from slot 4, as registered above. The leading 0 is the
        // observed-field count.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.btn.CommonBackButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's own tag, then lets setRootTag attach this binding to the root view.
        // invalidateAll runs last, so the first rebind is requested only after every field is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
