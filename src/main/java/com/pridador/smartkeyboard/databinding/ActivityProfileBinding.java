/*
 * Typed handle for the activity_profile layout. It holds nine final view references and a
 * ProfileViewModel slot. Instances come from the static inflate or bind methods, which pass
 * R.layout.activity_profile to ViewDataBinding. The concrete subclass then supplies the found
 * views through the constructor. Writing the view model is abstract here, and reading it back goes
 * through getViewModel.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.LeftSwipeMenuRecyclerView;
import com.pridador.smartkeyboard.ui.viewmodel.ProfileViewModel;

/**
 * All view fields are final and set only by the constructor, so a subclass must find every view
 * before calling it.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView profileAdd;

  @NonNull
  public final ImageView profileBack;

  @NonNull
  public final TextView profileClose;

  @NonNull
  public final LinearLayout profileEmpty;

  @NonNull
  public final TextView profileEmptyAdd;

  @NonNull
  public final LeftSwipeMenuRecyclerView profileRecycler;

  @NonNull
  public final TextView profileTitle;

  @NonNull
  public final ConstraintLayout profileView;

  /**
   * The subclass's setViewModel writes this field; it stays null until then.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The views map to fields by position. main and profileView are both ConstraintLayout, so
   * swapping those two arguments would compile and still bind the wrong views.
   */
  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main, ImageView profileAdd, ImageView profileBack, TextView profileClose,
      LinearLayout profileEmpty, TextView profileEmptyAdd,
      LeftSwipeMenuRecyclerView profileRecycler, TextView profileTitle,
      ConstraintLayout profileView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
    this.profileAdd = profileAdd;
    this.profileBack = profileBack;
    this.profileClose = profileClose;
    this.profileEmpty = profileEmpty;
    this.profileEmptyAdd = profileEmptyAdd;
    this.profileRecycler = profileRecycler;
    this.profileTitle = profileTitle;
    this.profileView = profileView;
  }

  /**
   * The subclass decides whether a new model also marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, possibly null.
   */
  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, via the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads are deprecated and end in inflateInternal with the
    // activity_profile layout id.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a tree whose top-level layout params are not resolved
    // against a parent.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_profile, the layout id handed to
    // ViewDataBinding.bind.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
