/*
 * Declares the typed view fields for the fragment_keyboard_manage data-binding layout, plus static
 * entry points for it. The inflate overloads go through ViewDataBinding.inflateInternal and the
 * bind overloads through ViewDataBinding.bind, both with R.layout.fragment_keyboard_manage. The
 * library returns the matching concrete class, FragmentKeyboardManageBindingImpl. That subclass
 * fills the six fields through this constructor, matching them by argument position.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridador.smartkeyboard.R;

/**
 * Abstract; view mapping and rebinding are done in FragmentKeyboardManageBindingImpl.
 */
public abstract class FragmentKeyboardManageBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final TextView btnDone;

  public final ImageView ivLogo;

  public final TabLayout tabLayout;

  public final TextView tvSubtitle;

  public final ViewPager2 viewPager;

  /**
   * FragmentKeyboardManageBindingImpl passes 0 for _localFieldCount and supplies the views in
   * exactly this parameter order.
   */
  public FragmentKeyboardManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView btnDone, ImageView ivLogo,
      TabLayout tabLayout, TextView tvSubtitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.ivLogo = ivLogo;
    this.tabLayout = tabLayout;
    this.tvSubtitle = tvSubtitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentKeyboardManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding built with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKeyboardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeyboardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The returned binding must be the class registered for fragment_keyboard_manage, which
    // extends this type.
    return ViewDataBinding.<FragmentKeyboardManageBinding>inflateInternal(inflater, R.layout.fragment_keyboard_manage, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentKeyboardManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree is not attached anywhere.
    return ViewDataBinding.<FragmentKeyboardManageBinding>inflateInternal(inflater, R.layout.fragment_keyboard_manage, null, false, component);
  }

  public static FragmentKeyboardManageBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKeyboardManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding chosen for this layout id extends
    // FragmentKeyboardManageBinding.
    return (FragmentKeyboardManageBinding)bind(component, view, R.layout.fragment_keyboard_manage);
  }
}
