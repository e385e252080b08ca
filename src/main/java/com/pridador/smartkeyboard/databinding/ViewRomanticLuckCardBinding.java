/*
 * Binds the romantic luck card layout, whose root is a FigmaBlurShadowLayout with descendants that
 * include an ArcGradientProgressView, a star ImageView, several containers and five TextViews.
 * bind resolves eleven children by ID in field order and takes shadowLayout from the root itself,
 * so the constructor receives the root twice. A missing child stops the lookups and throws an
 * exception naming it, and both inflate overloads end in bind.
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
import com.pridador.smartkeyboard.ui.view.progress.ArcGradientProgressView;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public final class ViewRomanticLuckCardBinding implements ViewBinding {
  /**
   * The same object as the public shadowLayout field, so the root can be reached through either
   * one.
   */
  @NonNull
  private final FigmaBlurShadowLayout rootView;

  @NonNull
  public final ArcGradientProgressView arcProgress;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final FrameLayout descContainer;

  @NonNull
  public final LinearLayout dimensionsContainer;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout progressRow;

  /**
   * Not looked up by ID; it is the root cast to this type, so it is non-null whenever bind
   * returns.
   */
  @NonNull
  public final FigmaBlurShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalLabel;

  @NonNull
  public final TextView tvTotalScore;

  private ViewRomanticLuckCardBinding(@NonNull FigmaBlurShadowLayout rootView,
      @NonNull ArcGradientProgressView arcProgress, @NonNull ConstraintLayout cardContent,
      @NonNull FrameLayout descContainer, @NonNull LinearLayout dimensionsContainer,
      @NonNull ImageView ivStar, @NonNull LinearLayout progressRow,
      @NonNull FigmaBlurShadowLayout shadowLayout, @NonNull TextView tvDesc,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvTotalLabel,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.cardContent = cardContent;
    this.descContainer = descContainer;
    this.dimensionsContainer = dimensionsContainer;
    this.ivStar = ivStar;
    this.progressRow = progressRow;
    this.shadowLayout = shadowLayout;
    this.tvDesc = tvDesc;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTotalLabel = tvTotalLabel;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public FigmaBlurShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRomanticLuckCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes are dropped, and the caller must attach
    // getRoot and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRomanticLuckCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_romantic_luck_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRomanticLuckCardBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands after this block with id set to the view that was not found, and the
    // exception uses it for its name.
    missingId: {
      id = R.id.arcProgress;
      // Children are searched beneath the root's direct children and never in the root itself,
      // which is why shadowLayout cannot come from a lookup like this one.
      ArcGradientProgressView arcProgress = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.cardContent;
      ConstraintLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.descContainer;
      FrameLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.dimensionsContainer;
      LinearLayout dimensionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimensionsContainer == null) {
        break missingId;
      }

      id = R.id.ivStar;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.progressRow;
      LinearLayout progressRow = ViewBindings.findChildViewById(rootView, id);
      if (progressRow == null) {
        break missingId;
      }

      // The root view itself is the shadow layout.
      FigmaBlurShadowLayout shadowLayout = (FigmaBlurShadowLayout) rootView;

      // The root cast just above runs before these remaining lookups, so a root of another type
      // fails with ClassCastException even if tvDesc and the later views exist.
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalLabel;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two constructor arguments after the lookups are
      // the same reference.
      return new ViewRomanticLuckCardBinding((FigmaBlurShadowLayout) rootView, arcProgress,
          cardContent, descContainer, dimensionsContainer, ivStar, progressRow, shadowLayout, tvDesc,
          tvTips, tvTitle, tvTotalLabel, tvTotalScore);
    }
    // For a layout lacking tvTips, this resolves to a name ending in id/tivTips form like
    // package:id/tvTips, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
