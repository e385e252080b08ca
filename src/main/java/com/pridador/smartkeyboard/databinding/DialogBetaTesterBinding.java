/*
 * Binds the dialog_beta_tester layout: a ConstraintLayout root holding one TextView and three
 * ImageViews, each looked up by id. inflate creates the tree and hands it to bind. bind checks
 * each id in order and either builds the binding or throws, naming the first id that is missing.
 */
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

public final class DialogBetaTesterBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. A layout root of any other class makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  private DialogBetaTesterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCopy,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivCopy) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout root are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static DialogBetaTesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBetaTesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here. Attaching is done by hand when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_beta_tester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_copy, iv_bg, iv_close, then iv_copy. The first of these that is absent is
   * the one reported.
   */
  @NonNull
  public static DialogBetaTesterBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block while id still holds the missing id. A full pass
    // returns from inside the block instead.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups pass, so a wrong root class
      // shows up as ClassCastException only when every id exists.
      return new DialogBetaTesterBinding((ConstraintLayout) rootView, btnCopy, ivBg, ivClose,
          ivCopy);
    }
    // Converts id to its resource name for the message, e.g. a missing iv_close gives a message
    // ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
