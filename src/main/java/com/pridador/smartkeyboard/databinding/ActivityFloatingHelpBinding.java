/*
 * Gives typed access to the views of the activity_floating_help layout, among them a Lottie
 * animation view and a ToolBar, and provides static methods to inflate that layout or attach to an
 * existing view. The overloads without a component argument add DataBindingUtil's default
 * component and forward to deprecated overloads. Those call ViewDataBinding's inflateInternal or
 * bind with R.layout.activity_floating_help. Every field is final and set once in the constructor
 * from views supplied by the concrete subclass.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;

public abstract class ActivityFloatingHelpBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ToolBar toolbar;

  /**
   * The three TextView parameters openWechat, textView11 and textView12 share a type, so their
   * order must stay aligned with the subclass's super call; otherwise the fields point at the
   * wrong text views with no compile error.
   */
  public ActivityFloatingHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieGuide, ConstraintLayout main, TextView openWechat,
      TextView textView11, TextView textView12, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieGuide = lottieGuide;
    this.main = main;
    this.openWechat = openWechat;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.toolbar = toolbar;
  }

  /**
   * Passes attachToParent to the inflater: true adds the inflated root to parent, while false only
   * uses parent's layout parameters.
   */
  @NonNull
  public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityFloatingHelpBinding>inflateInternal(inflater, R.layout.activity_floating_help, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent, so the root's layout parameters from the XML are not applied
   * until the caller adds the root to a container.
   */
  @NonNull
  @Deprecated
  public static ActivityFloatingHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFloatingHelpBinding>inflateInternal(inflater, R.layout.activity_floating_help, null, false, component);
  }

  public static ActivityFloatingHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which looks up the binding for view by the given
   * layout id.
   */
  @Deprecated
  public static ActivityFloatingHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFloatingHelpBinding)bind(component, view, R.layout.activity_floating_help);
  }
}
