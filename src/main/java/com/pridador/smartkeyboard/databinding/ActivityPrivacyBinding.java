/*
 * Gives typed access to fourteen views of the activity_privacy layout, including a CommonButton, a
 * GradientTextView and a FigmaBlurShadowLayout. Static methods inflate that layout or wrap an
 * existing view. Overloads without a component add DataBindingUtil's default component and forward
 * to deprecated overloads, which pass R.layout.activity_privacy to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. Each field is final and assigned once in the constructor from views
 * supplied by the concrete subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final CommonButton btnContinue;

  @NonNull
  public final FrameLayout cardContent;

  @NonNull
  public final FigmaBlurShadowLayout cardShadow;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivShield;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final GradientTextView tvAppName;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Fourteen views arrive by position, and several share a type: three ImageViews, two
   * LinearLayouts and four TextViews. The order must stay aligned with the subclass's super call,
   * since a swap still compiles but would bind, say, tvExit to the subtitle view.
   */
  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton btnContinue, FrameLayout cardContent, FigmaBlurShadowLayout cardShadow,
      ConstraintLayout content, ImageView ivBg, ImageView ivCheck, ImageView ivShield,
      LinearLayout llAgreement, LinearLayout llTitle, TextView tvAgreement,
      GradientTextView tvAppName, TextView tvExit, TextView tvSubtitle, TextView tvWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cardContent = cardContent;
    this.cardShadow = cardShadow;
    this.content = content;
    this.ivBg = ivBg;
    this.ivCheck = ivCheck;
    this.ivShield = ivShield;
    this.llAgreement = llAgreement;
    this.llTitle = llTitle;
    this.tvAgreement = tvAgreement;
    this.tvAppName = tvAppName;
    this.tvExit = tvExit;
    this.tvSubtitle = tvSubtitle;
    this.tvWelcome = tvWelcome;
  }

  /**
   * Inflates with parent supplying layout parameters; the root is added to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.activity_privacy so ViewDataBinding builds the binding for this layout; the
   * component goes along unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, parent, attachToParent, component);
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and its XML layout
   * parameters are not applied.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  /**
   * Uses the default component to wrap a view already inflated from activity_privacy.
   */
  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for layout activity_privacy to this type.
   */
  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
