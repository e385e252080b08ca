/*
 * Binds the dialog_common_subscribe_retention layout. Its LinearLayout root must contain a close
 * ImageView, a CommonDialogButton, two nested ConstraintLayout containers, a LinearLayout and
 * three TextViews. inflate builds the tree and calls bind. bind looks up the eight children in a
 * fixed order and passes them to the private constructor. A missing id ends with a
 * NullPointerException naming it, and a view of the wrong class ends with a ClassCastException, so
 * an instance always has all fields set.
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
import com.pridador.smartkeyboard.ui.view.btn.CommonDialogButton;

public final class DialogCommonSubscribeRetentionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * A project button class. The lookup casts to it, so the btnPay id must belong to a
   * CommonDialogButton or a subclass of it.
   */
  @NonNull
  public final CommonDialogButton btnPay;

  /**
   * findViewById searches the whole subtree, so cardContainer, couponContainer and the views
   * inside them are found at any depth. Their place in the hierarchy can change without touching
   * this class, as long as the ids and classes stay.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final LinearLayout llFeatures;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYuan;

  /**
   * Only bind calls this, after all eight lookups have succeeded.
   */
  private DialogCommonSubscribeRetentionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull CommonDialogButton btnPay,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout couponContainer,
      @NonNull LinearLayout llFeatures, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.cardContainer = cardContainer;
    this.couponContainer = couponContainer;
    this.llFeatures = llFeatures;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvYuan = tvYuan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are dropped; the caller supplies LayoutParams
   * when adding the view.
   */
  @NonNull
  public static DialogCommonSubscribeRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonSubscribeRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_common_subscribe_retention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btnClose through tvYuan in this order. With several ids absent, only the
   * first one in this order is named.
   */
  @NonNull
  public static DialogCommonSubscribeRetentionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null result breaks out of this labeled block with id set to the id that was not found.
    // The return at the end is reached only when all lookups succeed.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPay;
      CommonDialogButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      ConstraintLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.llFeatures;
      LinearLayout llFeatures = ViewBindings.findChildViewById(rootView, id);
      if (llFeatures == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // The arguments must mirror the constructor's parameter order. tvPrice, tvTitle and tvYuan
      // are all TextViews, and the two containers are both ConstraintLayouts, so a swap would
      // compile yet bind the wrong view.
      return new DialogCommonSubscribeRetentionBinding((LinearLayout) rootView, btnClose, btnPay,
          cardContainer, couponContainer, llFeatures, tvPrice, tvTitle, tvYuan);
    }
    // getResourceName maps the numeric id back to its name, e.g. a missing tvPrice gives a message
    // ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
