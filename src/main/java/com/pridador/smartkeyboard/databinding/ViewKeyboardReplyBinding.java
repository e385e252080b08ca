/*
 * Gives typed, non-null references to the 14 id-bearing views of the view_keyboard_reply layout.
 * Either inflate attaches the layout's views to a parent and binds against it, or bind is called
 * on a view that already contains them. bind resolves every id in a fixed order and either returns
 * a complete instance or throws an NPE naming the first missing id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonGradientButton;
import com.pridador.smartkeyboard.ui.view.keyboard.ClipBoundsRecyclerView;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public final class ViewKeyboardReplyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionColumn;

  /**
   * Unlike the FrameLayout btn fields, this one is a ConstraintLayout, so bind requires the view
   * under btn_analyze to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout btnAnalyze;

  @NonNull
  public final FrameLayout btnClear;

  @NonNull
  public final FrameLayout btnDelete;

  @NonNull
  public final FrameLayout btnPaste;

  @NonNull
  public final CommonGradientButton btnSend;

  @NonNull
  public final ImageView ivAnalyze;

  @NonNull
  public final LinearLayout pasteHint;

  /**
   * Declared as the app's ClipBoundsRecyclerView, so a plain RecyclerView under rv_persona would
   * fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final ClipBoundsRecyclerView rvPersona;

  @NonNull
  public final FigmaBlurShadowLayout shadowAnalyze;

  @NonNull
  public final FigmaBlurShadowLayout shadowClear;

  @NonNull
  public final FigmaBlurShadowLayout shadowDelete;

  @NonNull
  public final FigmaBlurShadowLayout shadowPaste;

  @NonNull
  public final TextView tvPaste;

  /**
   * Only stores views bind has already checked; being private, it cannot receive nulls from any
   * other caller.
   */
  private ViewKeyboardReplyBinding(@NonNull View rootView, @NonNull LinearLayout actionColumn,
      @NonNull ConstraintLayout btnAnalyze, @NonNull FrameLayout btnClear,
      @NonNull FrameLayout btnDelete, @NonNull FrameLayout btnPaste,
      @NonNull CommonGradientButton btnSend, @NonNull ImageView ivAnalyze,
      @NonNull LinearLayout pasteHint, @NonNull ClipBoundsRecyclerView rvPersona,
      @NonNull FigmaBlurShadowLayout shadowAnalyze, @NonNull FigmaBlurShadowLayout shadowClear,
      @NonNull FigmaBlurShadowLayout shadowDelete, @NonNull FigmaBlurShadowLayout shadowPaste,
      @NonNull TextView tvPaste) {
    this.rootView = rootView;
    this.actionColumn = actionColumn;
    this.btnAnalyze = btnAnalyze;
    this.btnClear = btnClear;
    this.btnDelete = btnDelete;
    this.btnPaste = btnPaste;
    this.btnSend = btnSend;
    this.ivAnalyze = ivAnalyze;
    this.pasteHint = pasteHint;
    this.rvPersona = rvPersona;
    this.shadowAnalyze = shadowAnalyze;
    this.shadowClear = shadowClear;
    this.shadowDelete = shadowDelete;
    this.shadowPaste = shadowPaste;
    this.tvPaste = tvPaste;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Binds against parent itself, so getRoot on the result returns the caller's container, not a
   * view from the layout.
   */
  @NonNull
  public static ViewKeyboardReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check because @NonNull is only an annotation. A null parent fails here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, which
    // is what lets bind(parent) find them.
    inflater.inflate(R.layout.view_keyboard_reply, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKeyboardReplyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be named in the exception.
    int id;
    // Each break skips every later lookup, so only the first missing id is reported. For example,
    // if paste_hint and tv_paste are both absent, the message names paste_hint.
    missingId: {
      id = R.id.action_column;
      LinearLayout actionColumn = ViewBindings.findChildViewById(rootView, id);
      if (actionColumn == null) {
        break missingId;
      }

      id = R.id.btn_analyze;
      ConstraintLayout btnAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyze == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_paste;
      FrameLayout btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
        break missingId;
      }

      id = R.id.btn_send;
      CommonGradientButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_analyze;
      ImageView ivAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyze == null) {
        break missingId;
      }

      id = R.id.paste_hint;
      LinearLayout pasteHint = ViewBindings.findChildViewById(rootView, id);
      if (pasteHint == null) {
        break missingId;
      }

      id = R.id.rv_persona;
      ClipBoundsRecyclerView rvPersona = ViewBindings.findChildViewById(rootView, id);
      if (rvPersona == null) {
        break missingId;
      }

      id = R.id.shadow_analyze;
      FigmaBlurShadowLayout shadowAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (shadowAnalyze == null) {
        break missingId;
      }

      id = R.id.shadow_clear;
      FigmaBlurShadowLayout shadowClear = ViewBindings.findChildViewById(rootView, id);
      if (shadowClear == null) {
        break missingId;
      }

      id = R.id.shadow_delete;
      FigmaBlurShadowLayout shadowDelete = ViewBindings.findChildViewById(rootView, id);
      if (shadowDelete == null) {
        break missingId;
      }

      id = R.id.shadow_paste;
      FigmaBlurShadowLayout shadowPaste = ViewBindings.findChildViewById(rootView, id);
      if (shadowPaste == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's order, since btnClear, btnDelete and btnPaste
      // are all FrameLayouts and the four shadow views share one type, so a swap would still
      // compile.
      return new ViewKeyboardReplyBinding(rootView, actionColumn, btnAnalyze, btnClear, btnDelete,
          btnPaste, btnSend, ivAnalyze, pasteHint, rvPersona, shadowAnalyze, shadowClear,
          shadowDelete, shadowPaste, tvPaste);
    }
    // The name has the form package:id/entry, for example ending in id/shadow_delete. The label of
    // the same name does not clash with this local.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
