package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

/**
 * View binding for item_keyboard_reply_persona with 3 required views.
 */
public final class ItemKeyboardReplyPersonaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * lottie must be a LottieAnimationView. A plain ImageView with this id fails the assignment with
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * This field uses id shadow, unlike the shadow_root id that other item bindings use for the same
   * FigmaBlurShadowLayout type.
   */
  @NonNull
  public final FigmaBlurShadowLayout shadow;

  @NonNull
  public final TextView tvName;

  private ItemKeyboardReplyPersonaBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottie, @NonNull FigmaBlurShadowLayout shadow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.shadow = shadow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardReplyPersonaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardReplyPersonaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, even though the view is attached separately
    // below.
    View root = inflater.inflate(R.layout.item_keyboard_reply_persona, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, checked in the order lottie, shadow,
   * tv_name.
   */
  @NonNull
  public static ItemKeyboardReplyPersonaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.shadow;
      FigmaBlurShadowLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three views are present. The root cast still requires a FrameLayout.
      return new ItemKeyboardReplyPersonaBinding((FrameLayout) rootView, lottie, shadow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
