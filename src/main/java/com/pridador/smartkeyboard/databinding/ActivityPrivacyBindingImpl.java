/*
 * Concrete binding for the privacy layout. One mapBindings walk of the view tree fills a
 * fifteen-slot array with the root FrameLayout and fourteen id-bearing views, which the private
 * constructor casts into the parent's fields. The root is then tagged with this binding and a
 * first rebind is requested. No variables or observable fields exist, so executeBindings only
 * clears the dirty flag that invalidateAll set, and hasPendingBindings reports whether that has
 * happened yet.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public class ActivityPrivacyBindingImpl extends ActivityPrivacyBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 14 follow the view ids in this order, and slot 0 is the root, so the array is
    // sized 15. Each slot the constructor reads must be listed here, because mapBindings fills
    // only the slots of ids it finds in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.ll_title, 3);
    sViewsWithIds.put(R.id.tv_welcome, 4);
    sViewsWithIds.put(R.id.tv_app_name, 5);
    sViewsWithIds.put(R.id.tv_subtitle, 6);
    sViewsWithIds.put(R.id.card_shadow, 7);
    sViewsWithIds.put(R.id.card_content, 8);
    sViewsWithIds.put(R.id.iv_shield, 9);
    sViewsWithIds.put(R.id.tv_exit, 10);
    sViewsWithIds.put(R.id.btn_continue, 11);
    sViewsWithIds.put(R.id.ll_agreement, 12);
    sViewsWithIds.put(R.id.iv_check, 13);
    sViewsWithIds.put(R.id.tv_agreement, 14);
  }

  // views
  @NonNull
  private final FrameLayout rootContainer;

  public ActivityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The constructor reads bindings back by slot: bindings[11] is the R.id.btn_continue view cast
    // to CommonButton, and bindings[5] is the R.id.tv_app_name view cast to GradientTextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CommonButton) bindings[11]
        , (FrameLayout) bindings[8]
        , (FigmaBlurShadowLayout) bindings[7]
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[13]
        , (ImageView) bindings[9]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[14]
        , (GradientTextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    // The root FrameLayout is kept in a private field rather than exposed; its tag is cleared
    // before setRootTag records this binding on root.
    this.rootContainer = (FrameLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    // Runs after the field initializers, so it replaces the all-ones starting value of mDirtyFlags
    // with 0x1 and schedules executeBindings.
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
    // Synchronized so this read does not race the writes in invalidateAll and executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables, so any id is accepted and nothing is stored.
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
   * Nothing is bound, so the pass just resets the flag to 0.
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
