/*
 * Binds the campaign pay item and exposes fifteen views: an outer frame, the card, the root again
 * as itemRoot, two images, three linear containers, a nested shadow layout and six text views. The
 * constructor is private, so inflate and bind are the only way to obtain an instance. bind walks
 * the ids in a fixed order, casting the root midway, and either builds the instance or throws
 * NullPointerException with the resource name of the first id that produced null. A view whose
 * class differs from its field's type fails at assignment with ClassCastException.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemKeyboardPayCampaignBinding implements ViewBinding {
  /**
   * Returned by getRoot. itemRoot holds the same reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout campaignOuter;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llCountdown;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Looked up under the root by the id shadow_root, so it is a descendant and not the root itself,
   * unlike itemRoot.
   */
  @NonNull
  public final FigmaBlurShadowLayout shadowRoot;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYuan;

  /**
   * Takes rootView and itemRoot separately, although bind passes the same view for both.
   */
  private ItemKeyboardPayCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout campaignOuter, @NonNull ConstraintLayout card,
      @NonNull ConstraintLayout itemRoot, @NonNull ImageView ivHeart, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llBadge, @NonNull LinearLayout llCountdown,
      @NonNull LinearLayout llPrice, @NonNull FigmaBlurShadowLayout shadowRoot,
      @NonNull TextView tvBadge, @NonNull TextView tvCountdown, @NonNull TextView tvName,
      @NonNull TextView tvOrigin, @NonNull TextView tvPrice, @NonNull TextView tvYuan) {
    this.rootView = rootView;
    this.campaignOuter = campaignOuter;
    this.card = card;
    this.itemRoot = itemRoot;
    this.ivHeart = ivHeart;
    this.ivIcon = ivIcon;
    this.llBadge = llBadge;
    this.llCountdown = llCountdown;
    this.llPrice = llPrice;
    this.shadowRoot = shadowRoot;
    this.tvBadge = tvBadge;
    this.tvCountdown = tvCountdown;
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
  public static ItemKeyboardPayCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent so that its layout params resolve, but it is attached only
   * by the explicit addView. That call throws NullPointerException if attachToParent is true and
   * parent is null.
   */
  @NonNull
  public static ItemKeyboardPayCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard_pay_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardPayCampaignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the failure path below can name it. For
      // example, with campaign_outer present and card absent, id equals R.id.card at the break and
      // the message names card.
      id = R.id.campaign_outer;
      FrameLayout campaignOuter = ViewBindings.findChildViewById(rootView, id);
      if (campaignOuter == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root cast sits between the card and iv_heart lookups. If card is missing, the
      // NullPointerException wins. If card is found and the root is not a ConstraintLayout, a
      // ClassCastException is thrown before iv_heart and the later ids are checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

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

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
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

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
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

      // Reached only after all fourteen lookups succeed. The root is passed twice, as rootView and
      // as itemRoot.
      return new ItemKeyboardPayCampaignBinding((ConstraintLayout) rootView, campaignOuter, card,
          itemRoot, ivHeart, ivIcon, llBadge, llCountdown, llPrice, shadowRoot, tvBadge, tvCountdown,
          tvName, tvOrigin, tvPrice, tvYuan);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
