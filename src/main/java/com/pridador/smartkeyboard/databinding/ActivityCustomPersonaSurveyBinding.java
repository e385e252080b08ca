/*
 * Exposes the views of the activity_custom_persona_survey layout as typed final fields, and offers
 * static methods that either inflate that layout or attach to a view already inflated from it.
 * Each overload without a component argument fills in DataBindingUtil's default component and
 * forwards to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_custom_persona_survey. The concrete subclass
 * supplies the views, and this type only stores them.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

public abstract class ActivityCustomPersonaSurveyBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMask;

  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final CommonButton btnNext;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View progressBar;

  @NonNull
  public final FrameLayout progressWrap;

  @NonNull
  public final FrameLayout titleBar;

  /**
   * Stores each view in the field of the same name, so this argument order must match the order of
   * the casts in the subclass's super call. A swap between arguments of the same type, such as the
   * two plain View arguments bottomMask and progressBar, still compiles but wires the wrong view
   * to each field. _localFieldCount goes to ViewDataBinding, which sizes its observable-field
   * listener slots from it.
   */
  public ActivityCustomPersonaSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomMask, CommonBackButton btnBack, CommonButton btnNext,
      FrameLayout container, ImageView ivBg, View progressBar, FrameLayout progressWrap,
      FrameLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMask = bottomMask;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.container = container;
    this.ivBg = ivBg;
    this.progressBar = progressBar;
    this.progressWrap = progressWrap;
    this.titleBar = titleBar;
  }

  /**
   * Inflates with the default component; when attachToParent is true the inflated root is added to
   * parent, otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityCustomPersonaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomPersonaSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomPersonaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaSurveyBinding>inflateInternal(inflater, R.layout.activity_custom_persona_survey, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCustomPersonaSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaSurveyBinding>inflateInternal(inflater, R.layout.activity_custom_persona_survey, null, false, component);
  }

  /**
   * Wraps a view that is the root of an inflated activity_custom_persona_survey layout, using the
   * default component.
   */
  public static ActivityCustomPersonaSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomPersonaSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCustomPersonaSurveyBinding)bind(component, view, R.layout.activity_custom_persona_survey);
  }
}
