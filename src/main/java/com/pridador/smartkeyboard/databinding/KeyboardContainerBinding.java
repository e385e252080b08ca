/*
 * Exposes every view the keyboard_container layout needs from code: the candidate bar, the input
 * keyboard host, screenshot panels, a close icon, a guide mask, and nested bindings for the
 * included login, permission, pay, no-support and voice-input layouts. Nested layouts are reached
 * through their own binding objects rather than as plain views, so their inner views are one level
 * deeper. The static inflate and bind overloads all resolve through R.layout.keyboard_container,
 * with overloads lacking a component argument falling back to DataBindingUtil's default component.
 * The concrete subclass locates the views and passes them to the constructor in its fixed
 * parameter order.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent;
import com.pridador.smartkeyboard.ui.view.CandidatesBar;

public abstract class KeyboardContainerBinding extends ViewDataBinding {
  @NonNull
  public final CandidatesBar candidatesBar;

  /**
   * A binding for an included layout, not a view; the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final DialogLoginBinding dialogLogin;

  @NonNull
  public final DialogPermissionBinding dialogNoPermission;

  @NonNull
  public final DialogPayBinding dialogPay;

  @NonNull
  public final View guideAllMask;

  /**
   * The concrete subclass fills this from slot 0, the root of the inflated layout.
   */
  @NonNull
  public final RelativeLayout inputView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivScreenShot;

  /**
   * Filled from slot 1, which the concrete subclass finds by its layout tag rather than by id.
   */
  @NonNull
  public final ConstraintLayout llInputKeyboardContainer;

  @NonNull
  public final LinearLayout llNoScreenshot;

  @NonNull
  public final LinearLayout llScreenshot;

  /**
   * NoSupportBinding requires four child views inside this include and throws when any of them is
   * missing.
   */
  @NonNull
  public final NoSupportBinding noSupport;

  /**
   * The view that hosts the keyboard itself, as its InputViewParent type shows.
   */
  @NonNull
  public final InputViewParent skbInputKeyboardView;

  @NonNull
  public final VoiceInputBinding voiceInput;

  /**
   * Parameters arrive in declaration order of the fields, not in the slot order used while
   * mapping, so any added view must be placed consistently in both this signature and the subclass
   * call.
   */
  public KeyboardContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CandidatesBar candidatesBar, DialogLoginBinding dialogLogin,
      DialogPermissionBinding dialogNoPermission, DialogPayBinding dialogPay, View guideAllMask,
      RelativeLayout inputView, ImageView ivClose, ImageView ivScreenShot,
      ConstraintLayout llInputKeyboardContainer, LinearLayout llNoScreenshot,
      LinearLayout llScreenshot, NoSupportBinding noSupport, InputViewParent skbInputKeyboardView,
      VoiceInputBinding voiceInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.candidatesBar = candidatesBar;
    this.dialogLogin = dialogLogin;
    this.dialogNoPermission = dialogNoPermission;
    this.dialogPay = dialogPay;
    this.guideAllMask = guideAllMask;
    this.inputView = inputView;
    this.ivClose = ivClose;
    this.ivScreenShot = ivScreenShot;
    this.llInputKeyboardContainer = llInputKeyboardContainer;
    this.llNoScreenshot = llNoScreenshot;
    this.llScreenshot = llScreenshot;
    this.noSupport = noSupport;
    this.skbInputKeyboardView = skbInputKeyboardView;
    this.voiceInput = voiceInput;
  }

  @NonNull
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here or in the overload below; the layout id decides which concrete
    // binding the library builds.
    return ViewDataBinding.<KeyboardContainerBinding>inflateInternal(inflater, R.layout.keyboard_container, root, attachToRoot, component);
  }

  @NonNull
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree without a parent, so the caller must attach it and supply layout
    // parameters.
    return ViewDataBinding.<KeyboardContainerBinding>inflateInternal(inflater, R.layout.keyboard_container, null, false, component);
  }

  public static KeyboardContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of keyboard_container, since the binding is looked up by that
    // layout id.
    return (KeyboardContainerBinding)bind(component, view, R.layout.keyboard_container);
  }
}
