package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.entity.ModelItem;
import com.pridador.smartkeyboard.ui.view.FontWeightTextView;

/**
 * Data-binding base for item_model; the Impl subclass maps the views and holds the item variable.
 */
public abstract class ItemModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final FontWeightTextView tvModelName;

  @Bindable
  protected ModelItem mItem;

  /**
   * The Impl subclass hands in all three views from its mapped bindings.
   */
  public ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      ImageView ivSelect,
      FontWeightTextView tvModelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvModelName = tvModelName;
  }

  public abstract void setItem(@Nullable ModelItem item);

  @Nullable
  public ModelItem getItem() {
    // Null until setItem is called.
    return mItem;
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // In a list adapter, pass attachToRoot as false, because the list attaches the row itself.
    return ViewDataBinding.<ItemModelBinding>inflateInternal(inflater, R.layout.item_model, root, attachToRoot, component);
  }

  @NonNull
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root's layout_* attributes are not applied.
    return ViewDataBinding.<ItemModelBinding>inflateInternal(inflater, R.layout.item_model, null, false, component);
  }

  public static ItemModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_model.
    return (ItemModelBinding)bind(component, view, R.layout.item_model);
  }
}
