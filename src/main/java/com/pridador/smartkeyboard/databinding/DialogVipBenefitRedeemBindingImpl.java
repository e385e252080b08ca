/*
 * Concrete binding for dialog_vip_benefit_redeem. It maps the layout's views into a thirteen-slot
 * array, passes them to the superclass in its parameter order and registers itself on the root. No
 * values are bound to views, so rebinding is only a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.pridador.smartkeyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public class DialogVipBenefitRedeemBindingImpl extends DialogVipBenefitRedeemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array from mapBindings. Slot 0 is kept for the root, which is why
    // twelve ids need thirteen slots.
    sViewsWithIds.put(R.id.relative_vip_redeem_wrap, 1);
    sViewsWithIds.put(R.id.fl_vip_redeem_content, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.card, 4);
    sViewsWithIds.put(R.id.panel_input, 5);
    sViewsWithIds.put(R.id.et_code, 6);
    sViewsWithIds.put(R.id.tv_error, 7);
    sViewsWithIds.put(R.id.btn_action, 8);
    sViewsWithIds.put(R.id.panel_success, 9);
    sViewsWithIds.put(R.id.tv_success_title, 10);
    sViewsWithIds.put(R.id.tv_valid_until, 11);
    sViewsWithIds.put(R.id.btn_experience, 12);
  }

  public DialogVipBenefitRedeemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private DialogVipBenefitRedeemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root ScrollView in slot 0 also becomes the scrollVipRedeem field. btnAction comes from
    // slot 8 because R.id.btn_action was registered as 8.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ScrollView) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the tag the root carried after inflation, before setRootTag stores this binding on
    // it. A later bind on the same root then finds this instance.
    this.scrollVipRedeem.setTag(null);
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variableId is reported as set, and nothing is stored.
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
      // Resetting the flag to zero makes hasPendingBindings return false. No views are updated
      // here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
