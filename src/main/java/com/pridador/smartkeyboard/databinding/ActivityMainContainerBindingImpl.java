/*
 * Concrete binding for the main container layout. A single mapBindings pass gathers the root
 * FrameLayout and four id-bearing views into a five-slot array, and the constructor casts them
 * into the parent's fields and tags the root with this binding. No expressions are bound, so the
 * dirty flag only records whether a scheduled pass is still outstanding.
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
import com.pridador.smartkeyboard.ui.view.nav.BottomNavBar;

public class ActivityMainContainerBindingImpl extends ActivityMainContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The values are array slots: for example, R.id.bottomNavBar maps to 3 and is read back as
    // bindings[3] for the bottomNavBar field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.bottomNavBar, 3);
    sViewsWithIds.put(R.id.personaExpandBottomMask, 4);
  }
  // views
  @NonNull
  private final FrameLayout rootContainer;

  public ActivityMainContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMainContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BottomNavBar) bindings[3]
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[1]
        , (View) bindings[4]
        );
    this.rootContainer = (FrameLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on root so the binding can be
    // found from its root view later.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending work. 0x1 is the only value set here, and it
        // replaces the all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads mDirtyFlags under the same lock that invalidateAll and executeBindings hold when they
    // write it.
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
   * Nothing is evaluated, so a rebind pass only resets the flag and hasPendingBindings then
   * reports false.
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
