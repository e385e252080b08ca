/*
 * Abstract data-binding type for the keyboard_auto_collect_user_info layout, which exposes five
 * child views as final fields. The static inflate and bind overloads all pass that layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. When the caller gives no component,
 * they use DataBindingUtil's default component. Because the class is abstract, these factories
 * return an instance of a subclass.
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

public abstract class KeyboardAutoCollectUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoCollectTips;

  @NonNull
  public final TextView autoCollectTitle;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final ImageView imageAutoCollect;

  /**
   * Passes the binding component, the root and the count of observable local fields on to
   * ViewDataBinding, and stores the five views as given.
   */
  public KeyboardAutoCollectUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView autoCollectTips, TextView autoCollectTitle,
      TextView btnCancel, TextView btnJump, ImageView imageAutoCollect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoCollectTips = autoCollectTips;
    this.autoCollectTitle = autoCollectTitle;
    this.btnCancel = btnCancel;
    this.btnJump = btnJump;
    this.imageAutoCollect = imageAutoCollect;
  }

  @NonNull
  public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so the two paths
    // behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds in one call.
    return ViewDataBinding.<KeyboardAutoCollectUserInfoBinding>inflateInternal(inflater, R.layout.keyboard_auto_collect_user_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KeyboardAutoCollectUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeyboardAutoCollectUserInfoBinding>inflateInternal(inflater, R.layout.keyboard_auto_collect_user_info, null, false, component);
  }

  @NonNull
  public static KeyboardAutoCollectUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyboardAutoCollectUserInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on this layout id resolving to a binding of this type.
    return (KeyboardAutoCollectUserInfoBinding)bind(component, view, R.layout.keyboard_auto_collect_user_info);
  }
}
