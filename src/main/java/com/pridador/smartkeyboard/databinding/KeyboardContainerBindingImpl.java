/*
 * Builds the keyboard_container binding by mapping the inflated tree into a 14-slot array and
 * passing each slot to the parent constructor, either cast to its view type or wrapped in the
 * included layout's own binding. Slots 0 and 1, the root RelativeLayout and the inner
 * ConstraintLayout, are found by their layout tags; slots 2 to 13 come from the id table. No
 * variables or observables are bound, so the dirty flag under a lock on this only tracks a pending
 * rebind: invalidateAll sets it and schedules one, and executeBindings clears it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;

public class KeyboardContainerBindingImpl extends KeyboardContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are the roots of included layouts, which the constructor wraps in their own
        // bindings; slots 7 to 13 are plain views cast directly.
        sViewsWithIds.put(R.id.dialog_pay, 2);
        sViewsWithIds.put(R.id.dialog_no_permission, 3);
        sViewsWithIds.put(R.id.dialog_login, 4);
        sViewsWithIds.put(R.id.voice_input, 5);
        sViewsWithIds.put(R.id.no_support, 6);
        sViewsWithIds.put(R.id.candidates_bar, 7);
        sViewsWithIds.put(R.id.skb_input_keyboard_view, 8);
        sViewsWithIds.put(R.id.ll_no_screenshot, 9);
        sViewsWithIds.put(R.id.ll_screenshot, 10);
        sViewsWithIds.put(R.id.iv_screen_shot, 11);
        sViewsWithIds.put(R.id.guide_all_mask, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }

    public KeyboardContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the two tag-found slots 0 and 1 plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private KeyboardContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For an include, the slot's view is handed to that layout's static bind; for example
        // R.id.voice_input maps to slot 5, so bindings[5] becomes a VoiceInputBinding, and an
        // empty slot yields null instead of a call.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.CandidatesBar) bindings[7]
            , (bindings[4] != null) ? com.pridador.smartkeyboard.databinding.DialogLoginBinding.bind((android.view.View) bindings[4]) : null
            , (bindings[3] != null) ? com.pridador.smartkeyboard.databinding.DialogPermissionBinding.bind((android.view.View) bindings[3]) : null
            , (bindings[2] != null) ? com.pridador.smartkeyboard.databinding.DialogPayBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (bindings[6] != null) ? com.pridador.smartkeyboard.databinding.NoSupportBinding.bind((android.view.View) bindings[6]) : null
            , (com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent) bindings[8]
            , (bindings[5] != null) ? com.pridador.smartkeyboard.databinding.VoiceInputBinding.bind((android.view.View) bindings[5]) : null
            );
        // Both tag-found views have their mapping tags cleared, and setRootTag then records this
        // binding on the root for later bind lookups.
        this.inputView.setTag(null);
        this.llInputKeyboardContainer.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind acts on a complete binding.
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
            // No variables exist; the value is dropped and true is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes a rebind, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
