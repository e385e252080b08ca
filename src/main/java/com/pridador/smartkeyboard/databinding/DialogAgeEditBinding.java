/*
 * Binds the dialog_age_edit layout, whose LinearLayout root must contain a TextView with id
 * btnConfirm and a TimerPickerView with id dataView. inflate builds the tree, and bind checks both
 * lookups before the private constructor stores them.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TimerPickerView;

public final class DialogAgeEditBinding implements ViewBinding {
  /**
   * Reached through getRoot. The cast in bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TimerPickerView dataView;

  private DialogAgeEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TimerPickerView dataView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dataView = dataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; any attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.dialog_age_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnConfirm is looked up before dataView, so if both are absent the exception names btnConfirm.
   */
  @NonNull
  public static DialogAgeEditBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dataView;
      TimerPickerView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root class is reported only
      // when both ids exist.
      return new DialogAgeEditBinding((LinearLayout) rootView, btnConfirm, dataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
