/*
 * Walks the inflated fragment_setup_sex tree once to find its eleven id-bearing views, passes them
 * to FragmentSetupSexBinding, and tracks a pending-rebind flag for ViewDataBinding. The
 * constructor maps the views, clears the root's mapping tag, records this binding on the root, and
 * calls invalidateAll to set the flag and request a rebind. executeBindings later clears the flag.
 * Selection state of the cards is not bound here; no variables are stored and no fields are
 * observed.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;

@SuppressWarnings("deprecation")
public class FragmentSetupSexBindingImpl extends FragmentSetupSexBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings: slot 0 is the root, and these eleven ids use slots 1 to 11
        // in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleRow, 1);
        sViewsWithIds.put(R.id.tvTitleGradient, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.cardFemale, 4);
        sViewsWithIds.put(R.id.checkFemaleShadow, 5);
        sViewsWithIds.put(R.id.ivCheckFemale, 6);
        sViewsWithIds.put(R.id.cardMale, 7);
        sViewsWithIds.put(R.id.checkMaleShadow, 8);
        sViewsWithIds.put(R.id.ivCheckMale, 9);
        sViewsWithIds.put(R.id.hintRow, 10);
        sViewsWithIds.put(R.id.btnNext, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetupSexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSetupSexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: cardMale is in slot 7 but is the third
        // view argument, and ivCheckFemale is in slot 6 but the seventh.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.btn.CommonButton) bindings[11]
            , (com.pridador.smartkeyboard.ui.view.card.CapsuleCardLayout) bindings[4]
            , (com.pridador.smartkeyboard.ui.view.card.CapsuleCardLayout) bindings[7]
            , (com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout) bindings[5]
            , (com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.pridador.smartkeyboard.ui.view.GradientTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one bit used here; any nonzero value
                // means pending.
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

    /**
     * Stores nothing: any variable id is accepted and ignored, and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0, no field change is ever reported as needing a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
