/*
 * Concrete binding for item_optimize, whose layout has no variables, so rebinding only resets a
 * dirty flag. The static table maps tv_text to slot 1 for mapBindings; the private constructor
 * passes the LinearLayout root and the TextView to the parent and marks the binding dirty, and the
 * three flag methods share mDirtyFlags under the object's lock.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ItemOptimizeBindingImpl extends ItemOptimizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemOptimizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 2 slots: slot 0 for the root LinearLayout and slot 1 for tv_text as listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOptimizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // llOptimize is the root, so this clears the root's marker tag before setRootTag records
        // this binding on it.
        this.llOptimize.setTag(null);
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
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
