/*
 * Binds the toast layout's single TextView by inflating that layout straight into a
 * caller-supplied parent, so the parent itself becomes the binding root.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class ViewKeyboardToastBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView toastText;

  private ViewKeyboardToastBinding(@NonNull View rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added directly into it and then searched; a null
    // parent fails here, with the argument name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and bind receives parent rather than the
    // inflated view, so getRoot returns the container and toast_text is looked up among all of its
    // children.
    inflater.inflate(R.layout.view_keyboard_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKeyboardToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ViewKeyboardToastBinding(rootView, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
