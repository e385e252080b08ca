package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

/**
 * View binding for item_km_polish_add with 2 required views.
 */
public final class ItemKmPolishAddBinding implements ViewBinding {
  /**
   * Root FrameLayout. shadow_root and tv_add are looked up beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FigmaBlurShadowLayout shadowRoot;

  @NonNull
  public final TextView tvAdd;

  private ItemKmPolishAddBinding(@NonNull FrameLayout rootView, @NonNull FigmaBlurShadowLayout shadowRoot, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.shadowRoot = shadowRoot;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKmPolishAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKmPolishAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null, so no layout params are generated and the
    // root's layout_ attributes from XML are dropped.
    View root = inflater.inflate(R.layout.item_km_polish_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKmPolishAddBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so on failure it names the view that was absent.
    int id;
    missingId: {
      id = R.id.shadow_root;
      FigmaBlurShadowLayout shadowRoot = ViewBindings.findChildViewById(rootView, id);
      if (shadowRoot == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ItemKmPolishAddBinding((FrameLayout) rootView, shadowRoot, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
