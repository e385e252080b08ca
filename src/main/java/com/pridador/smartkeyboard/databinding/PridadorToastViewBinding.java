/*
 * Binds the pridador_toast_view layout, whose LinearLayout root holds a TextView with the platform
 * id android.R.id.message. bind performs a single child lookup and then builds a binding whose
 * toastView field is the root itself.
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

public final class PridadorToastViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout toastView;

  private PridadorToastViewBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull LinearLayout toastView) {
    this.rootView = rootView;
    this.message = message;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PridadorToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PridadorToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pridador_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PridadorToastViewBinding bind(@NonNull View rootView) {
    // The lookup searches only below rootView, so the message view must be a descendant of the
    // root.
    TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
    if (message == null) {
      // Because the id is a platform id, the reported name is android:id/message.
      String missingId = rootView.getResources().getResourceName(android.R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is needed because this view is the root: toastView and getRoot return the same
    // object, and the cast fails if the root is not a LinearLayout.
    LinearLayout toastView = (LinearLayout) rootView;

    return new PridadorToastViewBinding((LinearLayout) rootView, message, toastView);
  }
}
