/*
 * Binds a KeyboardSettingViewModel's two observable string fields, sex and age, to two text views
 * in both directions. The constructor maps the layout's views into a seven-slot array. It hands
 * slots 0 and 3–6 to the base class, keeps slots 1 and 2 as the bound text views, and then marks
 * everything dirty. setViewModel and the field-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings clears those bits and pushes the values into the views, while
 * two inverse listeners copy user edits back into the fields.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.pridador.smartkeyboard.R;

public class ActivityKeyboardSettingBindingImpl extends ActivityKeyboardSettingBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills: the ids listed get slots 3 to 6,
     * slot 0 is the root, and slots 1 and 2 are the bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ll_sex, 4);
        sViewsWithIds.put(R.id.ll_birthday, 5);
        sViewsWithIds.put(R.id.ll_keyboard, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView1 (slot 1) and this view (slot 2) show and edit viewModel.sex and viewModel.age;
     * the base class does not expose them as public fields.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the root view and returns an array of 7 views, which the private
     * constructor unpacks by index.
     */
    public ActivityKeyboardSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityKeyboardSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding listens on: slot 0 for sex and slot
        // 1 for age. The casts must follow the parameter order of the base class constructor, not
        // the slot order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pridador.smartkeyboard.ui.view.ToolBar) bindings[3]
            );
        // Clears the tags on the root and the two bound views once they have been mapped.
        this.main.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // invalidateAll then replaces the all-ones initial value of mDirtyFlags with 0x8, so the
        // first pass sets both texts and attaches both text watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x8 is the full-invalidation bit, and it is contained in the masks 0xd, 0xe and 0x8 that
        // executeBindings tests, so the next pass rewrites both texts and re-attaches both
        // watchers.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one set after the last executeBindings cleared the
            // flags, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false and changes nothing, and an object that is not a
        // KeyboardSettingViewModel fails the cast.
        if (3 == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 alone matches the 0xd and 0xe masks but not 0x8. Replacing the viewModel
            // therefore re-reads sex and age and re-registers both slots without re-attaching the
            // watchers, and a null viewModel leaves both texts set from null.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for sex and 1 for age; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSex((com.tools.base.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelAge((com.tools.base.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSex(com.tools.base.databind.StringObservableField ViewModelSex, int fieldId) {
        // Only fieldId 0 counts as a change of the value. Returning true marks the sex text for
        // the next pass, while false leaves the binding as it is.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAge(com.tools.base.databind.StringObservableField ViewModelAge, int fieldId) {
        // Same rule as for sex, but it sets bit 0x2, which only the age mask 0xe contains, so an
        // age change leaves the sex text untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives while the views
        // are updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSexGet = null;
        // The viewModel is read once into a local, so the whole pass works on one object even if
        // setViewModel runs meanwhile.
        com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel ViewModel = mViewModel;
        java.lang.String viewModelAgeGet = null;
        com.tools.base.databind.StringObservableField viewModelSex = null;
        com.tools.base.databind.StringObservableField viewModelAge = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is sex (0x1), viewModel (0x4) and full invalidation (0x8). For example, flags of
            // 0x2 from an age change skip this block entirely.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.sex
                        viewModelSex = ViewModel.getSex();
                    }
                    // Points slot 0 at the current sex field, which is null when there is no
                    // viewModel.
                    updateRegistration(0, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.sex.get()
                        viewModelSexGet = viewModelSex.get();
                    }
            }
            // 0xe is age (0x2), viewModel (0x4) and full invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.age
                        viewModelAge = ViewModel.getAge();
                    }
                    updateRegistration(1, viewModelAge);


                    if (viewModelAge != null) {
                        // read viewModel.age.get()
                        viewModelAgeGet = viewModelAge.get();
                    }
            }
        }
        // Uses the same mask as the read above, so viewModelSexGet has been computed before it is
        // written to the view.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSexGet);
        }
        // Watchers are attached only on full invalidation, that is, in the constructor's pass and
        // after later invalidateAll calls.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAgeGet);
        }
    }
    /**
     * Runs when the text of mboundView1 changes and writes it into viewModel.sex; it does nothing
     * if the viewModel or its sex field is null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.sex.get()
            //         is viewModel.sex.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.sex
            com.tools.base.databind.StringObservableField viewModelSex = null;
            // viewModel
            com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.sex != null
            boolean viewModelSexJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSex = ViewModel.getSex();

                viewModelSexJavaLangObjectNull = (viewModelSex) != (null);
                if (viewModelSexJavaLangObjectNull) {




                    viewModelSex.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Mirrors the sex listener, copying the text of mboundView2 into viewModel.age with the same
     * null checks.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.age.get()
            //         is viewModel.age.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.age != null
            boolean viewModelAgeJavaLangObjectNull = false;
            // viewModel.age
            com.tools.base.databind.StringObservableField viewModelAge = null;
            // viewModel
            com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (ViewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAge = ViewModel.getAge();

                viewModelAgeJavaLangObjectNull = (viewModelAge) != (null);
                if (viewModelAgeJavaLangObjectNull) {




                    viewModelAge.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sex
        flag 1 (0x2L): viewModel.age
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
