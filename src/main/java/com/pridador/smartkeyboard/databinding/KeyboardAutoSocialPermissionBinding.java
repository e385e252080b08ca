/*
 * Gives typed access to the views of the keyboard_auto_social_permission layout: a close button, a
 * base view, a description, a mask, an open-permission button and a title. inflate adds the layout
 * to the caller's parent and binds that parent, so the parent is the root. bind finds the six
 * children in a fixed order and fails on the first absent one with a NullPointerException naming
 * its id.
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

public final class KeyboardAutoSocialPermissionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeDialog;

  @NonNull
  public final View contentBase;

  @NonNull
  public final TextView description;

  @NonNull
  public final View mask;

  @NonNull
  public final TextView openPermission;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after each of the six lookups has returned a view.
   */
  private KeyboardAutoSocialPermissionBinding(@NonNull View rootView,
      @NonNull TextView closeDialog, @NonNull View contentBase, @NonNull TextView description,
      @NonNull View mask, @NonNull TextView openPermission, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.contentBase = contentBase;
    this.description = description;
    this.mask = mask;
    this.openPermission = openPermission;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check means a null parent fails here, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the layout's views to parent and returns parent, so its result is not
    // needed.
    inflater.inflate(R.layout.keyboard_auto_social_permission, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialPermissionBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_dialog;
      TextView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.content_base;
      View contentBase = ViewBindings.findChildViewById(rootView, id);
      if (contentBase == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.open_permission;
      TextView openPermission = ViewBindings.findChildViewById(rootView, id);
      if (openPermission == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is stored as given, with no cast.
      return new KeyboardAutoSocialPermissionBinding(rootView, closeDialog, contentBase, description,
          mask, openPermission, title);
    }
    // For example, if mask is absent, close_dialog, content_base and description are found first
    // and id is left at R.id.mask. The message then names mask, and open_permission and title are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
