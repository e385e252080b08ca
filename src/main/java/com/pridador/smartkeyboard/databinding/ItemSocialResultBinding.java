/*
 * Declares the data-binding form of the item_social_result layout: an abstract ViewDataBinding
 * that exposes an ImageView and a TextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout resource. bind goes through
 * ViewDataBinding.bind, which returns the concrete subclass. The overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent.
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

public abstract class ItemSocialResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badResult;

  @NonNull
  public final TextView tvResult;

  /**
   * The subclass passes in views it has already located. _localFieldCount is forwarded to
   * ViewDataBinding, and the subclass passes 0 because it observes no fields.
   */
  public ItemSocialResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badResult, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badResult = badResult;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload with the default component, which inflates
    // with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses R.layout.item_social_result to inflate and bind in one step. It returns
    // a binding typed as this class.
    return ViewDataBinding.<ItemSocialResultBinding>inflateInternal(inflater, R.layout.item_social_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSocialResultBinding>inflateInternal(inflater, R.layout.item_social_result, null, false, component);
  }

  public static ItemSocialResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSocialResultBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a generic binding for the layout id. The cast is needed to hand
    // back this class.
    return (ItemSocialResultBinding)bind(component, view, R.layout.item_social_result);
  }
}
