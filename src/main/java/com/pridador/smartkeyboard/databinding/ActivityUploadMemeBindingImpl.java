/*
 * Concrete binding for activity_upload_meme. The constructor maps the inflated views into a
 * four-slot array and hands them to the typed fields in ActivityUploadMemeBinding. The layout has
 * no variables or expressions, so the dirty flag is only set and cleared, and executeBindings
 * changes no view.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

@SuppressWarnings("unused")
public class ActivityUploadMemeBindingImpl extends ActivityUploadMemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  public ActivityUploadMemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityUploadMemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
      super(bindingComponent, root, 0,
              (ConstraintLayout) bindings[0]
              , (com.google.android.material.tabs.TabLayout) bindings[2]
              , (com.pridador.smartkeyboard.ui.view.ToolBar) bindings[1]
              , (androidx.viewpager2.widget.ViewPager2) bindings[3]
      );

    // Clears the root's tag before setRootTag records this binding on the root view.
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks bit 0 dirty; requestRebind then schedules executeBindings, which clears it.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored and true is returned for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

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
