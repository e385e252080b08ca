/*
 * Binds the SKU pay item, which carries the same price, badge, icon and shadow views as the
 * campaign item but has no outer frame, heart image or countdown. Its eleven fields are filled
 * only through bind, which is reached from either inflate overload or called on an existing view.
 * The root is stored both as rootView and as itemRoot. bind stops at the first id whose lookup
 * returns null and throws NullPointerException naming it, so a returned instance always has every
 * field set.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public final class ItemKeyboardPaySkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  /**
   * Same reference as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Found under the root by id, so it is a separate view from the root.
   */
  @NonNull
  public final FigmaBlurShadowLayout shadowRoot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYuan;

  private ItemKeyboardPaySkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ConstraintLayout itemRoot,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llBadge, @NonNull LinearLayout llPrice,
      @NonNull FigmaBlurShadowLayout shadowRoot, @NonNull TextView tvBadge, @NonNull TextView tvName,
      @NonNull TextView tvOrigin, @NonNull TextView tvPrice, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.card = card;
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
    this.llBadge = llBadge;
    this.llPrice = llPrice;
    this.shadowRoot = shadowRoot;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
    this.tvPrice = tvPrice;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardPaySkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, since addView is called on it. The
   * inflater itself never attaches.
   */
  @NonNull
  public static ItemKeyboardPaySkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard_pay_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardPaySkuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The card is the first lookup, so a layout missing it reports card regardless of which
      // other views are also absent.
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast comes after the card lookup. A missing card gives a NullPointerException;
      // otherwise, a root of another class throws ClassCastException here, before iv_icon is
      // looked up.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.shadow_root;
      FigmaBlurShadowLayout shadowRoot = ViewBindings.findChildViewById(rootView, id);
      if (shadowRoot == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // Reached after ten successful lookups. itemRoot and rootView are the same view.
      return new ItemKeyboardPaySkuBinding((ConstraintLayout) rootView, card, itemRoot, ivIcon,
          llBadge, llPrice, shadowRoot, tvBadge, tvName, tvOrigin, tvPrice, tvYuan);
    }
    // id is the last value assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
