/*
 * Declares the view-holding base for the activity_accessibility layout. Five final fields keep the
 * animation view and four text views, and no view model variable exists. The inflate overloads all
 * end in inflateInternal with R.layout.activity_accessibility, while bind wraps a view that is
 * already inflated.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public abstract class ActivityAccessibilityBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0 because nothing
   * observable is bound.
   */
  public ActivityAccessibilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView anim, TextView cancel, TextView sure, TextView textView32,
      TextView textView33) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim = anim;
    this.cancel = cancel;
    this.sure = sure;
    this.textView32 = textView32;
    this.textView33 = textView33;
  }

  @NonNull
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and the binding is still
    // returned.
    return ViewDataBinding.<ActivityAccessibilityBinding>inflateInternal(inflater, R.layout.activity_accessibility, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccessibilityBinding>inflateInternal(inflater, R.layout.activity_accessibility, null, false, component);
  }

  public static ActivityAccessibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccessibilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for activity_accessibility is this type.
    return (ActivityAccessibilityBinding)bind(component, view, R.layout.activity_accessibility);
  }
}
