/*
 * Offers typed, final references to the views of the setup-info screen: a background ImageView, a
 * title bar with a back button, a SetupStepIndicator, a ViewPager2 and a LottieAnimationView. All
 * six factories end in inflateInternal or the base bind with R.layout.activity_setup_info. The
 * non-deprecated ones simply add DataBindingUtil's default component. The subclass resolves the
 * views and passes them to the constructor in its fixed parameter order.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;
import com.pridador.smartkeyboard.ui.view.setup.SetupStepIndicator;

public abstract class ActivitySetupInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView lottieKeyboardGeneration;

  @NonNull
  public final SetupStepIndicator stepIndicator;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Does nothing besides storing references. Any listener, adapter or animation setup on these
   * views has to happen after construction, through the public fields.
   */
  public ActivitySetupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBackButton btnBack, ImageView ivBg, LottieAnimationView lottieKeyboardGeneration,
      SetupStepIndicator stepIndicator, FrameLayout titleBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivBg = ivBg;
    this.lottieKeyboardGeneration = lottieKeyboardGeneration;
    this.stepIndicator = stepIndicator;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * attachToRoot has LayoutInflater's meaning: true adds the tree to root, and false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ActivitySetupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent, which suits setting the returned root as an activity's
   * content.
   */
  @NonNull
  public static ActivitySetupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetupInfoBinding>inflateInternal(inflater, R.layout.activity_setup_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySetupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetupInfoBinding>inflateInternal(inflater, R.layout.activity_setup_info, null, false, component);
  }

  /**
   * Reuses an existing inflated view instead of creating one. The cast narrows the base result to
   * this binding type.
   */
  @Deprecated
  @NonNull
  public static ActivitySetupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetupInfoBinding)bind(component, view, R.layout.activity_setup_info);
  }
}
