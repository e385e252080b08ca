/*
 * Supplies the concrete binding for the custom persona entry layout, with no variables or data
 * expressions. A static table numbers twelve view ids from 1, and mapBindings collects the views
 * into a 13-slot array with the root in slot 0. The private constructor hands the slots to
 * ActivityCustomPersonaEntryBinding in its parameter order. The dirty flag only tracks whether a
 * rebind was requested; executeBindings clears it and touches no view.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomPersonaEntryBindingImpl extends ActivityCustomPersonaEntryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.iv_bg, 1);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.titleBar, 2);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.btnBack, 3);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvTitleBar, 4);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.lottieAvatar, 5);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.llTitle, 6);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvTitlePrefix, 7);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvTitleHighlight, 8);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.ivCapsule, 9);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvSubtitle, 10);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.btnAction, 11);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvHistory, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public ActivityCustomPersonaEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must stay one above the highest slot in the table (12), or the last view's slot falls
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCustomPersonaEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the table's slot for that view. For example, btnAction is 11, so
        // bindings[11] is the first view argument, matching the btnAction parameter. The 0
        // observed fields match the empty onFieldChange.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.btn.CommonButton) bindings[11]
            , (com.pridador.smartkeyboard.ui.view.btn.CommonBackButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.pridador.smartkeyboard.ui.view.GradientTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Removes the tag used to find the root; setRootTag then records this binding on the root
        // view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Called after all fields are set, replacing the all-ones initial flags with 0x1 and
        // scheduling a rebind.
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
            // Any non-zero value counts as pending, including the initial all-ones pattern.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
