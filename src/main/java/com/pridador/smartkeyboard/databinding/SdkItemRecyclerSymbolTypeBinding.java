/*
 * Binds the sdk_item_recycler_symbol_type layout, a LinearLayout with an ImageView and an
 * EmojiTextView, so both children are reachable as typed final fields. The inflate overloads
 * create the tree and pass its root to bind, which resolves the image first and the text view
 * second and stops at the first one that is missing.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class SdkItemRecyclerSymbolTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecyclerSymbolType;

  /**
   * Because the field is declared as an androidx.emoji2 EmojiTextView, the layout must use that
   * class for tv_recycler_symbol_type; findChildViewById returns its result through a generic
   * type, so a different widget type would fail with a ClassCastException when the value is
   * assigned in bind.
   */
  @NonNull
  public final EmojiTextView tvRecyclerSymbolType;

  private SdkItemRecyclerSymbolTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecyclerSymbolType, @NonNull EmojiTextView tvRecyclerSymbolType) {
    this.rootView = rootView;
    this.ivRecyclerSymbolType = ivRecyclerSymbolType;
    this.tvRecyclerSymbolType = tvRecyclerSymbolType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkItemRecyclerSymbolTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkItemRecyclerSymbolTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sdk_item_recycler_symbol_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkItemRecyclerSymbolTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_recycler_symbol_type;
      ImageView ivRecyclerSymbolType = ViewBindings.findChildViewById(rootView, id);
      if (ivRecyclerSymbolType == null) {
        break missingId;
      }

      id = R.id.tv_recycler_symbol_type;
      EmojiTextView tvRecyclerSymbolType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerSymbolType == null) {
        break missingId;
      }

      return new SdkItemRecyclerSymbolTypeBinding((LinearLayout) rootView, ivRecyclerSymbolType,
          tvRecyclerSymbolType);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
