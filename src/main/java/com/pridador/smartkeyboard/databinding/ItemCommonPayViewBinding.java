package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

/**
 * View binding for item_common_pay_view with 8 required views.
 */
public final class ItemCommonPayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * card is a ConstraintLayout found below the root, separate from rootView even though both share
   * the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * shadowRoot is typed as FigmaBlurShadowLayout, so the layout must use that class or a subclass
   * for this id.
   */
  @NonNull
  public final FigmaBlurShadowLayout shadowRoot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYuan;

  private ItemCommonPayViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card, @NonNull FigmaBlurShadowLayout shadowRoot, @NonNull TextView tvBadge, @NonNull TextView tvDiscount, @NonNull TextView tvName, @NonNull TextView tvOrigin, @NonNull TextView tvPrice, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.card = card;
    this.shadowRoot = shadowRoot;
    this.tvBadge = tvBadge;
    this.tvDiscount = tvDiscount;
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
  public static ItemCommonPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPayViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can read the id of the
    // view that was not found.
    int id;
    missingId: {
      // Eight lookups run in field order. Each break skips the rest, so no later view is searched
      // once one is missing.
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      // Reached only when all eight views were found. The cast still requires the layout root to
      // be a ConstraintLayout.
      return new ItemCommonPayViewBinding((ConstraintLayout) rootView, card, shadowRoot, tvBadge, tvDiscount, tvName, tvOrigin, tvPrice, tvYuan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
