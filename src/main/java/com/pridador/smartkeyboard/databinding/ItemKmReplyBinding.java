package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

/**
 * View binding for item_km_reply with 5 required views.
 */
public final class ItemKmReplyBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, while card is a separate ConstraintLayout inside it. Keep the two
   * types distinct when editing the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final FigmaBlurShadowLayout shadowRoot;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  private ItemKmReplyBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnDelete, @NonNull ConstraintLayout card, @NonNull FigmaBlurShadowLayout shadowRoot, @NonNull TextView tvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.card = card;
    this.shadowRoot = shadowRoot;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKmReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKmReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_km_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKmReplyBinding bind(@NonNull View rootView) {
    // Five lookups run in field order: btn_delete, card, shadow_root, tv_icon, tv_name. Only the
    // first missing one is reported; any later ones go unchecked.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card;
      // card is typed ConstraintLayout. If the layout uses another view type under this id, the
      // assignment throws ClassCastException instead of the missing-view error.
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.shadow_root;
      FigmaBlurShadowLayout shadowRoot = ViewBindings.findChildViewById(rootView, id);
      if (shadowRoot == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemKmReplyBinding((FrameLayout) rootView, btnDelete, card, shadowRoot, tvIcon, tvName);
    }
    // getResourceName gives the full name of the id, so the message identifies the missing view by
    // name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
