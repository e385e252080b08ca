package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.KeyboardSettingViewModel;

/**
 * Data-binding base for activity_keyboard_setting; the Impl subclass maps the views and holds the viewModel variable.
 */
public abstract class ActivityKeyboardSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Null until setViewModel is called. Read back through getViewModel.
   */
  @Bindable
  protected KeyboardSettingViewModel mViewModel;

  /**
   * The subclass passes in views it has already located. The viewModel is not part of
   * construction.
   */
  public ActivityKeyboardSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBirthday,
      LinearLayout llKeyboard,
      LinearLayout llSex,
      ConstraintLayout main,
      ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBirthday = llBirthday;
    this.llKeyboard = llKeyboard;
    this.llSex = llSex;
    this.main = main;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted and clears the model.
   */
  public abstract void setViewModel(@Nullable KeyboardSettingViewModel viewModel);

  @Nullable
  public KeyboardSettingViewModel getViewModel() {
    // Returns whatever was last set, including null.
    return mViewModel;
  }

  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<ActivityKeyboardSettingBinding>inflateInternal(inflater, R.layout.activity_keyboard_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent for layout params.
    return ViewDataBinding.<ActivityKeyboardSettingBinding>inflateInternal(inflater, R.layout.activity_keyboard_setting, null, false, component);
  }

  public static ActivityKeyboardSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyboardSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_keyboard_setting layout.
    return (ActivityKeyboardSettingBinding)bind(component, view, R.layout.activity_keyboard_setting);
  }
}
