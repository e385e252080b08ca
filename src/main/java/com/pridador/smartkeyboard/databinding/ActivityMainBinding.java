/*
 * Declares typed references to the views of the activity_main layout and a bindable MainViewModel
 * slot, and leaves the wiring to a concrete subclass. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main. When no binding component
 * is given, these methods use DataBindingUtil's default. A subclass constructor must supply the
 * views in this constructor's exact parameter order, and its setViewModel implementation fills
 * mViewModel.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout findKeyboard;

  @NonNull
  public final FrameLayout flBehind;

  @NonNull
  public final FrameLayout flFront;

  @NonNull
  public final Group gpHomeSku;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseSku;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivOpenAd;

  @NonNull
  public final ImageView ivOpenSku;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout llFree;

  @NonNull
  public final LottieAnimationView lottieFree;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final ImageView profileArrow;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ConstraintLayout profileMode;

  @NonNull
  public final ConstraintLayout screenHelp;

  @NonNull
  public final TextView someId;

  @NonNull
  public final View tempView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHomeSku;

  @NonNull
  public final TextView tvHomeSkuPrice;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView view;

  @NonNull
  public final View view6;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Stores each view exactly as passed. The parameters are positional and many share a type, so
   * swapping two views of the same type still compiles but binds the wrong view. _localFieldCount
   * tells the base class how many observable fields it may register.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout findKeyboard, FrameLayout flBehind, FrameLayout flFront, Group gpHomeSku,
      View guideLine, ImageView imageView15, ImageView imageView16, ImageView imageView8,
      ImageView imageView9, ImageView ivClose, ImageView ivCloseSku, ImageView ivModel,
      ImageView ivOpenAd, ImageView ivOpenSku, ImageView ivSetting, ImageView ivVip,
      ConstraintLayout llFree, LottieAnimationView lottieFree, ConstraintLayout main,
      TextView openWechat, ImageView profileArrow, ImageView profileIcon,
      ConstraintLayout profileMode, ConstraintLayout screenHelp, TextView someId, View tempView,
      TextView textView4, TextView tvGet, TextView tvHomeSku, TextView tvHomeSkuPrice,
      TextView tvModel, TextView tvProfile, TextView tvText, ImageView view, View view6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findKeyboard = findKeyboard;
    this.flBehind = flBehind;
    this.flFront = flFront;
    this.gpHomeSku = gpHomeSku;
    this.guideLine = guideLine;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.ivClose = ivClose;
    this.ivCloseSku = ivCloseSku;
    this.ivModel = ivModel;
    this.ivOpenAd = ivOpenAd;
    this.ivOpenSku = ivOpenSku;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.llFree = llFree;
    this.lottieFree = lottieFree;
    this.main = main;
    this.openWechat = openWechat;
    this.profileArrow = profileArrow;
    this.profileIcon = profileIcon;
    this.profileMode = profileMode;
    this.screenHelp = screenHelp;
    this.someId = someId;
    this.tempView = tempView;
    this.textView4 = textView4;
    this.tvGet = tvGet;
    this.tvHomeSku = tvHomeSku;
    this.tvHomeSkuPrice = tvHomeSkuPrice;
    this.tvModel = tvModel;
    this.tvProfile = tvProfile;
    this.tvText = tvText;
    this.view = view;
    this.view6 = view6;
  }

  /**
   * Returns the last value given to setViewModel, which may be null.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so that the subclass can store the value and set its own dirty flags.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Inflates without a parent, delegating to the component overload below with root null and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters; with true, the inflated
   * layout is added to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method, passing the activity_main layout id so
   * that the library creates the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes it is the root of an activity_main
   * layout.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
