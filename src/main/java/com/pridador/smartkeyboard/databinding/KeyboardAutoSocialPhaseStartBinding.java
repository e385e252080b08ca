/*
 * Holds the nine child views of keyboard_auto_social_phase_start as typed final fields. bind looks
 * them up by id under the given root in a fixed order, leaving the labeled block at the first miss
 * and throwing a NullPointerException that names that id. When all nine are found, it passes them
 * to the private constructor. inflate adds the layout into a parent and binds the parent, so
 * getRoot returns that parent.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialPhaseStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group gpScreenshot;

  /**
   * Declared as the app's own TopCropImageView rather than ImageView. The view with id
   * image_screenshot must therefore be of that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TopCropImageView imageScreenshot;

  @NonNull
  public final ImageView imageScreenshotIndicator;

  @NonNull
  public final ImageView imageSelect;

  @NonNull
  public final ImageView imageUpload;

  /**
   * Only a plain View, so callers get just the View API through this field.
   */
  @NonNull
  public final View screenshotContent;

  @NonNull
  public final TextView screenshotTips;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  private KeyboardAutoSocialPhaseStartBinding(@NonNull View rootView, @NonNull Group gpScreenshot,
      @NonNull TopCropImageView imageScreenshot,
      @NonNull ImageView imageScreenshotIndicator, @NonNull ImageView imageSelect,
      @NonNull ImageView imageUpload, @NonNull View screenshotContent,
      @NonNull TextView screenshotTips, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.gpScreenshot = gpScreenshot;
    this.imageScreenshot = imageScreenshot;
    this.imageScreenshotIndicator = imageScreenshotIndicator;
    this.imageSelect = imageSelect;
    this.imageUpload = imageUpload;
    this.screenshotContent = screenshotContent;
    this.screenshotTips = screenshotTips;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialPhaseStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gp_screenshot;
      Group gpScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (gpScreenshot == null) {
        break missingId;
      }

      id = R.id.image_screenshot;
      TopCropImageView imageScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenshot == null) {
        break missingId;
      }

      id = R.id.image_screenshot_indicator;
      ImageView imageScreenshotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenshotIndicator == null) {
        break missingId;
      }

      id = R.id.image_select;
      ImageView imageSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageSelect == null) {
        break missingId;
      }

      id = R.id.image_upload;
      ImageView imageUpload = ViewBindings.findChildViewById(rootView, id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.screenshot_content;
      View screenshotContent = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContent == null) {
        break missingId;
      }

      id = R.id.screenshot_tips;
      TextView screenshotTips = ViewBindings.findChildViewById(rootView, id);
      if (screenshotTips == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The lookup returns the first view carrying this id beneath the root, so another view with
      // a generic id such as title or tips that appears earlier in the hierarchy would be bound
      // instead.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so none of the fields can be null.
      return new KeyboardAutoSocialPhaseStartBinding(rootView, gpScreenshot, imageScreenshot,
          imageScreenshotIndicator, imageSelect, imageUpload, screenshotContent, screenshotTips,
          tips, title);
    }
    // id is the first failing id in lookup order; for example, it is screenshot_tips when the six
    // views before it were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KeyboardAutoSocialPhaseStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, so the bind call that follows searches them
    // together with anything parent already held.
    inflater.inflate(R.layout.keyboard_auto_social_phase_start, parent);
    return bind(parent);
  }
}
