/*
 * Typed handle for the gender choice layout, exposing its back button, male and female option rows
 * with their labels, save button and two text views as final fields. Every static inflate and bind
 * overload resolves to the activity_select_sex layout. The data binding library creates the
 * concrete subclass, which supplies the views to the constructor. Calls without a component use
 * DataBindingUtil's default one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class ActivitySelectSexBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout female;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout male;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * The subclass that calls this fixes the argument order. Reordering these parameters still
   * compiles but silently swaps views of the same type, such as the two LinearLayout rows or the
   * five TextViews.
   */
  public ActivitySelectSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout female, TextView femaleText, ImageView ivBack, ConstraintLayout main,
      LinearLayout male, TextView maleText, TextView save, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.female = female;
    this.femaleText = femaleText;
    this.ivBack = ivBack;
    this.main = main;
    this.male = male;
    this.maleText = maleText;
    this.save = save;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a detached hierarchy with no parent and the default component.
   */
  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, R.layout.activity_select_sex, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectSexBinding>inflateInternal(inflater, R.layout.activity_select_sex, null, false, component);
  }

  public static ActivitySelectSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectSexBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree already inflated from activity_select_sex instead of
    // inflating a new one.
    return (ActivitySelectSexBinding)bind(component, view, R.layout.activity_select_sex);
  }
}
