/*
 * Holds typed, final references to the views of the profile-edit screen: a title bar with a back
 * button and title text, and an info card with a sex row and an age row, each carrying a value
 * TextView. Callers use these fields instead of looking views up by id. Every inflate and bind
 * factory ends in one of the three deprecated overloads, which pass R.layout.activity_profile_edit
 * to the base class. The concrete subclass looks up the views and hands them to this constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;

public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final LinearLayout rowAge;

  @NonNull
  public final LinearLayout rowSex;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views it is given, so the caller must look them up first and pass them in
   * exactly this parameter order. The base constructor keeps the binding component, the root view
   * and the count of observed fields.
   */
  public ActivityProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBackButton btnBack, LinearLayout cardInfo, LinearLayout rowAge, LinearLayout rowSex,
      FrameLayout titleBar, TextView tvAgeValue, TextView tvSexValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.cardInfo = cardInfo;
    this.rowAge = rowAge;
    this.rowSex = rowSex;
    this.titleBar = titleBar;
    this.tvAgeValue = tvAgeValue;
    this.tvSexValue = tvSexValue;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated tree is added to root; when
   * false, root only supplies layout parameters for the new tree.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileEditBinding>inflateInternal(inflater, R.layout.activity_profile_edit, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new tree, then
   * narrows the base result to this type.
   */
  @Deprecated
  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileEditBinding)bind(component, view, R.layout.activity_profile_edit);
  }
}
