/*
 * Concrete binding for the floating help layout. One walk of the view tree collects the root and
 * five id-bearing views, and the root also serves as the main field. A dirty-flag cycle with
 * nothing to bind keeps hasPendingBindings accurate: the constructor marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;

public class ActivityFloatingHelpBindingImpl extends ActivityFloatingHelpBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 5 hold the id-bearing views and slot 0 holds the root, which is why 6 is passed
    // to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.textView11, 2);
    sViewsWithIds.put(R.id.textView12, 3);
    sViewsWithIds.put(R.id.lottie_guide, 4);
    sViewsWithIds.put(R.id.open_wechat, 5);
  }

  public ActivityFloatingHelpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityFloatingHelpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root ConstraintLayout and becomes the public main field, so this binding
    // keeps no separate private root field.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ToolBar) bindings[1]
        );
    // main is the root, so its tag is cleared here before setRootTag records this binding on root.
    this.main.setTag(null);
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * With no variables declared, every id is accepted and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observable fields are tracked, since the local field count passed up is 0, so no field
   * change can trigger a rebind.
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
