/*
 * Holds typed references to the views of the keyboard settings layout: four ImageViews, two
 * FigmaBlurShadowLayouts, two KeyboardEffectSliders and two Switches under a NestedScrollView
 * root. Both inflate overloads end in bind, and bind can also be called on an existing view tree.
 * bind resolves each required child by ID in a fixed order and throws for the first one it cannot
 * find, so every field of a constructed binding is non-null.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.seekbar.KeyboardEffectSlider;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public final class ViewKeyboardSettingBinding implements ViewBinding {
  /**
   * The view whose children bind searched; it must be a NestedScrollView, or the cast in bind
   * throws ClassCastException once all lookups have succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivQwerty;

  @NonNull
  public final ImageView ivQwertyRadio;

  @NonNull
  public final ImageView ivT9;

  @NonNull
  public final ImageView ivT9Radio;

  @NonNull
  public final FigmaBlurShadowLayout radioQwertyShadow;

  @NonNull
  public final FigmaBlurShadowLayout radioT9Shadow;

  @NonNull
  public final KeyboardEffectSlider sliderSound;

  @NonNull
  public final KeyboardEffectSlider sliderVibration;

  @NonNull
  public final Switch swSound;

  @NonNull
  public final Switch swVibration;

  /**
   * Private so that instances only come from bind, which has already found every argument; it
   * stores the references and does no checks of its own.
   */
  private ViewKeyboardSettingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivQwerty,
      @NonNull ImageView ivQwertyRadio, @NonNull ImageView ivT9, @NonNull ImageView ivT9Radio,
      @NonNull FigmaBlurShadowLayout radioQwertyShadow,
      @NonNull FigmaBlurShadowLayout radioT9Shadow, @NonNull KeyboardEffectSlider sliderSound,
      @NonNull KeyboardEffectSlider sliderVibration, @NonNull Switch swSound,
      @NonNull Switch swVibration) {
    this.rootView = rootView;
    this.ivQwerty = ivQwerty;
    this.ivQwertyRadio = ivQwertyRadio;
    this.ivT9 = ivT9;
    this.ivT9Radio = ivT9Radio;
    this.radioQwertyShadow = radioQwertyShadow;
    this.radioT9Shadow = radioT9Shadow;
    this.sliderSound = sliderSound;
    this.sliderVibration = sliderVibration;
    this.swSound = swSound;
    this.swVibration = swVibration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and inflate
    // returns the layout root for bind; addView then attaches it, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_keyboard_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboardSettingBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the first required view that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, so
    // the lookups stop at the first miss.
    missingId: {
      id = R.id.ivQwerty;
      // findChildViewById searches the subtrees of rootView's direct children, not rootView
      // itself, and returns null when rootView is not a ViewGroup; that case ends at the exception
      // naming ivQwerty.
      ImageView ivQwerty = ViewBindings.findChildViewById(rootView, id);
      if (ivQwerty == null) {
        break missingId;
      }

      id = R.id.ivQwertyRadio;
      ImageView ivQwertyRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivQwertyRadio == null) {
        break missingId;
      }

      id = R.id.ivT9;
      ImageView ivT9 = ViewBindings.findChildViewById(rootView, id);
      if (ivT9 == null) {
        break missingId;
      }

      id = R.id.ivT9Radio;
      ImageView ivT9Radio = ViewBindings.findChildViewById(rootView, id);
      if (ivT9Radio == null) {
        break missingId;
      }

      id = R.id.radioQwertyShadow;
      FigmaBlurShadowLayout radioQwertyShadow = ViewBindings.findChildViewById(rootView, id);
      if (radioQwertyShadow == null) {
        break missingId;
      }

      id = R.id.radioT9Shadow;
      FigmaBlurShadowLayout radioT9Shadow = ViewBindings.findChildViewById(rootView, id);
      if (radioT9Shadow == null) {
        break missingId;
      }

      id = R.id.sliderSound;
      KeyboardEffectSlider sliderSound = ViewBindings.findChildViewById(rootView, id);
      if (sliderSound == null) {
        break missingId;
      }

      id = R.id.sliderVibration;
      KeyboardEffectSlider sliderVibration = ViewBindings.findChildViewById(rootView, id);
      if (sliderVibration == null) {
        break missingId;
      }

      id = R.id.swSound;
      Switch swSound = ViewBindings.findChildViewById(rootView, id);
      if (swSound == null) {
        break missingId;
      }

      id = R.id.swVibration;
      Switch swVibration = ViewBindings.findChildViewById(rootView, id);
      if (swVibration == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ViewKeyboardSettingBinding((NestedScrollView) rootView, ivQwerty, ivQwertyRadio,
          ivT9, ivT9Radio, radioQwertyShadow, radioT9Shadow, sliderSound, sliderVibration, swSound,
          swVibration);
    }
    // getResourceName returns the full package:type/entry name, so for a layout lacking swSound
    // the message ends in id/swSound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
