/*
 * Declares typed references to fifteen views of the custom persona preview layout, among them a
 * NestedScrollView, a TopCropImageView for the avatar and a LottieAnimationView overlay. inflate
 * builds R.layout.activity_custom_persona_preview through ViewDataBinding.inflateInternal, and
 * bind wraps an existing view of that layout. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it, so only
 * those reach the library.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;

public abstract class ActivityCustomPersonaPreviewBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View bottomMask;

  /**
   * Typed as LinearLayout, not a button class; the icon and label views have their own fields.
   */
  @NonNull
  public final LinearLayout btnAction;

  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final FrameLayout contentCard;

  @NonNull
  public final TopCropImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtnIcon;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView lottieOverlay;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Fifteen view arguments in this exact order, and the subclass's casts must follow it. The types
   * alone would not catch a swap, for example among the three ImageView parameters.
   */
  public ActivityCustomPersonaPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomMask, LinearLayout btnAction, CommonBackButton btnBack,
      FrameLayout contentCard, TopCropImageView ivAvatar, ImageView ivBg, ImageView ivBtnIcon,
      ImageView ivEdit, LinearLayout llContent, LottieAnimationView lottieOverlay,
      NestedScrollView nestedScroll, FrameLayout titleBar, TextView tvBtnText, TextView tvName,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMask = bottomMask;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.contentCard = contentCard;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivBtnIcon = ivBtnIcon;
    this.ivEdit = ivEdit;
    this.llContent = llContent;
    this.lottieOverlay = lottieOverlay;
    this.nestedScroll = nestedScroll;
    this.titleBar = titleBar;
    this.tvBtnText = tvBtnText;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  /**
   * attachToRoot true adds the layout to root; otherwise root, if given, only lends layout params.
   */
  @NonNull
  public static ActivityCustomPersonaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, leaving the caller to place getRoot().
   */
  @NonNull
  public static ActivityCustomPersonaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomPersonaPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomPersonaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaPreviewBinding>inflateInternal(inflater, R.layout.activity_custom_persona_preview, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false attach, so no parent layout params apply to the top element.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomPersonaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaPreviewBinding>inflateInternal(inflater, R.layout.activity_custom_persona_preview, null, false, component);
  }

  /**
   * The view should be the root of an activity_custom_persona_preview layout for the cast to hold.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomPersonaPreviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomPersonaPreviewBinding)bind(component, view, R.layout.activity_custom_persona_preview);
  }
}
