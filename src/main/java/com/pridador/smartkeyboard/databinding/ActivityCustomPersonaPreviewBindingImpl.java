/*
 * Concrete binding for the custom persona preview layout, carrying views but no data expressions.
 * Fifteen ids get slots 1 to 15, and mapBindings gathers the views into a 16-slot array with the
 * root at slot 0. The private constructor passes the slots to ActivityCustomPersonaPreviewBinding
 * in its parameter order. The dirty flag only marks a requested rebind: invalidateAll sets it,
 * hasPendingBindings reads it, executeBindings clears it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCustomPersonaPreviewBindingImpl extends ActivityCustomPersonaPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The order of puts matters only for the slot numbers; each id must get a unique slot
        // below 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.iv_bg, 1);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.nestedScroll, 2);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.ivAvatar, 3);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.contentCard, 4);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvTag, 5);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvName, 6);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.ivEdit, 7);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.llContent, 8);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.titleBar, 9);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.btnBack, 10);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.bottomMask, 11);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.btnAction, 12);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.ivBtnIcon, 13);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.tvBtnText, 14);
        sViewsWithIds.put(com.pridador.smartkeyboard.R.id.lottieOverlay, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public ActivityCustomPersonaPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCustomPersonaPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table: bottomMask is 11, so bindings[11] is the first, View-typed
        // argument, and iv_bg is 1, feeding ivBg. The three ImageView slots (1, 13, 7) sit side by
        // side, so a swap there passes the casts and wires the wrong image.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.pridador.smartkeyboard.ui.view.btn.CommonBackButton) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (com.pridador.smartkeyboard.ui.view.TopCropImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that identified the root, then setRootTag stores this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned; the flags go from all ones to 0x1 and a rebind is
        // queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs outside the lock, so scheduling does not hold this object's monitor.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the local field count is 0, so no observable reports here and false is
        // always returned.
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
