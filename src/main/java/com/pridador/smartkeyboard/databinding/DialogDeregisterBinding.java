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
 * Data-binding base for dialog_deregister; the Impl subclass maps the views.
 */
public abstract class DialogDeregisterBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView sure;

  /**
   * _localFieldCount is the number of observable fields tracked; the Impl subclass passes 0 for
   * this layout.
   */
  public DialogDeregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel,
      TextView sure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.sure = sure;
  }

  @NonNull
  public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the inflater unchanged, so a true value needs a non-null root.
    return ViewDataBinding.<DialogDeregisterBinding>inflateInternal(inflater, R.layout.dialog_deregister, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No root is given, so no layout params come from a parent.
    return ViewDataBinding.<DialogDeregisterBinding>inflateInternal(inflater, R.layout.dialog_deregister, null, false, component);
  }

  public static DialogDeregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from dialog_deregister.
    return (DialogDeregisterBinding)bind(component, view, R.layout.dialog_deregister);
  }
}
