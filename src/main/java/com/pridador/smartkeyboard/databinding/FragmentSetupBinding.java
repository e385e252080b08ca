/*
 * Defines the abstract binding for the setup screen, which holds six views from
 * R.layout.fragment_setup as final fields and keeps the current SetupViewModel in a bindable
 * field. The static inflate and bind methods create an instance, either by inflating the layout or
 * by wrapping a view that is already inflated. The concrete subclass resolves the views, passes
 * them in through the constructor and decides how the model is applied to them.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.FontWeightTextView;
import com.pridador.smartkeyboard.ui.viewmodel.SetupViewModel;

/**
 * Holds the views of R.layout.fragment_setup by field and the bindable SetupViewModel; the
 * concrete subclass does the actual binding.
 */
public abstract class FragmentSetupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final FontWeightTextView tvFindKeyboard;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final VideoView video;

  @Bindable
  protected SetupViewModel mSetupViewModel;

  /**
   * The subclass resolves these views before calling; _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it.
   */
  public FragmentSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFree, LottieAnimationView lottieGuide, TextView textView8,
      FontWeightTextView tvFindKeyboard, TextView tvOpen, VideoView video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFree = ivFree;
    this.lottieGuide = lottieGuide;
    this.textView8 = textView8;
    this.tvFindKeyboard = tvFindKeyboard;
    this.tvOpen = tvOpen;
    this.video = video;
  }

  /**
   * Implementations must store the argument in mSetupViewModel, or getSetupViewModel will not
   * return it; null is accepted.
   */
  public abstract void setSetupViewModel(@Nullable SetupViewModel setupViewModel);

  @Nullable
  public SetupViewModel getSetupViewModel() {
    return mSetupViewModel;
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so every inflate overload ends up in
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root is null and attachToRoot false, and the returned root view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false fixed here, so only the four-argument form can attach the
    // view to a parent.
    return ViewDataBinding.<FragmentSetupBinding>inflateInternal(inflater, R.layout.fragment_setup, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetupBinding>inflateInternal(inflater, R.layout.fragment_setup, root, attachToRoot, component);
  }

  public static FragmentSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from R.layout.fragment_setup, because that
    // layout id selects the binding type.
    return (FragmentSetupBinding)bind(component, view, R.layout.fragment_setup);
  }
}
