/*
 * Declares the data-binding holder for the item_new_optimize layout, which exposes one TextView.
 * The inflate and bind overloads without a component add DataBindingUtil's default component and
 * forward to the component-taking versions, which pass the layout ID to ViewDataBinding; the
 * data-binding mapper creates the concrete object, and ItemNewOptimizeBindingImpl fills the field.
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

import com.pridador.smartkeyboard.R;

public abstract class ItemNewOptimizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * Subclasses pass the views found in the inflated tree; _localFieldCount is how many observable
   * fields the base class tracks, and the Impl passes zero.
   */
  public ItemNewOptimizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_optimize, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_optimize, null, false, component);
  }

  public static ItemNewOptimizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewOptimizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_new_optimize, since the base bind picks the
    // binding class by this layout ID.
    return (ItemNewOptimizeBinding)bind(component, view, R.layout.item_new_optimize);
  }
}
