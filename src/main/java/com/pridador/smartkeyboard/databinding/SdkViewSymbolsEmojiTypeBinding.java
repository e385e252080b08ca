/*
 * Binds the sdk_view_symbols_emoji_type layout, a LinearLayout root with two ImageViews and a
 * TabLayout as required children. bind looks up delete, return and tab in that order and stops at
 * the first missing one, throwing with its resource name. The root is also exposed as
 * llSymbolsEmojiTypeItem, so that field and getRoot() return the same LinearLayout.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pridador.smartkeyboard.R;

public final class SdkViewSymbolsEmojiTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSymbolsEmojiTypeDelete;

  @NonNull
  public final ImageView ivSymbolsEmojiTypeReturn;

  @NonNull
  public final LinearLayout llSymbolsEmojiTypeItem;

  @NonNull
  public final TabLayout tabSymbolsEmojiType;

  private SdkViewSymbolsEmojiTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSymbolsEmojiTypeDelete, @NonNull ImageView ivSymbolsEmojiTypeReturn,
      @NonNull LinearLayout llSymbolsEmojiTypeItem, @NonNull TabLayout tabSymbolsEmojiType) {
    this.rootView = rootView;
    this.ivSymbolsEmojiTypeDelete = ivSymbolsEmojiTypeDelete;
    this.ivSymbolsEmojiTypeReturn = ivSymbolsEmojiTypeReturn;
    this.llSymbolsEmojiTypeItem = llSymbolsEmojiTypeItem;
    this.tabSymbolsEmojiType = tabSymbolsEmojiType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkViewSymbolsEmojiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkViewSymbolsEmojiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView runs solely for attachToParent true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.sdk_view_symbols_emoji_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkViewSymbolsEmojiTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup first sets id, so the error path below always reports the id of the lookup
      // that failed.
      id = R.id.iv_symbols_emoji_type_delete;
      ImageView ivSymbolsEmojiTypeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolsEmojiTypeDelete == null) {
        break missingId;
      }

      id = R.id.iv_symbols_emoji_type_return;
      ImageView ivSymbolsEmojiTypeReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbolsEmojiTypeReturn == null) {
        break missingId;
      }

      // This field is the root itself, not a found child, so it sets no id and cannot fail; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout llSymbolsEmojiTypeItem = (LinearLayout) rootView;

      // The tab strip is checked last, so if an image and the tab are both missing, the message
      // names the image id.
      id = R.id.tab_symbols_emoji_type;
      TabLayout tabSymbolsEmojiType = ViewBindings.findChildViewById(rootView, id);
      if (tabSymbolsEmojiType == null) {
        break missingId;
      }

      return new SdkViewSymbolsEmojiTypeBinding((LinearLayout) rootView, ivSymbolsEmojiTypeDelete,
          ivSymbolsEmojiTypeReturn, llSymbolsEmojiTypeItem, tabSymbolsEmojiType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
