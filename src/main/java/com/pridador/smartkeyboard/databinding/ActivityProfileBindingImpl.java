/*
 * Concrete binding for activity_profile. It maps eight view ids to array slots, lets
 * ViewDataBinding fill that array from the root, and casts each slot into the parent's
 * constructor. Its binding work is empty. setViewModel only keeps the model, and executeBindings
 * only zeroes mDirtyFlags. mDirtyFlags is read and written under the instance lock, so a rebind
 * requested on one thread and executed on another sees a consistent value.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots run from 1 to 8. Slot 0 is left for the root, which arrives as main.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_back, 1);
        sViewsWithIds.put(R.id.profile_title, 2);
        sViewsWithIds.put(R.id.profile_add, 3);
        sViewsWithIds.put(R.id.profile_view, 4);
        sViewsWithIds.put(R.id.profile_recycler, 5);
        sViewsWithIds.put(R.id.profile_close, 6);
        sViewsWithIds.put(R.id.profile_empty, 7);
        sViewsWithIds.put(R.id.profile_empty_add, 8);
    }

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 9 covers slots 0 to 8. For example, the view with R.id.profile_recycler
        // lands in bindings[5] and is cast to LeftSwipeMenuRecyclerView for profileRecycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.pridador.smartkeyboard.ui.view.LeftSwipeMenuRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The root's tag is cleared, then setRootTag associates this binding with root.
        this.main.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true right after construction and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 2L replaces the all-bits-set value from the
                // field initializer.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only a zero flag, as left by executeBindings, reports no pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only accepted variable, and its value must be a ProfileViewModel or null,
        // otherwise the cast throws. Other ids return false.
        if (3 == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel ViewModel) {
        // Keeps the model without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole effect; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
