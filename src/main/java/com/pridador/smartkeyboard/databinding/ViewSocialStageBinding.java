/*
 * Declares the data-binding type for the social stage layout, holding six typed views: an
 * ImageView, an EffectSlider, three TextViews and a ConstraintLayout. Instances are never built by
 * a constructor call here; the static inflate and bind methods pass R.layout.view_social_stage to
 * ViewDataBinding and DataBindingUtil, which return the instance. Each overload without a
 * component argument uses DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.seekbar.EffectSlider;

public abstract class ViewSocialStageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final EffectSlider sliderStage;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final ConstraintLayout view8;

  /**
   * Being abstract, this constructor can only run from a subclass that has already resolved the
   * views; _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged.
   */
  public ViewSocialStageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRef, EffectSlider sliderStage, TextView tvEnd, TextView tvMiddle,
      TextView tvStart, ConstraintLayout view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRef = ivRef;
    this.sliderStage = sliderStage;
    this.tvEnd = tvEnd;
    this.tvMiddle = tvMiddle;
    this.tvStart = tvStart;
    this.view8 = view8;
  }

  @NonNull
  public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The data-binding library picks the binding class from the layout ID; parent and
    // attachToParent are passed through unchanged, so attaching follows the usual LayoutInflater
    // rules.
    return ViewDataBinding.<ViewSocialStageBinding>inflateInternal(inflater, R.layout.view_social_stage, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ViewSocialStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSocialStageBinding>inflateInternal(inflater, R.layout.view_social_stage, null, false, component);
  }

  /**
   * Uses the default component, so this and bind(view, component) give the same result when no
   * custom component is set.
   */
  public static ViewSocialStageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSocialStageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the library returns a ViewSocialStageBinding for a view inflated from
    // view_social_stage.
    return (ViewSocialStageBinding)bind(component, view, R.layout.view_social_stage);
  }
}
