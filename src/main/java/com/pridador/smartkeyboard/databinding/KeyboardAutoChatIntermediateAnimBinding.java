/*
 * Gives typed access to the views of the keyboard_auto_chat_intermediate_anim layout, whose root
 * is a ConstraintLayout. Both inflate overloads build the layout and pass its root to bind. bind
 * can also take a view that already exists. bind finds thirteen children by id and hands them to
 * the private constructor, so each field is final and fixed at bind time. If a child is absent,
 * binding fails with a NullPointerException that names its resource id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public final class KeyboardAutoChatIntermediateAnimBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout and stores it here, so the root of the
   * layout must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animCenterRobot;

  @NonNull
  public final LottieAnimationView animMagnifier;

  @NonNull
  public final View autoAnimBaseLine;

  /**
   * tag1 to tag6 are looked up by the ids tag_1 to tag_6.
   */
  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final View topStateBg;

  @NonNull
  public final ImageView topStateIdleIcon;

  @NonNull
  public final LottieAnimationView topStateLoading;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private KeyboardAutoChatIntermediateAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animCenterRobot, @NonNull LottieAnimationView animMagnifier,
      @NonNull View autoAnimBaseLine, @NonNull TextView tag1, @NonNull TextView tag2,
      @NonNull TextView tag3, @NonNull TextView tag4, @NonNull TextView tag5,
      @NonNull TextView tag6, @NonNull View topStateBg, @NonNull ImageView topStateIdleIcon,
      @NonNull LottieAnimationView topStateLoading, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.animCenterRobot = animCenterRobot;
    this.animMagnifier = animMagnifier;
    this.autoAnimBaseLine = autoAnimBaseLine;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.topStateBg = topStateBg;
    this.topStateIdleIcon = topStateIdleIcon;
    this.topStateLoading = topStateLoading;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoChatIntermediateAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardAutoChatIntermediateAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. The parent is still
    // passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.keyboard_auto_chat_intermediate_anim, parent, false);
    if (attachToParent) {
      // The view is added by hand because inflate with attach true would return the parent rather
      // than the layout root that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardAutoChatIntermediateAnimBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.animCenterRobot;
      LottieAnimationView animCenterRobot = ViewBindings.findChildViewById(rootView, id);
      if (animCenterRobot == null) {
        break missingId;
      }

      id = R.id.animMagnifier;
      LottieAnimationView animMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (animMagnifier == null) {
        break missingId;
      }

      id = R.id.autoAnimBaseLine;
      View autoAnimBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (autoAnimBaseLine == null) {
        break missingId;
      }

      id = R.id.tag_1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag_2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag_3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag_4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag_5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.tag_6;
      TextView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.top_state_bg;
      View topStateBg = ViewBindings.findChildViewById(rootView, id);
      if (topStateBg == null) {
        break missingId;
      }

      id = R.id.top_state_idle_icon;
      ImageView topStateIdleIcon = ViewBindings.findChildViewById(rootView, id);
      if (topStateIdleIcon == null) {
        break missingId;
      }

      id = R.id.top_state_loading;
      LottieAnimationView topStateLoading = ViewBindings.findChildViewById(rootView, id);
      if (topStateLoading == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new KeyboardAutoChatIntermediateAnimBinding((ConstraintLayout) rootView,
          animCenterRobot, animMagnifier, autoAnimBaseLine, tag1, tag2, tag3, tag4, tag5, tag6,
          topStateBg, topStateIdleIcon, topStateLoading, tvState);
    }
    // For example, if tag_3 is absent, the lookups from animCenterRobot through tag_2 succeed and
    // id is left at R.id.tag_3. getResourceName then turns it into its package:type/name text for
    // the message, and the later children are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
