package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

/**
 * View binding for item_km_polish with 4 required views.
 */
public final class ItemKmPolishBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnDelete is bound as an ImageView. The view with id btn_delete must be an ImageView or a
   * subclass.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final FigmaBlurShadowLayout shadowRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemKmPolishBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete, @NonNull FigmaBlurShadowLayout shadowRoot, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.shadowRoot = shadowRoot;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKmPolishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKmPolishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same root view comes back whether or not attachToParent is set, because inflation itself
    // never attaches.
    View root = inflater.inflate(R.layout.item_km_polish, parent, false);
    // parent may be null only when attachToParent is false. Otherwise addView dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKmPolishBinding bind(@NonNull View rootView) {
    // Lookups run btn_delete, shadow_root, tv_desc, tv_name. The first absent one ends the block
    // and is the one reported.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.shadow_root;
      FigmaBlurShadowLayout shadowRoot = ViewBindings.findChildViewById(rootView, id);
      if (shadowRoot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemKmPolishBinding((FrameLayout) rootView, btnDelete, shadowRoot, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
