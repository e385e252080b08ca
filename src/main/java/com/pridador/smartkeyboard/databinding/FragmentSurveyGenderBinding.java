package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.card.CapsuleCardLayout;
import com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout;

/**
 * View binding for fragment_survey_gender with 7 required views.
 */
public final class FragmentSurveyGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CapsuleCardLayout cardFemale;

  @NonNull
  public final CapsuleCardLayout cardMale;

  @NonNull
  public final ShadowSpacingCompensateLayout checkFemaleShadow;

  @NonNull
  public final ShadowSpacingCompensateLayout checkMaleShadow;

  @NonNull
  public final ImageView ivCheckFemale;

  @NonNull
  public final ImageView ivCheckMale;

  @NonNull
  public final TextView tvTitle;

  private FragmentSurveyGenderBinding(@NonNull ConstraintLayout rootView, @NonNull CapsuleCardLayout cardFemale, @NonNull CapsuleCardLayout cardMale, @NonNull ShadowSpacingCompensateLayout checkFemaleShadow, @NonNull ShadowSpacingCompensateLayout checkMaleShadow, @NonNull ImageView ivCheckFemale, @NonNull ImageView ivCheckMale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardFemale = cardFemale;
    this.cardMale = cardMale;
    this.checkFemaleShadow = checkFemaleShadow;
    this.checkMaleShadow = checkMaleShadow;
    this.ivCheckFemale = ivCheckFemale;
    this.ivCheckMale = ivCheckMale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, since with true the inflater would return
    // parent. parent still supplies layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.fragment_survey_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyGenderBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks to one shared error, and id holds the last id tried, so the message
    // names the first missing view. The checks run in the order below.
    missingId: {
      id = R.id.cardFemale;
      // findChildViewById casts to the declared type on assignment. A view with this id that is
      // not a CapsuleCardLayout throws ClassCastException rather than reaching the missing-view
      // error.
      CapsuleCardLayout cardFemale = ViewBindings.findChildViewById(rootView, id);
      if (cardFemale == null) {
        break missingId;
      }

      id = R.id.cardMale;
      CapsuleCardLayout cardMale = ViewBindings.findChildViewById(rootView, id);
      if (cardMale == null) {
        break missingId;
      }

      id = R.id.checkFemaleShadow;
      // The same holds here: the view must be a ShadowSpacingCompensateLayout, or the assignment
      // throws.
      ShadowSpacingCompensateLayout checkFemaleShadow = ViewBindings.findChildViewById(rootView, id);
      if (checkFemaleShadow == null) {
        break missingId;
      }

      id = R.id.checkMaleShadow;
      ShadowSpacingCompensateLayout checkMaleShadow = ViewBindings.findChildViewById(rootView, id);
      if (checkMaleShadow == null) {
        break missingId;
      }

      id = R.id.ivCheckFemale;
      ImageView ivCheckFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFemale == null) {
        break missingId;
      }

      id = R.id.ivCheckMale;
      ImageView ivCheckMale = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found; the root must be a ConstraintLayout or this cast throws.
      return new FragmentSurveyGenderBinding((ConstraintLayout) rootView, cardFemale, cardMale, checkFemaleShadow, checkMaleShadow, ivCheckFemale, ivCheckMale, tvTitle);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
