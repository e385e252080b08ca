/*
 * Holds a reference to the single child text view of the item_scene_recommend layout and offers
 * static factories to inflate that layout or attach to a view already inflated from it. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.item_scene_recommend; the
 * bind overloads resolve the binding through the library's bind by that layout id. Overloads
 * without a component argument use DataBindingUtil's default component.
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

public abstract class ItemSceneRecommendBinding extends ViewDataBinding {
  @NonNull
  public final TextView clItem;

  /**
   * The concrete subclass supplies clItem after mapping the inflated tree; the field is final and
   * set only here.
   */
  public ItemSceneRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
  }

  @NonNull
  public static ItemSceneRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot follow LayoutInflater.inflate; with attachToRoot false the view
    // is created but left unattached.
    return ViewDataBinding.<ItemSceneRecommendBinding>inflateInternal(inflater, R.layout.item_scene_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSceneRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSceneRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent ignores the root's XML layout parameters, so the caller sets them
    // when adding the view.
    return ViewDataBinding.<ItemSceneRecommendBinding>inflateInternal(inflater, R.layout.item_scene_recommend, null, false, component);
  }

  public static ItemSceneRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSceneRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_scene_recommend, so the view must be the root of that layout
    // for the cast to hold.
    return (ItemSceneRecommendBinding)bind(component, view, R.layout.item_scene_recommend);
  }
}
