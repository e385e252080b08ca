/*
 * Wraps one inflated pay-item layout and exposes each of its eleven named child views as a final
 * field, so callers reach them without repeated lookups. Callers either inflate the layout through
 * one of the two inflate overloads, which both end in bind, or hand an existing view to bind
 * directly. bind resolves the children in a fixed order under the root and builds the instance
 * only when all are found. The first absent id aborts with a NullPointerException naming that id.
 * The fields are final, so one instance serves one view tree for its lifetime.
 */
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

public final class ItemHorizontalPayViewBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the given view to this type, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badge;

  /**
   * Declared as plain View, so bind accepts a view of any class under this id, unlike the typed
   * fields, whose assignment throws ClassCastException on a mismatch.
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
  public final ConstraintLayout discountView;

  @NonNull
  public final TextView generalMoney;

  @NonNull
  public final TextView generalName;

  @NonNull
  public final ConstraintLayout generalView;

  @NonNull
  public final TextView originPrice;

  /**
   * Private so that instances come only from bind, which ensures every argument was found first.
   */
  private ItemHorizontalPayViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView badge,
      @NonNull View card, @NonNull TextView discountBillboard, @NonNull TextView discountName,
      @NonNull TextView discountNotes, @NonNull TextView discountPrice,
      @NonNull ConstraintLayout discountView, @NonNull TextView generalMoney,
      @NonNull TextView generalName, @NonNull ConstraintLayout generalView,
      @NonNull TextView originPrice) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.discountBillboard = discountBillboard;
    this.discountName = discountName;
    this.discountNotes = discountNotes;
    this.discountPrice = discountPrice;
    this.discountView = discountView;
    this.generalMoney = generalMoney;
    this.generalName = generalName;
    this.generalView = generalView;
    this.originPrice = originPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent but with attach set to false, so the root gets layout params from
   * the parent yet is added, if at all, only by the explicit addView. parent must be non-null when
   * attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ItemHorizontalPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_horizontal_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPayViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that failed.
      // For example, if discount_name is absent, the message names discount_name and the later
      // views are not searched.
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

      id = R.id.originPrice;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new ItemHorizontalPayViewBinding((ConstraintLayout) rootView, badge, card,
          discountBillboard, discountName, discountNotes, discountPrice, discountView,
          generalMoney, generalName, generalView, originPrice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
