/*
 * Binds the item_setup_persona layout, a ConstraintLayout root with seven required children, to
 * final fields. The children are an avatar container, two shadow layouts, a top-cropping avatar
 * image, a check image, a name label and a plain border view. Inflation always goes through bind.
 * bind resolves the children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a partly built binding is never returned.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;
import com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSetupPersonaBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a layout whose root is another type fails
   * with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarBox;

  @NonNull
  public final ShadowSpacingCompensateLayout avatarShadow;

  @NonNull
  public final ShadowSpacingCompensateLayout checkShadow;

  @NonNull
  public final TopCropImageView ivAvatar;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vBorder;

  private ItemSetupPersonaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarBox, @NonNull ShadowSpacingCompensateLayout avatarShadow,
      @NonNull ShadowSpacingCompensateLayout checkShadow, @NonNull TopCropImageView ivAvatar,
      @NonNull ImageView ivCheck, @NonNull TextView tvName, @NonNull View vBorder) {
    this.rootView = rootView;
    this.avatarBox = avatarBox;
    this.avatarShadow = avatarShadow;
    this.checkShadow = checkShadow;
    this.ivAvatar = ivAvatar;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetupPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetupPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params. When attachToParent is true, the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setup_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetupPersonaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Seven lookups run in the order avatarBox, avatarShadow, checkShadow, ivAvatar, ivCheck,
    // tvName, vBorder. Each failure breaks out of the block with id set to the id being tried. For
    // example, if ivAvatar and vBorder are both missing, only ivAvatar is reported.
    missingId: {
      id = R.id.avatarBox;
      FrameLayout avatarBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarBox == null) {
        break missingId;
      }

      id = R.id.avatarShadow;
      // avatarShadow and checkShadow share the type ShadowSpacingCompensateLayout but are found by
      // separate ids, so swapping the ids in the layout would swap the fields silently.
      ShadowSpacingCompensateLayout avatarShadow = ViewBindings.findChildViewById(rootView, id);
      if (avatarShadow == null) {
        break missingId;
      }

      id = R.id.checkShadow;
      ShadowSpacingCompensateLayout checkShadow = ViewBindings.findChildViewById(rootView, id);
      if (checkShadow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The lookup is assigned straight to TopCropImageView. If the view under this id is another
      // type, the assignment throws ClassCastException rather than returning null.
      TopCropImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vBorder;
      // vBorder is typed as plain View, so any view class under this id satisfies the lookup.
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      return new ItemSetupPersonaBinding((ConstraintLayout) rootView, avatarBox, avatarShadow,
          checkShadow, ivAvatar, ivCheck, tvName, vBorder);
    }
    // getResourceName converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
