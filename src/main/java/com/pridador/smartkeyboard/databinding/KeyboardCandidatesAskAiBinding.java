/*
 * Binds the keyboard_candidates_ask_ai layout, whose root is a ConstraintLayout holding an ask-AI
 * icon and an end divider. Unlike the other bindings here, inflate creates its own root view,
 * optionally adds it to a parent, and binds that root.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class KeyboardCandidatesAskAiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View endDivider;

  @NonNull
  public final ImageView icAskAi;

  private KeyboardCandidatesAskAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endDivider, @NonNull ImageView icAskAi) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.icAskAi = icAskAi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent.
   */
  @NonNull
  public static KeyboardCandidatesAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardCandidatesAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent without
    // adding the view yet; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.keyboard_candidates_ask_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardCandidatesAskAiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.ic_ask_ai;
      ImageView icAskAi = ViewBindings.findChildViewById(rootView, id);
      if (icAskAi == null) {
        break missingId;
      }

      // The cast runs only after both children are found; rootView must be a ConstraintLayout or
      // this throws ClassCastException.
      return new KeyboardCandidatesAskAiBinding((ConstraintLayout) rootView, endDivider, icAskAi);
    }
    // Reached only on a break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
