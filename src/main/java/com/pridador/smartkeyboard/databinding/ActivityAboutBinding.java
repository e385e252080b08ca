/*
 * Declares the view-holding base for the activity_about layout. Each final field keeps one view
 * found in that layout, and mViewModel keeps the AboutViewModel bound to it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_about, so each one
 * returns a binding for that one layout. The bind overloads instead wrap a view that already
 * exists. A subclass supplies setViewModel and the binding logic.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.AboutViewModel;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final CardView imageView12;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView version;

  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The view arguments must already be the views of activity_about; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass may register listeners for.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView imageView12, LinearLayout llPrivacy, LinearLayout llUser,
      ConstraintLayout main, TextView textView7, ToolBar toolbar, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView12 = imageView12;
    this.llPrivacy = llPrivacy;
    this.llUser = llUser;
    this.main = main;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.version = version;
  }

  public abstract void setViewModel(@Nullable AboutViewModel viewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and the binding is still
    // returned.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_about; the cast in the other bind assumes the
   * binding registered for that layout id is this type.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
