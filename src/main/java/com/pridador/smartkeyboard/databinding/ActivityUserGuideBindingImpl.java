/*
 * Concrete binding for activity_user_guide. A static table gives each of 29 view ids a slot,
 * mapBindings fills a 30-slot array from the inflated tree with the root in slot 0, and the
 * constructor casts each slot into the matching field of ActivityUserGuideBinding. The layout has
 * no variables or expressions, so the lifecycle methods only set, report and clear a single dirty
 * flag. After construction, setRootTag has recorded this binding on the root view.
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
public class ActivityUserGuideBindingImpl extends ActivityUserGuideBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleBar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.vMiddle, 3);
    sViewsWithIds.put(R.id.imgMessageOther, 4);
    sViewsWithIds.put(R.id.imgMessageMyself, 5);
    sViewsWithIds.put(R.id.imgInputBar, 6);
    sViewsWithIds.put(R.id.imgKeyboard, 7);
    sViewsWithIds.put(R.id.viewMask, 8);
    sViewsWithIds.put(R.id.overlayLayer, 9);
    sViewsWithIds.put(R.id.imgCopyHighlight, 10);
    sViewsWithIds.put(R.id.imgCopyDesc, 11);
    sViewsWithIds.put(R.id.lottieCopyArrow, 12);
    sViewsWithIds.put(R.id.imgSelectHighlight, 13);
    sViewsWithIds.put(R.id.imgSelectDesc, 14);
    sViewsWithIds.put(R.id.lottieSelectArrow, 15);
    sViewsWithIds.put(R.id.imgSendDesc, 16);
    sViewsWithIds.put(R.id.lottieSendArrow, 17);
    sViewsWithIds.put(R.id.vSendClick, 18);
    sViewsWithIds.put(R.id.imgChangeDesc, 19);
    sViewsWithIds.put(R.id.lottieChangeArrow, 20);
    sViewsWithIds.put(R.id.vChangeClick, 21);
    sViewsWithIds.put(R.id.btnSkip, 22);
    sViewsWithIds.put(R.id.tvSkip, 23);
    sViewsWithIds.put(R.id.tvSkipArrow, 24);
    sViewsWithIds.put(R.id.completeLayer, 25);
    sViewsWithIds.put(R.id.lottieComplete, 26);
    sViewsWithIds.put(R.id.tvCompleteTitle, 27);
    sViewsWithIds.put(R.id.tvCompleteSubtitle, 28);
    sViewsWithIds.put(R.id.btnCompleteUse, 29);
  }

  public ActivityUserGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 30 is the slot count: the root plus the 29 ids above. Adding a view with an id needs both a
    // new table entry and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private ActivityUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
      // Arguments follow the superclass's field order, not slot order. Example: R.id.btnBack maps
      // to slot 2, so bindings[2] is cast to CommonBackButton and passed first, as btnBack. Slot
      // 0, the root, is passed as sceneRoot. A view whose class does not match its cast throws
      // ClassCastException here.
      super(bindingComponent, root, 0,
              (com.pridador.smartkeyboard.ui.view.btn.CommonBackButton) bindings[2]
              , (com.pridador.smartkeyboard.ui.view.btn.CommonDialogButton) bindings[29]
              , (android.widget.LinearLayout) bindings[22]
              , (android.widget.FrameLayout) bindings[25]
              , (android.widget.ImageView) bindings[19]
              , (android.widget.ImageView) bindings[11]
              , (android.widget.ImageView) bindings[10]
              , (android.widget.ImageView) bindings[6]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[14]
              , (android.widget.ImageView) bindings[13]
              , (android.widget.ImageView) bindings[16]
              , (com.airbnb.lottie.LottieAnimationView) bindings[20]
              , (com.airbnb.lottie.LottieAnimationView) bindings[26]
              , (com.airbnb.lottie.LottieAnimationView) bindings[12]
              , (com.airbnb.lottie.LottieAnimationView) bindings[15]
              , (com.airbnb.lottie.LottieAnimationView) bindings[17]
              , (android.widget.FrameLayout) bindings[9]
              , (ConstraintLayout) bindings[0]
              , (android.widget.FrameLayout) bindings[1]
              , (android.widget.TextView) bindings[28]
              , (android.widget.TextView) bindings[27]
              , (android.widget.TextView) bindings[23]
              , (android.widget.TextView) bindings[24]
              , (android.view.View) bindings[21]
              , (androidx.core.widget.NestedScrollView) bindings[3]
              , (android.view.View) bindings[18]
              , (android.view.View) bindings[8]
      );

    // Clears the root's tag before setRootTag records this binding on the root view.
    this.sceneRoot.setTag(null);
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
        // Any nonzero flag counts as pending; after executeBindings runs, this returns false.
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
    // No fields are observed, so a change never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view depends on bound data, so this only resets the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
