/*
 * Declares the data-binding holder for item_new_social_result, exposing an ImageView and a
 * TextView. The inflate and bind overloads without a component supply DataBindingUtil's default
 * one and forward to the deprecated component-taking forms, which pass this layout ID to
 * ViewDataBinding; the data-binding mapper builds the instance, and ItemNewSocialResultBindingImpl
 * supplies the view lookup.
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

public abstract class ItemNewSocialResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badResult;

  @NonNull
  public final TextView tvResult;

  /**
   * The Impl passes the ImageView before the TextView, matching this parameter order, and zero for
   * _localFieldCount since no observable fields exist.
   */
  public ItemNewSocialResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badResult, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badResult = badResult;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves the binding class from the layout ID rather
    // than from this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_social_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_new_social_result, null, false, component);
  }

  public static ItemNewSocialResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewSocialResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout, because the base bind
    // selects the binding class by layout ID.
    return (ItemNewSocialResultBinding)bind(component, view, R.layout.item_new_social_result);
  }
}
