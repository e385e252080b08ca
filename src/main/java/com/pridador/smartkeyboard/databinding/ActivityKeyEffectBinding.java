package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.view.seekbar.KeyboardEffectSlider;

/**
 * Data-binding base for activity_key_effect; the Impl subclass maps the views.
 */
public abstract class ActivityKeyEffectBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardEffectSlider sliderSound;

  @NonNull
  public final KeyboardEffectSlider sliderVibration;

  @NonNull
  public final Switch swSound;

  @NonNull
  public final Switch swVibration;

  @NonNull
  public final ToolBar toolbar;

  /**
   * The subclass passes in views it has already located in the layout. _localFieldCount is the
   * number of observables it tracks.
   */
  public ActivityKeyEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardEffectSlider sliderSound,
      KeyboardEffectSlider sliderVibration,
      Switch swSound,
      Switch swVibration,
      ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderSound = sliderSound;
    this.sliderVibration = sliderVibration;
    this.swSound = swSound;
    this.swVibration = swVibration;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil. The deprecated overload below takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityKeyEffectBinding>inflateInternal(inflater, R.layout.activity_key_effect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeyEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<ActivityKeyEffectBinding>inflateInternal(inflater, R.layout.activity_key_effect, null, false, component);
  }

  public static ActivityKeyEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_key_effect layout, or no binding of this
    // type comes back.
    return (ActivityKeyEffectBinding)bind(component, view, R.layout.activity_key_effect);
  }
}
