/*
 * Typed handle for the time picker layout, holding its text, picker, back and save views plus a
 * bindable SelectTimeViewModel reference. Every inflate and bind overload targets
 * activity_select_time. The library instantiates the concrete subclass, which resolves the views
 * and implements setViewModel. getViewModel reads back whatever that setter last stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TimerPickerView;
import com.pridador.smartkeyboard.ui.viewmodel.SelectTimeViewModel;

public abstract class ActivitySelectTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataText;

  @NonNull
  public final TimerPickerView dataView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected SelectTimeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class allocates for watched
   * fields.
   */
  public ActivitySelectTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataText, TimerPickerView dataView, ImageView ivBack, ConstraintLayout main,
      TextView save, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataText = dataText;
    this.dataView = dataView;
    this.ivBack = ivBack;
    this.main = main;
    this.save = save;
    this.textView3 = textView3;
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectTimeBinding>inflateInternal(inflater, R.layout.activity_select_time, null, false, component);
  }

  public static ActivitySelectTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectTimeBinding)bind(component, view, R.layout.activity_select_time);
  }

  /**
   * Abstract so the concrete binding can mark itself dirty and request a rebind when the model
   * changes, rather than only storing it.
   */
  public abstract void setViewModel(@Nullable SelectTimeViewModel viewModel);

  @Nullable
  public SelectTimeViewModel getViewModel() {
    // Returns the stored reference as is, so it is null before any model is set.
    return mViewModel;
  }
}
