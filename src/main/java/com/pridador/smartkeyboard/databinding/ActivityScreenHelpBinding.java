/*
 * Typed handle for the help screen layout: inflating or binding the layout gives an instance whose
 * final fields point at its views, so callers reach the toolbar, animation view, tip container and
 * text views without lookups. Each static inflate and bind overload passes the same layout
 * resource to the data binding library. The library chooses the concrete subclass, which fills the
 * fields through the constructor. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;

public abstract class ActivityScreenHelpBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final LinearLayout tvTips;

  /**
   * Only stores the view references it receives; the subclass resolves them from the inflated
   * hierarchy. _localFieldCount tells the base class how many observable fields it may watch.
   */
  public ActivityScreenHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieGuide, ConstraintLayout main, TextView openWechat,
      TextView textView10, TextView textView11, ToolBar toolbar, LinearLayout tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieGuide = lottieGuide;
    this.main = main;
    this.openWechat = openWechat;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.toolbar = toolbar;
    this.tvTips = tvTips;
  }

  /**
   * When attachToRoot is true the new hierarchy is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenHelpBinding>inflateInternal(inflater, R.layout.activity_screen_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScreenHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<ActivityScreenHelpBinding>inflateInternal(inflater, R.layout.activity_screen_help, null, false, component);
  }

  public static ActivityScreenHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_screen_help; the library looks up the binding
    // type for that layout, so the cast matches.
    return (ActivityScreenHelpBinding)bind(component, view, R.layout.activity_screen_help);
  }
}
