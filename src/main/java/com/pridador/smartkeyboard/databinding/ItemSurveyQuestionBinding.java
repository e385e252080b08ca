/*
 * Holds typed references for the item_survey_question layout: a LinearLayout root, a nested
 * LinearLayout for options and a title TextView. The inflate overloads build the tree and pass it
 * to bind. bind looks up the two children by id and throws with the name of the first one missing,
 * so every field of a returned binding is set and final.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSurveyQuestionBinding implements ViewBinding {
  /**
   * Cast from the view given to bind. A root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from the root, found by its own id under the root.
   */
  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvQuestionTitle;

  private ItemSurveyQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOptions, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.llOptions = llOptions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. addView then attaches the view when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_survey_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // llOptions is checked before tvQuestionTitle. The first null breaks out with id still set to
    // that view's id.
    missingId: {
      id = R.id.llOptions;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new ItemSurveyQuestionBinding((LinearLayout) rootView, llOptions, tvQuestionTitle);
    }
    // Reached only through a break. getResourceName gives the full name of the missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
