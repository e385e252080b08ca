/*
 * Collects the fragment_setup_persona views in one walk of the inflated tree and gives them to
 * FragmentSetupPersonaBinding. It also keeps a dirty flag so ViewDataBinding can tell whether a
 * rebind is pending. The constructor maps the views, tags the root and ends with invalidateAll,
 * which sets the flag and requests a rebind; executeBindings clears it without touching any view,
 * because no variables or observed fields exist.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;

@SuppressWarnings("deprecation")
public class FragmentSetupPersonaBindingImpl extends FragmentSetupPersonaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id its slot in the mapBindings array. Slot 0 is the root, so these nine ids
        // fill slots 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleRow, 1);
        sViewsWithIds.put(R.id.tvTitleGradient, 2);
        sViewsWithIds.put(R.id.tvSubtitle, 3);
        sViewsWithIds.put(R.id.personaRows, 4);
        sViewsWithIds.put(R.id.rvPersonaTop, 5);
        sViewsWithIds.put(R.id.rvPersonaMiddle, 6);
        sViewsWithIds.put(R.id.rvPersonaBottom, 7);
        sViewsWithIds.put(R.id.hintRow, 8);
        sViewsWithIds.put(R.id.btnStart, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetupPersonaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: the root plus nine ids. Each view is found once here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSetupPersonaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order: rvPersonaBottom is in slot 7 but is
        // the fourth view argument, and rvPersonaTop is in slot 5 but the sixth.
        super(bindingComponent, root, 0
            , (com.pridador.smartkeyboard.ui.view.btn.CommonButton) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.pridador.smartkeyboard.ui.view.GradientTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root carried for mapping; setRootTag then ties this binding to the
        // root view.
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
        // Reads the flag under the same lock the writers use, so a value set by invalidateAll on
        // another thread is seen.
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
        return false;
    }
    /**
     * Clears the flag and does nothing else, since no expressions are bound.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
