/*
 * Holds direct references to the three child views of the item_scene layout and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_scene, and every bind
 * overload resolves the binding through the library's bind by layout id. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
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

public abstract class ItemSceneBinding extends ViewDataBinding {
  @NonNull
  public final TextView clItem;

  @NonNull
  public final TextView newItem;

  @NonNull
  public final ImageView noneItem;

  /**
   * Called from the concrete subclass with views it has already located in the inflated tree; they
   * are stored in final fields and are not changed afterwards.
   */
  public ItemSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clItem, TextView newItem, ImageView noneItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.newItem = newItem;
    this.noneItem = noneItem;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments behave as in LayoutInflater.inflate, and the returned
    // object is whatever binding the library creates for R.layout.item_scene.
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout parameters from XML are not applied and the view is not
    // attached; the caller must add it to a parent itself.
    return ViewDataBinding.<ItemSceneBinding>inflateInternal(inflater, R.layout.item_scene, null, false, component);
  }

  public static ItemSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by R.layout.item_scene, so the view passed in must be the root of that
    // layout for the cast to match.
    return (ItemSceneBinding)bind(component, view, R.layout.item_scene);
  }
}
