/*
 * Declares the data-binding holder for item_optimize, exposing the LinearLayout root as llOptimize
 * and a TextView. The inflate and bind overloads without a component supply DataBindingUtil's
 * default one and forward to the component-taking forms, which hand this layout ID to
 * ViewDataBinding; the data-binding mapper returns the concrete ItemOptimizeBindingImpl instance.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class ItemOptimizeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOptimize;

  @NonNull
  public final TextView tvText;

  /**
   * Arguments arrive in llOptimize, tvText order; the Impl takes them from slots 0 and 1 of its
   * mapped array.
   */
  public ItemOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llOptimize, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOptimize = llOptimize;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_optimize, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving placement to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_optimize, null, false, component);
  }

  public static ItemOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting works only for views from item_optimize, since the base bind chooses the binding
    // class by layout ID.
    return (ItemOptimizeBinding)bind(component, view, R.layout.item_optimize);
  }
}
