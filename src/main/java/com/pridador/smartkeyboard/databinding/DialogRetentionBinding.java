package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

/**
 * Data-binding base for dialog_retention; the Impl subclass maps the views.
 */
public abstract class DialogRetentionBinding extends ViewDataBinding {
  @NonNull
  public final TextView hour;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final TextView millisecond;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Parameters follow the field order (hour, ivClose, ivPay, ...), not the slot order the Impl
   * subclass reads them from. _localFieldCount is passed as 0 there.
   */
  public DialogRetentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hour,
      ImageView ivClose,
      ImageView ivPay,
      TextView millisecond,
      TextView min,
      TextView textView16,
      TextView textView18,
      TextView textView19,
      TextView textView21,
      TextView tvClose,
      TextView tvDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hour = hour;
    this.ivClose = ivClose;
    this.ivPay = ivPay;
    this.millisecond = millisecond;
    this.min = min;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvClose = tvClose;
    this.tvDiscount = tvDiscount;
  }

  @NonNull
  public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the inflater, so true needs a non-null root.
    return ViewDataBinding.<DialogRetentionBinding>inflateInternal(inflater, R.layout.dialog_retention, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no layout params are taken from one.
    return ViewDataBinding.<DialogRetentionBinding>inflateInternal(inflater, R.layout.dialog_retention, null, false, component);
  }

  public static DialogRetentionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRetentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from dialog_retention.
    return (DialogRetentionBinding)bind(component, view, R.layout.dialog_retention);
  }
}
