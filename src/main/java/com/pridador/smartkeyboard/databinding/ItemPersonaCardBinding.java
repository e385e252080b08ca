/*
 * Wraps item_persona_card, whose FigmaBlurShadowLayout root holds two ImageViews, a FrameLayout, a
 * ConstraintLayout, a TopCropImageView and three TextViews. bind looks up each child in turn and
 * builds an immutable holder once all are found, storing the root twice, as rootView and
 * cardShadow. Both inflate overloads inflate detached, attach on request, then call bind.
 */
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

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPersonaCardBinding implements ViewBinding {
  private final FigmaBlurShadowLayout rootView;

  public final ImageView btnAdd;

  public final FrameLayout cardFrame;

  /**
   * Same object as rootView: bind takes it from the root instead of searching children.
   */
  public final FigmaBlurShadowLayout cardShadow;

  public final ConstraintLayout contentContainer;

  public final ImageView ivHot;

  public final TopCropImageView ivPersonaImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsingCount;

  private ItemPersonaCardBinding(FigmaBlurShadowLayout rootView, ImageView btnAdd,
      FrameLayout cardFrame, FigmaBlurShadowLayout cardShadow, ConstraintLayout contentContainer,
      ImageView ivHot, TopCropImageView ivPersonaImage, TextView tvDesc, TextView tvName,
      TextView tvUsingCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cardFrame = cardFrame;
    this.cardShadow = cardShadow;
    this.contentContainer = contentContainer;
    this.ivHot = ivHot;
    this.ivPersonaImage = ivPersonaImage;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvUsingCount = tvUsingCount;
  }

  @Override
  @NonNull
  public FigmaBlurShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card's own root, which bind needs; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.item_persona_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonaCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the latest lookup's ID, so a break leaves the missing view's ID for the
    // message below; for example, if btnAdd and cardFrame resolve but contentContainer does not,
    // id is R.id.contentContainer and the exception names it.
    missingId: {
      id = R.id.btnAdd;
      ImageView btnAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cardFrame;
      FrameLayout cardFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      // The root is not searched for; this cast fills cardShadow and throws ClassCastException if
      // the layout's root is another type.
      FigmaBlurShadowLayout cardShadow = (FigmaBlurShadowLayout) rootView;

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ivHot;
      ImageView ivHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ivPersonaImage;
      TopCropImageView ivPersonaImage = (TopCropImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPersonaImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUsingCount;
      TextView tvUsingCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsingCount == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null.
      return new ItemPersonaCardBinding((FigmaBlurShadowLayout) rootView, btnAdd, cardFrame,
          cardShadow, contentContainer, ivHot, ivPersonaImage, tvDesc, tvName, tvUsingCount);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
