/*
 * Wraps the item_survey_option_multi layout, a LinearLayout root holding a divider, a check
 * ImageView and an option TextView, in final typed fields. Inflation always funnels into bind.
 * bind resolves the three children in order and throws with the resource name of the first one
 * missing, so callers either get a binding with every field set or an exception.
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

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSurveyOptionMultiBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout. Another root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvOption;

  private ItemSurveyOptionMultiBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivCheck, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCheck = ivCheck;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyOptionMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyOptionMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attachment is done by addView, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_option_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyOptionMultiBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Order is divider, ivCheck, tvOption. The first null breaks out with id still pointing at
    // that view.
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view class carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemSurveyOptionMultiBinding((LinearLayout) rootView, divider, ivCheck, tvOption);
    }
    // Only reached by a break. id names the single view that failed, never a later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
