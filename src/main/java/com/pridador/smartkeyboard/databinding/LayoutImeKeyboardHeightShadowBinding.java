/*
 * Binds the layout_ime_keyboard_height_shadow layout, a RelativeLayout root with two ImageViews
 * and two LinearLayouts exposed as public final fields. bind checks the four children in a fixed
 * order, images first and then the two LinearLayouts, and stops at the first absent one by
 * throwing with that view's resource name. The binding is built only when all four are found, and
 * both inflate overloads end in bind.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class LayoutImeKeyboardHeightShadowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivKeyboardHeightTop;

  @NonNull
  public final ImageView ivKeyboardMove;

  @NonNull
  public final LinearLayout llKeyboardHeightReset;

  @NonNull
  public final LinearLayout llKeyboardHeightSure;

  private LayoutImeKeyboardHeightShadowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivKeyboardHeightTop, @NonNull ImageView ivKeyboardMove,
      @NonNull LinearLayout llKeyboardHeightReset, @NonNull LinearLayout llKeyboardHeightSure) {
    this.rootView = rootView;
    this.ivKeyboardHeightTop = ivKeyboardHeightTop;
    this.ivKeyboardMove = ivKeyboardMove;
    this.llKeyboardHeightReset = llKeyboardHeightReset;
    this.llKeyboardHeightSure = llKeyboardHeightSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImeKeyboardHeightShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImeKeyboardHeightShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so bind receives the inflated
    // RelativeLayout and not the parent; until it is added explicitly, the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_ime_keyboard_height_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImeKeyboardHeightShadowBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that on a break it names the failed view: if the
    // first three are found but ll_keyboard_height_sure is not, id equals
    // R.id.ll_keyboard_height_sure when the block exits.
    missingId: {
      id = R.id.iv_keyboard_height_Top;
      ImageView ivKeyboardHeightTop = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardHeightTop == null) {
        break missingId;
      }

      id = R.id.iv_keyboard_move;
      ImageView ivKeyboardMove = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardMove == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_height_reset;
      LinearLayout llKeyboardHeightReset = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardHeightReset == null) {
        break missingId;
      }

      id = R.id.ll_keyboard_height_sure;
      LinearLayout llKeyboardHeightSure = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardHeightSure == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type would fail
      // here with a ClassCastException.
      return new LayoutImeKeyboardHeightShadowBinding((RelativeLayout) rootView,
          ivKeyboardHeightTop, ivKeyboardMove, llKeyboardHeightReset, llKeyboardHeightSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
