/*
 * Concrete binding for the custom persona history layout, holding views only. Four ids take slots
 * 1 to 4, and mapBindings fills a 5-slot array with the root at 0. The private constructor passes
 * the slots to the superclass. Its dirty flag just records a requested rebind, which
 * executeBindings clears without changing any view.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomPersonaHistoryBindingImpl extends ActivityCustomPersonaHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.titleBar, 1);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.btnBack, 2);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvTitle, 3);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.rvHistory, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public ActivityCustomPersonaHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is one more than the highest slot, 4; a new id needs both a table entry and a larger
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCustomPersonaHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional: titleBar was given slot 1, so bindings[1] fills the third, FrameLayout,
        // argument; a reorder breaks the casts or swaps views.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.btn.CommonBackButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Last step, so the scheduled rebind sees every field set; the flag drops from all ones to
        // 0x1.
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
        boolean variableSet = true;
            // Stores nothing; true comes back for any id.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
