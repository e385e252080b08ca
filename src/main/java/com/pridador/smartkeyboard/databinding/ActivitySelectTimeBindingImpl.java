/*
 * Concrete binding for the time picker screen, with one expression: dataText shows the string held
 * in the view model's ageAndZodiac observable field. Replacing the view model, a change in that
 * field, or invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the flags, re-registers the field listener on slot 0 and copies the
 * current string into dataText.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ActivitySelectTimeBindingImpl extends ActivitySelectTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent here because dataText carries an expression and is found by its binding
        // tag instead; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.data_view, 4);
        sViewsWithIds.put(R.id.save, 5);
    }
    private long mDirtyFlags = -1L;

    public ActivitySelectTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the ageAndZodiac field that updateRegistration
        // watches.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.TimerPickerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.dataText.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; any of the three bits passes the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only variable ID 3, the viewModel variable, is accepted; any other ID returns false so
        // the caller knows nothing was applied.
        if (3 == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.SelectTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.SelectTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; listeners hear ID 3 before the rebind is
            // scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeAndZodiac((com.tools.base.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAgeAndZodiac(com.tools.base.databind.StringObservableField ViewModelAgeAndZodiac, int fieldId) {
        // fieldId 0 stands for a change of the whole field value; only then is bit 0x1 set and
        // true returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving during this pass set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridador.smartkeyboard.ui.viewmodel.SelectTimeViewModel viewModel = mViewModel;
        com.tools.base.databind.StringObservableField viewModelAgeAndZodiac = null;
        java.lang.String viewModelAgeAndZodiacGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ageAndZodiac
                    viewModelAgeAndZodiac = viewModel.getAgeAndZodiac();
                }
                // Runs even when the view model or field is null, so a listener on a previous
                // model's field is replaced or removed.
                updateRegistration(0, viewModelAgeAndZodiac);


                if (viewModelAgeAndZodiac != null) {
                    // read viewModel.ageAndZodiac.get()
                    viewModelAgeAndZodiacGet = viewModelAgeAndZodiac.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or field clears the text. Example: after setViewModel the flags
            // are 0x2, and 0x2 & 0x7 is nonzero, so the new model's string is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, viewModelAgeAndZodiacGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ageAndZodiac
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
