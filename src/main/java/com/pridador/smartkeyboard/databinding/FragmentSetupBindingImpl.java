/*
 * Concrete binding that shows the view model's guideText and buttonText strings in textView8 and
 * tvOpen, and writes edits to those views back into the model. mDirtyFlags, guarded by
 * synchronized(this), records what changed: the model setter sets 0x4, changes to the observable
 * fields set 0x1 or 0x2, and invalidateAll sets 0x8. Each path calls requestRebind, which
 * schedules executeBindings. That method takes and clears the flags, re-registers the observed
 * fields and updates only the affected views. The two InverseBindingListeners, installed on a full
 * invalidate, copy typed text into the model's fields.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridador.smartkeyboard.R;

public class FragmentSetupBindingImpl extends FragmentSetupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3–6 of the bindings array; slots 0–2 (root, textView8, tvOpen)
        // are not listed here, and they are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottie_guide, 3);
        sViewsWithIds.put(R.id.iv_free, 4);
        sViewsWithIds.put(R.id.tv_find_keyboard, 5);
        sViewsWithIds.put(R.id.video, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener textView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of setupViewModel.guideText.get()
            //         is setupViewModel.guideText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textView8);
            // localize variables for thread safety
            // setupViewModel
            com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel setupViewModel = mSetupViewModel;
            // setupViewModel.guideText != null
            boolean setupViewModelGuideTextJavaLangObjectNull = false;
            // setupViewModel
            boolean setupViewModelJavaLangObjectNull = false;
            // setupViewModel.guideText
            com.tools.base.databind.StringObservableField setupViewModelGuideText = null;



            setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
            if (setupViewModelJavaLangObjectNull) {


                setupViewModelGuideText = setupViewModel.getGuideText();

                setupViewModelGuideTextJavaLangObjectNull = (setupViewModelGuideText) != (null);
                if (setupViewModelGuideTextJavaLangObjectNull) {




                    // This set triggers flag 0x2 and a rebind that writes the same text back;
                    // TextViewBindingAdapter.setText skips unchanged text, so the round trip stops
                    // there.
                    setupViewModelGuideText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same as the textView8 listener, but copies tvOpen's text into buttonText.
     */
    private InverseBindingListener tvOpenandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of setupViewModel.buttonText.get()
            //         is setupViewModel.buttonText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tvOpen);
            // localize variables for thread safety
            // setupViewModel
            com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel setupViewModel = mSetupViewModel;
            // setupViewModel
            boolean setupViewModelJavaLangObjectNull = false;
            // setupViewModel.buttonText != null
            boolean setupViewModelButtonTextJavaLangObjectNull = false;
            // setupViewModel.buttonText
            com.tools.base.databind.StringObservableField setupViewModelButtonText = null;



            setupViewModelJavaLangObjectNull = (setupViewModel) != (null);
            if (setupViewModelJavaLangObjectNull) {


                setupViewModelButtonText = setupViewModel.getButtonText();

                setupViewModelButtonTextJavaLangObjectNull = (setupViewModelButtonText) != (null);
                if (setupViewModelButtonTextJavaLangObjectNull) {




                    setupViewModelButtonText.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 is buttonText and id 1 is guideText, matching updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView8.setTag(null);
        this.tvOpen.setTag(null);
        // Tags the root with this binding so the view can later be mapped back to it.
        setRootTag(root);
        // Schedules the first pass; flag 0x8 alone makes it read both fields and install both text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of every mask executeBindings
                // tests, so the other bits add nothing.
                mDirtyFlags = 0x8L;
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
        // 2 is the id of the setupViewModel variable
        if (2 == variableId) {
            setSetupViewModel((com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSetupViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel SetupViewModel) {
        this.mSetupViewModel = SetupViewModel;
        synchronized(this) {
            // 0x4 is part of both masks 0xd and 0xe, so a new model makes both fields be read
            // again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSetupViewModelButtonText(((com.tools.base.databind.StringObservableField) object), fieldId);
            case 1 :
                return onChangeSetupViewModelGuideText(((com.tools.base.databind.StringObservableField) object), fieldId);
        }
        return false;
    }
    private boolean onChangeSetupViewModelButtonText(com.tools.base.databind.StringObservableField SetupViewModelButtonText, int fieldId) {
        // Only fieldId 0, a change to the whole field, marks tvOpen dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetupViewModelGuideText(com.tools.base.databind.StringObservableField SetupViewModelGuideText, int fieldId) {
        // As above, but marks textView8 dirty with 0x2.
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
        synchronized(this) {
            // Copies and clears under the lock, so a change that arrives during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel setupViewModel = mSetupViewModel;
        com.tools.base.databind.StringObservableField setupViewModelButtonText = null;
        java.lang.String setupViewModelButtonTextGet = null;
        com.tools.base.databind.StringObservableField setupViewModelGuideText = null;
        java.lang.String setupViewModelGuideTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8. For example, after setSetupViewModel the flags are 0x4: 0x4 & 0xd
            // and 0x4 & 0xe are both nonzero, so both fields are refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (setupViewModel != null) {
                        setupViewModelButtonText = setupViewModel.getButtonText();
                    }
                    // Moves the listener on slot 0 to the current field, so a field left behind on
                    // a replaced model no longer triggers rebinds; a null field drops the old
                    // listener.
                    updateRegistration(0, setupViewModelButtonText);


                    // When the model or the field is null, the text stays null and is written to
                    // tvOpen as such.
                    if (setupViewModelButtonText != null) {
                        // read setupViewModel.buttonText.get()
                        setupViewModelButtonTextGet = setupViewModelButtonText.get();
                    }
            }
            // 0xe = 0x2|0x4|0x8: guideText changed, model replaced, or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (setupViewModel != null) {
                        setupViewModelGuideText = setupViewModel.getGuideText();
                    }
                    updateRegistration(1, setupViewModelGuideText);


                    if (setupViewModelGuideText != null) {
                        // read setupViewModel.guideText.get()
                        setupViewModelGuideTextGet = setupViewModelGuideText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, setupViewModelGuideTextGet);
        }
        // Watchers are attached only on a full invalidate, not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOpen, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvOpenandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpen, setupViewModelButtonTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): setupViewModel.buttonText
        flag 1 (0x2L): setupViewModel.guideText
        flag 2 (0x4L): setupViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
