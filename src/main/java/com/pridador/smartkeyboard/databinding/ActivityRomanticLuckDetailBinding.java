/*
 * Gives typed, final access to the views of the romantic-luck detail screen: a title bar with a
 * back button and title text, and a NestedScrollView holding a RomanticLuckCardView and a
 * LinearLayout called markdownContainer. Every public factory ends in a deprecated overload that
 * names R.layout.activity_romantic_luck_detail. The shortcut overloads supply DataBindingUtil's
 * default component. The concrete subclass fills the fields by calling the constructor once with
 * views that are already resolved.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.RomanticLuckCardView;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;

public abstract class ActivityRomanticLuckDetailBinding extends ViewDataBinding {
  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final LinearLayout markdownContainer;

  @NonNull
  public final RomanticLuckCardView romanticLuckCard;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each view exactly once. The fields are final, so the set of views a binding exposes
   * cannot change after construction. The argument order must match the parameter list.
   */
  public ActivityRomanticLuckDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBackButton btnBack, LinearLayout markdownContainer,
      RomanticLuckCardView romanticLuckCard, NestedScrollView scrollView, FrameLayout titleBar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.markdownContainer = markdownContainer;
    this.romanticLuckCard = romanticLuckCard;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the tree is added to root. With false, root is used only for layout
   * parameters, as LayoutInflater defines.
   */
  @NonNull
  public static ActivityRomanticLuckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result stands alone until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRomanticLuckDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRomanticLuckDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRomanticLuckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRomanticLuckDetailBinding>inflateInternal(inflater, R.layout.activity_romantic_luck_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRomanticLuckDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRomanticLuckDetailBinding>inflateInternal(inflater, R.layout.activity_romantic_luck_detail, null, false, component);
  }

  /**
   * Binds a view tree that already exists, such as one an activity has already set as its content,
   * rather than inflating a new one.
   */
  @Deprecated
  @NonNull
  public static ActivityRomanticLuckDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRomanticLuckDetailBinding)bind(component, view, R.layout.activity_romantic_luck_detail);
  }
}
