/*
 * Turns an inflated romantic-luck detail tree into a binding. It registers six view ids in slots 1
 * to 6, and mapBindings collects them together with the root FrameLayout in slot 0 into a
 * seven-entry array. The private constructor casts the slots into the parent's fields and then
 * schedules the first rebind. There are no variables to push into views, so the dirty flags are
 * the only state, and executeBindings only resets them.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ActivityRomanticLuckDetailBindingImpl extends ActivityRomanticLuckDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its index in the array that mapBindings returns, so the numbers must
        // stay within the count of 7 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.romanticLuckCard, 5);
        sViewsWithIds.put(R.id.markdownContainer, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityRomanticLuckDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRomanticLuckDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by parameter position. markdownContainer takes slot 6, romanticLuckCard
        // takes slot 5 and scrollView takes slot 4, reversing their registration order.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.btn.CommonBackButton) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pridador.smartkeyboard.ui.view.RomanticLuckCardView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is exposed only as mboundView0. Its tag is cleared before setRootTag attaches
        // this binding to it.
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
        // Non-zero means a rebind is still owed. This stays true from the constructor's
        // invalidateAll until executeBindings runs.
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
        // The only work is clearing the flags, because no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
