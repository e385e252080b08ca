/*
 * Holds typed references to the fifteen child views of the item_splash_pay_view layout plus its
 * ConstraintLayout root. The children are a card with an outer view, price and discount rows, a
 * shadow frame, a subtitle frame, several TextViews and a RollingPriceTextView. The inflate
 * overloads create the tree and call bind. bind looks up each child in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The root is stored twice, as rootView
 * and as itemRoot, and every field is final once constructed.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.RollingPriceTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSplashPayViewBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout for both this field and itemRoot, so another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final View cardOuter;

  @NonNull
  public final FrameLayout flSubtitle;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final FrameLayout shadowRoot;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final RollingPriceTextView tvPrice;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvYuan;

  private ItemSplashPayViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull View cardOuter, @NonNull FrameLayout flSubtitle,
      @NonNull ConstraintLayout itemRoot, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llPrice, @NonNull FrameLayout shadowRoot, @NonNull TextView tvCountdown,
      @NonNull TextView tvDayUnit, @NonNull TextView tvDiscount, @NonNull TextView tvName,
      @NonNull TextView tvOrigin, @NonNull RollingPriceTextView tvPrice,
      @NonNull TextView tvSubtitle, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.card = card;
    this.cardOuter = cardOuter;
    this.flSubtitle = flSubtitle;
    this.itemRoot = itemRoot;
    this.llDiscount = llDiscount;
    this.llPrice = llPrice;
    this.shadowRoot = shadowRoot;
    this.tvCountdown = tvCountdown;
    this.tvDayUnit = tvDayUnit;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvOrigin = tvOrigin;
    this.tvPrice = tvPrice;
    this.tvSubtitle = tvSubtitle;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSplashPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_splash_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashPayViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Lookups run top to bottom: card, card_outer, fl_subtitle, ll_discount, ll_price,
    // shadow_root, tv_countdown, tv_day_unit, tv_discount, tv_name, tv_origin, tv_price,
    // tv_subtitle, tv_yuan. A break leaves id at the first failure, so with tv_name and tv_yuan
    // both missing, the message names tv_name.
    missingId: {
      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // cardOuter is typed as plain View, so whatever view class carries card_outer satisfies this
      // lookup.
      id = R.id.card_outer;
      View cardOuter = ViewBindings.findChildViewById(rootView, id);
      if (cardOuter == null) {
        break missingId;
      }

      id = R.id.fl_subtitle;
      FrameLayout flSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (flSubtitle == null) {
        break missingId;
      }

      // itemRoot is the root itself, so it is cast rather than looked up, and id keeps the value
      // from fl_subtitle. A failure in the next lookup therefore still reports ll_discount
      // correctly, because id is set first.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.shadow_root;
      FrameLayout shadowRoot = ViewBindings.findChildViewById(rootView, id);
      if (shadowRoot == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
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
      // Assigning the lookup to RollingPriceTextView means a view of another class under tv_price
      // throws ClassCastException instead of being reported as missing.
      RollingPriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_yuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The cast root goes in twice, as rootView and as itemRoot. Both fields refer to the same
      // ConstraintLayout.
      return new ItemSplashPayViewBinding((ConstraintLayout) rootView, card, cardOuter, flSubtitle,
          itemRoot, llDiscount, llPrice, shadowRoot, tvCountdown, tvDayUnit, tvDiscount, tvName,
          tvOrigin, tvPrice, tvSubtitle, tvYuan);
    }
    // getResourceName yields the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
