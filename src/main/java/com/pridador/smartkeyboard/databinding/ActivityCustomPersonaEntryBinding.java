/*
 * Declares typed references to the views of the custom persona entry layout and the static ways to
 * get them. inflate builds R.layout.activity_custom_persona_entry through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already holds that layout. The short
 * overloads only add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take a component, which do the work. The constructor just stores the views it
 * receives, so the subclass decides which found view fills each field.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

public abstract class ActivityCustomPersonaEntryBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton btnAction;

  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCapsule;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LottieAnimationView lottieAvatar;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final GradientTextView tvTitleHighlight;

  @NonNull
  public final TextView tvTitlePrefix;

  /**
   * The view arguments must arrive in this order, which the subclass's casts follow;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  public ActivityCustomPersonaEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton btnAction, CommonBackButton btnBack, ImageView ivBg, ImageView ivCapsule,
      LinearLayout llTitle, LottieAnimationView lottieAvatar, FrameLayout titleBar,
      TextView tvHistory, TextView tvSubtitle, TextView tvTitleBar,
      GradientTextView tvTitleHighlight, TextView tvTitlePrefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.ivBg = ivBg;
    this.ivCapsule = ivCapsule;
    this.llTitle = llTitle;
    this.lottieAvatar = lottieAvatar;
    this.titleBar = titleBar;
    this.tvHistory = tvHistory;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleBar = tvTitleBar;
    this.tvTitleHighlight = tvTitleHighlight;
    this.tvTitlePrefix = tvTitlePrefix;
  }

  /**
   * With attachToRoot true the new layout is added to root; with root null, layout params of the
   * top element that depend on a parent are not applied.
   */
  @NonNull
  public static ActivityCustomPersonaEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, so the caller adds getRoot() to the screen itself.
   */
  @NonNull
  public static ActivityCustomPersonaEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of an inflated activity_custom_persona_entry layout.
   */
  @NonNull
  public static ActivityCustomPersonaEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is typed Object and passed on unchanged; the short overloads supply the default
   * component, which stays null unless one was set.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomPersonaEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaEntryBinding>inflateInternal(inflater, R.layout.activity_custom_persona_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomPersonaEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaEntryBinding>inflateInternal(inflater, R.layout.activity_custom_persona_entry, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomPersonaEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomPersonaEntryBinding)bind(component, view, R.layout.activity_custom_persona_entry);
  }
}
