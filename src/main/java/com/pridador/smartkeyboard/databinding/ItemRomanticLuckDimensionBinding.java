/*
 * Holds typed references to the views of the item_romantic_luck_dimension layout: a LinearLayout
 * root, a VerticalGradientProgressView and two TextViews. Both inflate overloads build the view
 * tree and hand it to bind. bind can also wrap a tree that was inflated elsewhere. It looks up
 * each required child by id and stops at the first one it cannot find. All fields are final and
 * are set once, in the private constructor that only bind calls.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.progress.VerticalGradientProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRomanticLuckDimensionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a root of any other type
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalGradientProgressView dimensionProgress;

  @NonNull
  public final TextView tvDimensionLabel;

  @NonNull
  public final TextView tvDimensionScore;

  private ItemRomanticLuckDimensionBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalGradientProgressView dimensionProgress,
      @NonNull TextView tvDimensionLabel, @NonNull TextView tvDimensionScore) {
    this.rootView = rootView;
    this.dimensionProgress = dimensionProgress;
    this.tvDimensionLabel = tvDimensionLabel;
    this.tvDimensionScore = tvDimensionScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRomanticLuckDimensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRomanticLuckDimensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params; attachment happens through
    // addView below. So parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_romantic_luck_dimension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRomanticLuckDimensionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was just tried. Reaching the return means all three lookups succeeded.
    missingId: {
      id = R.id.dimensionProgress;
      VerticalGradientProgressView dimensionProgress = ViewBindings.findChildViewById(rootView, id);
      if (dimensionProgress == null) {
        break missingId;
      }

      id = R.id.tvDimensionLabel;
      TextView tvDimensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDimensionLabel == null) {
        break missingId;
      }

      id = R.id.tvDimensionScore;
      TextView tvDimensionScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDimensionScore == null) {
        break missingId;
      }

      return new ItemRomanticLuckDimensionBinding((LinearLayout) rootView, dimensionProgress,
          tvDimensionLabel, tvDimensionScore);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
