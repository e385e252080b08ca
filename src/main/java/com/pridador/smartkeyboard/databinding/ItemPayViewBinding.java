/*
 * Looks up the views of the pay item layout once and holds them as typed fields. Inflation always
 * parses without attaching, adds the root to the parent only on request, and then hands the root
 * to bind. bind finds each required child by id in a fixed order, then either builds the holder or
 * throws an exception that names the first id it could not find.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

/**
 * Instances are made only by bind, so every field is set from one successful lookup pass and never
 * changes afterwards.
 */
public final class ItemPayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * Typed as a plain View, so bind accepts any kind of view under this id.
   */
  @NonNull
  public final View card;

  @NonNull
  public final TextView discountBillboard;

  @NonNull
  public final TextView discountName;

  @NonNull
  public final TextView discountNotes;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout discountView;

  @NonNull
  public final TextView generalMoney;

  @NonNull
  public final TextView generalName;

  @NonNull
  public final ConstraintLayout generalView;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView originPrice;

  private ItemPayViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull View card, @NonNull TextView discountBillboard, @NonNull TextView discountName,
      @NonNull TextView discountNotes, @NonNull TextView discountPrice,
      @NonNull TextView discountText, @NonNull ConstraintLayout discountView,
      @NonNull TextView generalMoney, @NonNull TextView generalName,
      @NonNull ConstraintLayout generalView, @NonNull LinearLayout llMoney,
      @NonNull TextView originPrice) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.discountBillboard = discountBillboard;
    this.discountName = discountName;
    this.discountNotes = discountNotes;
    this.discountPrice = discountPrice;
    this.discountText = discountText;
    this.discountView = discountView;
    this.generalMoney = generalMoney;
    this.generalName = generalName;
    this.generalView = generalView;
    this.llMoney = llMoney;
    this.originPrice = originPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent can still supply layout params while
    // parsing; attaching, when asked, happens just below. If attachToParent is true, the parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check jump to the single error path below, with id still
    // holding the id that was being looked up.
    missingId: {
      // Lookups run in this order and stop at the first missing id, so only that id is reported.
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card;
      View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.discount_billboard;
      TextView discountBillboard = ViewBindings.findChildViewById(rootView, id);
      if (discountBillboard == null) {
        break missingId;
      }

      id = R.id.discount_name;
      TextView discountName = ViewBindings.findChildViewById(rootView, id);
      if (discountName == null) {
        break missingId;
      }

      id = R.id.discount_notes;
      TextView discountNotes = ViewBindings.findChildViewById(rootView, id);
      if (discountNotes == null) {
        break missingId;
      }

      id = R.id.discount_price;
      TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
      if (discountPrice == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.discount_view;
      ConstraintLayout discountView = ViewBindings.findChildViewById(rootView, id);
      if (discountView == null) {
        break missingId;
      }

      id = R.id.general_money;
      TextView generalMoney = ViewBindings.findChildViewById(rootView, id);
      if (generalMoney == null) {
        break missingId;
      }

      id = R.id.general_name;
      TextView generalName = ViewBindings.findChildViewById(rootView, id);
      if (generalName == null) {
        break missingId;
      }

      id = R.id.general_view;
      ConstraintLayout generalView = ViewBindings.findChildViewById(rootView, id);
      if (generalView == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemPayViewBinding((ConstraintLayout) rootView, badge, card, discountBillboard,
          discountName, discountNotes, discountPrice, discountText, discountView, generalMoney,
          generalName, generalView, llMoney, originPrice);
    }
    // Turns the numeric id into its resource name in package:id/entry form. For example, a missing
    // general_view gives a message ending in that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
