/*
 * Abstract holder for the polish item layout under the data binding library. It keeps its one
 * child view as a field. It routes every bind and inflate call, with or without an explicit
 * component, to the library helpers with this layout's id and casts the result to this type.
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

public abstract class ItemPolishBinding extends ViewDataBinding {
  @NonNull
  public final TextView clItem;

  /**
   * _localFieldCount goes straight to the library. Subclasses supply clItem already cast from
   * their slot array.
   */
  public ItemPolishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
  }

  public static ItemPolishBinding bind(@NonNull View view) {
    // Delegates with the library's default component. The other overloads without a component do
    // the same.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPolishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPolishBinding)bind(component, view, R.layout.item_polish);
  }

  @NonNull
  public static ItemPolishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPolishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPolishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with this layout id, so the library
    // picks the matching binding class.
    return (ItemPolishBinding)inflateInternal(inflater, R.layout.item_polish, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPolishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPolishBinding)inflateInternal(inflater, R.layout.item_polish, null, false, component);
  }
}
