/*
 * Typed handle for the settings layout, exposing its header card and images, a container row for
 * each settings entry, the toolbar, the root and the logout text, plus a bindable
 * SettingViewModel. Every inflate and bind overload targets the single layout resource
 * activity_setting. The data binding library builds the concrete subclass, which supplies all
 * fourteen views to the constructor and implements setViewModel.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CardView header;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout ll110;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCallMe;

  @NonNull
  public final LinearLayout llDeregister;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llKeyboardSetting;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final TextView tvLogout;

  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Fourteen view parameters follow the three base arguments. Many share the LinearLayout type, so
   * the compiler cannot catch a mismatch if their order changes here but not in the subclass call.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView header, ImageView ivHeader, ImageView ivVip, LinearLayout linearLayout,
      LinearLayout ll110, LinearLayout llAbout, LinearLayout llCallMe, LinearLayout llDeregister,
      LinearLayout llEvaluate, LinearLayout llFeedback, LinearLayout llKeyboardSetting,
      ConstraintLayout main, ToolBar toolbar, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivHeader = ivHeader;
    this.ivVip = ivVip;
    this.linearLayout = linearLayout;
    this.ll110 = ll110;
    this.llAbout = llAbout;
    this.llCallMe = llCallMe;
    this.llDeregister = llDeregister;
    this.llEvaluate = llEvaluate;
    this.llFeedback = llFeedback;
    this.llKeyboardSetting = llKeyboardSetting;
    this.main = main;
    this.toolbar = toolbar;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload lets a caller pass
    // another one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from activity_setting; the cast matches the binding
    // type the library creates for that layout.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }

  /**
   * Each concrete subclass decides how a new model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // A plain read of the field, with no locking; returns the last model stored, or null.
    return mViewModel;
  }
}
