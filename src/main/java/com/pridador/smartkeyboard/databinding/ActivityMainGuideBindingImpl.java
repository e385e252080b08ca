/*
 * Concrete binding for activity_main_guide that finds each view once and passes the views to the
 * parent's field constructor. It finds them through a static table from view id to slot index.
 * Nothing here writes to a view. setViewModel only stores the model, and executeBindings only
 * clears mDirtyFlags. The flag is guarded by the instance lock. invalidateAll sets it,
 * hasPendingBindings reports true while it is nonzero, and executeBindings resets it to zero.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class ActivityMainGuideBindingImpl extends ActivityMainGuideBinding {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to its index in the bindings array. Index 0 is not listed and
        // holds the root, so indices 1 to 16 plus the root make 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.tv_guide_2, 7);
        sViewsWithIds.put(R.id.iv_copy_2, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.open_wechat, 10);
        sViewsWithIds.put(R.id.et_input, 11);
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.view_guide, 13);
        sViewsWithIds.put(R.id.tv_guide_1, 14);
        sViewsWithIds.put(R.id.iv_copy_1, 15);
        sViewsWithIds.put(R.id.iv_guide_6, 16);
    }

    public ActivityMainGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, one above the highest index, 16. For example, the view with
        // R.id.et_input is stored at bindings[11], which the private constructor casts to EditText
        // for etInput.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.pridador.smartkeyboard.ui.view.ToolBar) bindings[1]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[14]
            , (com.pridador.smartkeyboard.ui.view.FontWeightTextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Slot 0 is the root and the same view as main. Its tag is cleared before setRootTag
        // records this binding on root.
        this.main.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending and scheduled right after construction.
        invalidateAll();
    }

    /**
     * The mDirtyFlags initializer sets every bit and runs after the parent constructor returns.
     * The constructor's call to this method then replaces that value with 2L.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Runs outside the synchronized block, so the lock covers only the flag write.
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
        // Only variable id 3 is accepted, and its value is cast to MainViewModel, so an object of
        // another type throws ClassCastException. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewModel((com.pridador.smartkeyboard.ui.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.pridador.smartkeyboard.ui.viewmodel.MainViewModel ViewModel) {
        // Stores the reference only. mDirtyFlags is untouched and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect, so hasPendingBindings returns false afterwards
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
