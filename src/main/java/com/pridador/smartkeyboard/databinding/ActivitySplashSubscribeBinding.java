/*
 * Holds typed, final references to the eighteen views of the splash subscription screen. These
 * include the root FrameLayout itself (rootContainer), a ConstraintLayout content area, a
 * NestedScrollView, a background image, a RecyclerView named payList with a Space anchor, several
 * text and checkbox views, a bottom bar with a subscribe button, and a title bar with an ImageView
 * back button and a restore TextView. Every factory ends in a deprecated overload bound to
 * R.layout.activity_splash_subscribe. The concrete subclass supplies the views to the constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;

public abstract class ActivitySplashSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSubCheckbox;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final LinearLayout llSubCheckbox;

  @NonNull
  public final LinearLayout llSubscribeDesc;

  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final Space payListAnchor;

  @NonNull
  public final LinearLayout payTypeView;

  /**
   * The layout's root view is exposed as a public field here, so callers can reach the outermost
   * FrameLayout directly.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView subBtn;

  @NonNull
  public final TextView subCheckbox;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvInfo;

  /**
   * Takes all eighteen views in alphabetical field order and stores each one once. A caller that
   * reorders arguments of the same type, such as the six LinearLayouts, compiles but wires views
   * to the wrong fields.
   */
  public ActivitySplashSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, ImageView btnBack, TextView btnRestore,
      ConstraintLayout content, ImageView ivBg, ImageView ivSubCheckbox, LinearLayout llSub,
      LinearLayout llSubCheckbox, LinearLayout llSubscribeDesc, RecyclerView payList,
      Space payListAnchor, LinearLayout payTypeView, FrameLayout rootContainer,
      NestedScrollView scrollRoot, TextView subBtn, TextView subCheckbox, FrameLayout titleBar,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnRestore = btnRestore;
    this.content = content;
    this.ivBg = ivBg;
    this.ivSubCheckbox = ivSubCheckbox;
    this.llSub = llSub;
    this.llSubCheckbox = llSubCheckbox;
    this.llSubscribeDesc = llSubscribeDesc;
    this.payList = payList;
    this.payListAnchor = payListAnchor;
    this.payTypeView = payTypeView;
    this.rootContainer = rootContainer;
    this.scrollRoot = scrollRoot;
    this.subBtn = subBtn;
    this.subCheckbox = subCheckbox;
    this.titleBar = titleBar;
    this.tvInfo = tvInfo;
  }

  /**
   * true adds the inflated tree to root, and false uses root only to build layout parameters, as
   * LayoutInflater defines.
   */
  @NonNull
  public static ActivitySplashSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  public static ActivitySplashSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySplashSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashSubscribeBinding>inflateInternal(inflater, R.layout.activity_splash_subscribe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySplashSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashSubscribeBinding>inflateInternal(inflater, R.layout.activity_splash_subscribe, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout. The base bind result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static ActivitySplashSubscribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySplashSubscribeBinding)bind(component, view, R.layout.activity_splash_subscribe);
  }
}
