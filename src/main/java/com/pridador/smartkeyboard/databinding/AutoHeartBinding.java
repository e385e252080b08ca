/*
 * Holds typed references to the children of the auto_heart layout so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds every required child by id and hands them all to the private constructor, which stores
 * them for the life of the binding. If a child is missing, bind throws a NullPointerException
 * naming the first absent id, so any instance that exists has every field set.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public final class AutoHeartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts it to ConstraintLayout, so a layout whose
   * root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final View dialogBg;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so gpClose
   * and gpLoading each show or hide a whole set of views at once.
   */
  @NonNull
  public final Group gpClose;

  @NonNull
  public final Group gpLoading;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView tvAnimState;

  @NonNull
  public final TextView tvDialogBtnLeft;

  @NonNull
  public final TextView tvDialogBtnRight;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewMask;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field is
   * non-null from the start.
   */
  private AutoHeartBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView anim,
      @NonNull View dialogBg, @NonNull Group gpClose, @NonNull Group gpLoading,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21, @NonNull ImageView ivExit,
      @NonNull LottieAnimationView loading, @NonNull TextView tvAnimState,
      @NonNull TextView tvDialogBtnLeft, @NonNull TextView tvDialogBtnRight, @NonNull TextView tvState,
      @NonNull TextView tvTips, @NonNull View view8, @NonNull View view9, @NonNull View viewMask) {
    this.rootView = rootView;
    this.anim = anim;
    this.dialogBg = dialogBg;
    this.gpClose = gpClose;
    this.gpLoading = gpLoading;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.ivExit = ivExit;
    this.loading = loading;
    this.tvAnimState = tvAnimState;
    this.tvDialogBtnLeft = tvDialogBtnLeft;
    this.tvDialogBtnRight = tvDialogBtnRight;
    this.tvState = tvState;
    this.tvTips = tvTips;
    this.view8 = view8;
    this.view9 = view9;
    this.viewMask = viewMask;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use constraint APIs on
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the layout root's layout_ attributes
   * into LayoutParams; whoever adds the view later supplies or defaults them.
   */
  @NonNull
  public static AutoHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static AutoHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type, but
    // attachToRoot stays false. Attaching is done by hand below, so the returned root is always
    // the inflated view and never the parent.
    View root = inflater.inflate(R.layout.auto_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree that has these ids below rootView, not only one built by
   * inflate.
   */
  @NonNull
  public static AutoHeartBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block can name it. Reaching the return at the end means all 16
    // lookups passed.
    missingId: {
      id = R.id.anim;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // class under this id throws ClassCastException here instead of giving null.
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.gp_close;
      Group gpClose = ViewBindings.findChildViewById(rootView, id);
      if (gpClose == null) {
        break missingId;
      }

      id = R.id.gp_loading;
      Group gpLoading = ViewBindings.findChildViewById(rootView, id);
      if (gpLoading == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_anim_state;
      TextView tvAnimState = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimState == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_left;
      TextView tvDialogBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtnLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_btn_right;
      TextView tvDialogBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new AutoHeartBinding((ConstraintLayout) rootView, anim, dialogBg, gpClose, gpLoading,
          imageView20, imageView21, ivExit, loading, tvAnimState, tvDialogBtnLeft,
          tvDialogBtnRight, tvState, tvTips, view8, view9, viewMask);
    }
    // Turns the numeric id back into its resource name. For example, an absent tv_tips gives a
    // message ending in id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
