/*
 * Binds the screenshot item, whose root is a shadow layout. Under the root it finds a checkbox
 * image, the checkbox's own shadow layout and a top-cropping image, and it also exposes the root
 * again as shadow. Construction goes through bind, which throws NullPointerException naming the
 * first missing child.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public final class ItemKeyboardAnalyzeScreenshotBinding implements ViewBinding {
  @NonNull
  private final FigmaBlurShadowLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FigmaBlurShadowLayout checkboxShadow;

  @NonNull
  public final TopCropImageView image;

  /**
   * Same object as the root. bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final FigmaBlurShadowLayout shadow;

  private ItemKeyboardAnalyzeScreenshotBinding(@NonNull FigmaBlurShadowLayout rootView,
      @NonNull ImageView checkbox, @NonNull FigmaBlurShadowLayout checkboxShadow,
      @NonNull TopCropImageView image, @NonNull FigmaBlurShadowLayout shadow) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxShadow = checkboxShadow;
    this.image = image;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FigmaBlurShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardAnalyzeScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end in bind. Passing attachToParent as true requires a non-null parent.
   */
  @NonNull
  public static ItemKeyboardAnalyzeScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard_analyze_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardAnalyzeScreenshotBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order checkbox, checkboxShadow, image. If both checkbox and image are
      // absent, only checkbox is reported, because the block exits at the first null.
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxShadow;
      FigmaBlurShadowLayout checkboxShadow = ViewBindings.findChildViewById(rootView, id);
      if (checkboxShadow == null) {
        break missingId;
      }

      id = R.id.image;
      TopCropImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs only after all three lookups succeed, so a wrongly typed root with a
      // missing child reports the missing id rather than a ClassCastException.
      FigmaBlurShadowLayout shadow = (FigmaBlurShadowLayout) rootView;

      return new ItemKeyboardAnalyzeScreenshotBinding((FigmaBlurShadowLayout) rootView, checkbox,
          checkboxShadow, image, shadow);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
