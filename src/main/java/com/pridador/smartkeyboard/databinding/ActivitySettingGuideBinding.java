package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

/**
 * Data-binding base for activity_setting_guide; the Impl subclass maps the views.
 */
public abstract class ActivitySettingGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  /**
   * The subclass passes in tv_tips already located. _localFieldCount is the number of observables
   * it tracks.
   */
  public ActivitySettingGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingGuideBinding>inflateInternal(inflater, R.layout.activity_setting_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<ActivitySettingGuideBinding>inflateInternal(inflater, R.layout.activity_setting_guide, null, false, component);
  }

  public static ActivitySettingGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_setting_guide layout.
    return (ActivitySettingGuideBinding)bind(component, view, R.layout.activity_setting_guide);
  }
}
