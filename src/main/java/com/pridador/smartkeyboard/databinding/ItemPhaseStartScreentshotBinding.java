/*
 * Wraps item_phase_start_screentshot, a ConstraintLayout root holding an ImageView and a
 * TopCropImageView. bind searches for the two children, keeping the ID of the latest search in id
 * so a failure names the missing view, and reuses the root itself as itemContainer. The inflate
 * overloads inflate without attaching, add the root to the parent only when asked, and then call
 * bind.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhaseStartScreentshotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TopCropImageView image;

  /**
   * Same object as rootView and getRoot(); bind does not search for it.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  private ItemPhaseStartScreentshotBinding(ConstraintLayout rootView, ImageView checkbox,
      TopCropImageView image, ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhaseStartScreentshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhaseStartScreentshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_phase_start_screentshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhaseStartScreentshotBinding bind(@NonNull View rootView) {
    int id;
    // Checks run checkbox then image; if checkbox resolves but image does not, id is R.id.image at
    // the break and the exception below reports that name.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      TopCropImageView image = (TopCropImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root by cast, so it can never be the missing view.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      return new ItemPhaseStartScreentshotBinding((ConstraintLayout) rootView, checkbox, image,
          itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
