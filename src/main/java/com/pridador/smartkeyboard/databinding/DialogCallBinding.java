package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

/**
 * Data-binding base for dialog_call; the Impl subclass maps the views.
 */
public abstract class DialogCallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final LinearLayout wxView;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the Impl subclass passes 0.
   */
  public DialogCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout phoneView,
      LinearLayout wxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneView = phoneView;
    this.wxView = wxView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot goes straight to the inflater here.
    return ViewDataBinding.<DialogCallBinding>inflateInternal(inflater, R.layout.dialog_call, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from one.
    return ViewDataBinding.<DialogCallBinding>inflateInternal(inflater, R.layout.dialog_call, null, false, component);
  }

  public static DialogCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from dialog_call.
    return (DialogCallBinding)bind(component, view, R.layout.dialog_call);
  }
}
