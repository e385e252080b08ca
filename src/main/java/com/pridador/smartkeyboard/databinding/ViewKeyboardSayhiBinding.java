/*
 * Gives typed, non-null references to the 6 id-bearing views of the view_keyboard_sayhi layout.
 * inflate attaches the layout's views to a parent and binds against it, while bind resolves each
 * id in order, throwing for the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonGradientButton;

public final class ViewKeyboardSayhiBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final FrameLayout btnClear;

  /**
   * Named btn, but bind casts it to ImageView, so the view under btn_close must be an ImageView or
   * a subclass.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CommonGradientButton btnSend;

  @NonNull
  public final RecyclerView rvSayhi;

  @NonNull
  public final TextView tvTitle;

  private ViewKeyboardSayhiBinding(@NonNull View rootView, @NonNull LinearLayout actionRow,
      @NonNull FrameLayout btnClear, @NonNull ImageView btnClose,
      @NonNull CommonGradientButton btnSend, @NonNull RecyclerView rvSayhi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.rvSayhi = rvSayhi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The result's getRoot is the parent passed in, because the views are attached to parent and
   * bound against it.
   */
  @NonNull
  public static ViewKeyboardSayhiBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because @NonNull is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_keyboard_sayhi, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKeyboardSayhiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw, so if several ids are missing only the first in
    // this order (action_row first, tv_title last) is named.
    missingId: {
      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      FrameLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      CommonGradientButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rv_sayhi;
      RecyclerView rvSayhi = ViewBindings.findChildViewById(rootView, id);
      if (rvSayhi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewKeyboardSayhiBinding(rootView, actionRow, btnClear, btnClose, btnSend, rvSayhi,
          tvTitle);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
