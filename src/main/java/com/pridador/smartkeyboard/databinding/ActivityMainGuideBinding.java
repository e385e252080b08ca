/*
 * Gives typed access to the views of the activity_main_guide layout and a slot for a
 * MainViewModel. The static inflate and bind methods resolve the layout id and pass the work to
 * ViewDataBinding. The concrete subclass then picks which mapped view feeds each final field
 * through the constructor below. Storing the view model is left to the subclass's setViewModel,
 * and getViewModel reads back whatever was stored there.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.FontWeightTextView;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel;

/**
 * Subclasses supply every view once, through the constructor. The fields are final, so a view
 * reference cannot be swapped after construction.
 */
public abstract class ActivityMainGuideBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final CardView imageView3;

  @NonNull
  public final ImageView ivCopy1;

  @NonNull
  public final ImageView ivCopy2;

  @NonNull
  public final ImageView ivGuide6;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView openWechat;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final FontWeightTextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ToolBar toolbar;

  @NonNull
  public final FontWeightTextView tvGuide1;

  @NonNull
  public final FontWeightTextView tvGuide2;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewGuide;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The views are copied into the fields
   * one-to-one, so a caller must pass them in exactly this parameter order, or fields of the same
   * type, such as the four plain View slots, end up swapped without any error.
   */
  public ActivityMainGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, CardView imageView3, ImageView ivCopy1, ImageView ivCopy2,
      ImageView ivGuide6, ConstraintLayout main, TextView openWechat, TextView textView4,
      FontWeightTextView textView5, TextView textView6, ToolBar toolbar,
      FontWeightTextView tvGuide1, FontWeightTextView tvGuide2, View view, View view2,
      View viewBg, View viewGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.imageView3 = imageView3;
    this.ivCopy1 = ivCopy1;
    this.ivCopy2 = ivCopy2;
    this.ivGuide6 = ivGuide6;
    this.main = main;
    this.openWechat = openWechat;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.view = view;
    this.view2 = view2;
    this.viewBg = viewBg;
    this.viewGuide = viewGuide;
  }

  /**
   * The subclass decides what storing a model involves, for example whether it schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns null until a view model has been stored.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. When attachToRoot is true, LayoutInflater adds the
    // new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the next overload, and both are fixed to
    // R.layout.activity_main_guide.
    return ViewDataBinding.<ActivityMainGuideBinding>inflateInternal(inflater, R.layout.activity_main_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false yields a detached tree, so the layout params of its top
    // element are not resolved against a parent.
    return ViewDataBinding.<ActivityMainGuideBinding>inflateInternal(inflater, R.layout.activity_main_guide, null, false, component);
  }

  public static ActivityMainGuideBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is told the layout id, and the cast assumes the view came from
    // activity_main_guide.
    return (ActivityMainGuideBinding)bind(component, view, R.layout.activity_main_guide);
  }
}
