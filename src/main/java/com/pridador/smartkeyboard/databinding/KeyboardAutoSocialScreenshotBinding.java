/*
 * Keeps typed references to the done button, screenshot list and toast views of the
 * keyboard_auto_social_screenshot layout. inflate places the layout inside a caller-given parent
 * and passes that parent to bind. bind looks up each required child by id and either builds the
 * holder or throws an exception naming the first id it could not find.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class KeyboardAutoSocialScreenshotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final RecyclerView rvScreenshots;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout toastView;

  private KeyboardAutoSocialScreenshotBinding(@NonNull View rootView, @NonNull TextView btnDone,
      @NonNull RecyclerView rvScreenshots, @NonNull TextView toastText,
      @NonNull LinearLayout toastView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.rvScreenshots = rvScreenshots;
    this.toastText = toastText;
    this.toastView = toastView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent is rejected here before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the inflated views to parent; parent itself then becomes the root that bind receives
    // and getRoot returns.
    inflater.inflate(R.layout.keyboard_auto_social_screenshot, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialScreenshotBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing id; e.g. if
    // btn_done is found but rv_screenshots is not, the exception names rv_screenshots.
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rv_screenshots;
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) {
        break missingId;
      }

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.toast_view;
      LinearLayout toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      return new KeyboardAutoSocialScreenshotBinding(rootView, btnDone, rvScreenshots, toastText,
          toastView);
    }
    // Reached only through a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
