/*
 * Exposes four id-bearing views of the activity_main_container layout as typed final fields: a
 * BottomNavBar, a FrameLayout container, a background ImageView and a mask View. Static inflate
 * and bind methods build the binding for that layout or attach it to an existing view. The plain
 * overloads supply DataBindingUtil's default component and forward to deprecated overloads, which
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.nav.BottomNavBar;

public abstract class ActivityMainContainerBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavBar bottomNavBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final View personaExpandBottomMask;

  /**
   * Assigns the views by position, so the subclass must pass them in the order bottomNavBar,
   * container, ivBg, personaExpandBottomMask. _localFieldCount is forwarded so ViewDataBinding can
   * size its observer slots.
   */
  public ActivityMainContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomNavBar bottomNavBar, FrameLayout container, ImageView ivBg,
      View personaExpandBottomMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavBar = bottomNavBar;
    this.container = container;
    this.ivBg = ivBg;
    this.personaExpandBottomMask = personaExpandBottomMask;
  }

  /**
   * Uses parent for layout parameters and, only when attachToParent is true, adds the inflated
   * root to it.
   */
  @NonNull
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached from any parent with the default component, the same as inflate(inflater,
   * null, false, component).
   */
  @NonNull
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainContainerBinding>inflateInternal(inflater, R.layout.activity_main_container, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainContainerBinding>inflateInternal(inflater, R.layout.activity_main_container, null, false, component);
  }

  /**
   * Binds to a view inflated from activity_main_container, using the default component.
   */
  public static ActivityMainContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainContainerBinding)bind(component, view, R.layout.activity_main_container);
  }
}
