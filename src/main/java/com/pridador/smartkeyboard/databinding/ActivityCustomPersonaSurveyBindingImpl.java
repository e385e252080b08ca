/*
 * Concrete binding for the custom persona survey layout. It finds the layout's root and its eight
 * id-bearing views in one pass over the view tree, hands them to the parent's fields, and runs a
 * dirty-flag cycle with no expressions to evaluate. The constructor ends by marking the binding
 * dirty and requesting a rebind. executeBindings only clears the flag, so hasPendingBindings turns
 * false once a scheduled pass has run.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

public class ActivityCustomPersonaSurveyBindingImpl extends ActivityCustomPersonaSurveyBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
    // root, so slots run from 1 to 8 and the array size passed below is 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.titleBar, 2);
    sViewsWithIds.put(R.id.btnBack, 3);
    sViewsWithIds.put(R.id.progressWrap, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
    sViewsWithIds.put(R.id.container, 6);
    sViewsWithIds.put(R.id.bottomMask, 7);
    sViewsWithIds.put(R.id.btnNext, 8);
  }

  // views
  @NonNull
  private final FrameLayout rootContainer;

  public ActivityCustomPersonaSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 9-entry Object array, putting each view at the slot given
    // by sViewsWithIds. For example, the R.id.container view lands in bindings[6], which the
    // private constructor casts to FrameLayout for the container field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityCustomPersonaSurveyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[7]
        , (CommonBackButton) bindings[3]
        , (CommonButton) bindings[8]
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[1]
        , (View) bindings[5]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[2]
        );
    // bindings[0] is the root FrameLayout; its tag is cleared, then setRootTag records this
    // binding on root so it can be found from the root view later.
    this.rootContainer = (FrameLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set every bit of mDirtyFlags, narrowing the flag to 0x1
    // and scheduling the first executeBindings.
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
   * No variables are declared for this layout, so nothing is stored and true is returned for every
   * id.
   */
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
   * With nothing to bind, a rebind pass only resets the flag so hasPendingBindings reports false.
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
