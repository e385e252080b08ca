/*
 * Gives typed access to the children of the keyboard_auto_social_new_container layout: a keyboard
 * image, a base view, a phase bar, start, warming and dating phase views, and permission, result
 * and screenshot views. inflate puts the layout straight into the caller's parent, and that parent
 * becomes the binding root. bind finds the nine children in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.AutoSocialPermissionView;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseBar;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseDatingView;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseStartView;
import com.pridador.smartkeyboard.ui.view.AutoSocialPhaseWarmingView;
import com.pridador.smartkeyboard.ui.view.AutoSocialResultView;
import com.pridador.smartkeyboard.ui.view.AutoSocialScreenshotView;

public final class KeyboardAutoSocialNewContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentBase;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final AutoSocialPermissionView permission;

  @NonNull
  public final AutoSocialPhaseBar phaseBar;

  @NonNull
  public final AutoSocialPhaseDatingView phaseDating;

  @NonNull
  public final AutoSocialPhaseStartView phaseStart;

  @NonNull
  public final AutoSocialPhaseWarmingView phaseWarming;

  @NonNull
  public final AutoSocialResultView resultView;

  @NonNull
  public final AutoSocialScreenshotView screenshot;

  /**
   * Only bind calls this, once all nine children have been found.
   */
  private KeyboardAutoSocialNewContainerBinding(@NonNull View rootView, @NonNull View contentBase,
      @NonNull ImageView ivKeyboard, @NonNull AutoSocialPermissionView permission,
      @NonNull AutoSocialPhaseBar phaseBar, @NonNull AutoSocialPhaseDatingView phaseDating,
      @NonNull AutoSocialPhaseStartView phaseStart,
      @NonNull AutoSocialPhaseWarmingView phaseWarming, @NonNull AutoSocialResultView resultView,
      @NonNull AutoSocialScreenshotView screenshot) {
    this.rootView = rootView;
    this.contentBase = contentBase;
    this.ivKeyboard = ivKeyboard;
    this.permission = permission;
    this.phaseBar = phaseBar;
    this.phaseDating = phaseDating;
    this.phaseStart = phaseStart;
    this.phaseWarming = phaseWarming;
    this.resultView = resultView;
    this.screenshot = screenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialNewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail at once with a clear name, before the inflater
    // or bind uses it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is ignored because bind is
    // given parent directly.
    inflater.inflate(R.layout.keyboard_auto_social_new_container, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardAutoSocialNewContainerBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.content_base;
      View contentBase = ViewBindings.findChildViewById(rootView, id);
      if (contentBase == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.permission;
      AutoSocialPermissionView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.phase_bar;
      AutoSocialPhaseBar phaseBar = ViewBindings.findChildViewById(rootView, id);
      if (phaseBar == null) {
        break missingId;
      }

      id = R.id.phase_dating;
      AutoSocialPhaseDatingView phaseDating = ViewBindings.findChildViewById(rootView, id);
      if (phaseDating == null) {
        break missingId;
      }

      id = R.id.phase_start;
      AutoSocialPhaseStartView phaseStart = ViewBindings.findChildViewById(rootView, id);
      if (phaseStart == null) {
        break missingId;
      }

      id = R.id.phase_warming;
      AutoSocialPhaseWarmingView phaseWarming = ViewBindings.findChildViewById(rootView, id);
      if (phaseWarming == null) {
        break missingId;
      }

      id = R.id.result_view;
      AutoSocialResultView resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.screenshot;
      AutoSocialScreenshotView screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so unlike a ConstraintLayout-rooted binding, no cast can
      // fail here.
      return new KeyboardAutoSocialNewContainerBinding(rootView, contentBase, ivKeyboard,
          permission, phaseBar, phaseDating, phaseStart, phaseWarming, resultView, screenshot);
    }
    // For example, if phase_dating is missing, the four lookups before it succeed and id stays at
    // R.id.phase_dating, so the message names phase_dating and the three children after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
