/*
 * Holds direct references to the seventeen views of the activity_common_subscribe layout. They
 * include a ViewPager2 guide with an indicator row, a RecyclerView list, a checkbox row, a
 * CommonButton, and close and restore controls in a scrolling body with title and bottom bars.
 * Static factories either inflate that layout or attach to a view already inflated from it. The
 * plain inflate and bind overloads supply DataBindingUtil's default component to the deprecated
 * ones. Those pass the layout resource to ViewDataBinding, which creates the concrete binding.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

/**
 * Every view field is assigned exactly once in the constructor and is never reassigned afterwards.
 */
public abstract class ActivityCommonSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final ConstraintLayout guideBox;

  @NonNull
  public final ViewPager2 guidePager;

  @NonNull
  public final LinearLayout indicator;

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
  public final LinearLayout payTypeView;

  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final CommonButton subBtn;

  @NonNull
  public final TextView subCheckbox;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvInfo;

  /**
   * The view parameters are in alphabetical order of field name and are assigned in that same
   * order. A subclass must pass its views in this sequence, or views land in the wrong fields;
   * casts cannot catch that when two neighbouring parameters share a type, such as llSub and
   * llSubCheckbox.
   */
  public ActivityCommonSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, ImageView btnClose, TextView btnRestore,
      ConstraintLayout guideBox, ViewPager2 guidePager, LinearLayout indicator,
      ImageView ivSubCheckbox, LinearLayout llSub, LinearLayout llSubCheckbox,
      LinearLayout llSubscribeDesc, RecyclerView payList, LinearLayout payTypeView,
      NestedScrollView scrollRoot, CommonButton subBtn, TextView subCheckbox, FrameLayout titleBar,
      TextView tvInfo) {
    // _localFieldCount tells the base class how many observable fields it tracks before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.btnClose = btnClose;
    this.btnRestore = btnRestore;
    this.guideBox = guideBox;
    this.guidePager = guidePager;
    this.indicator = indicator;
    this.ivSubCheckbox = ivSubCheckbox;
    this.llSub = llSub;
    this.llSubCheckbox = llSubCheckbox;
    this.llSubscribeDesc = llSubscribeDesc;
    this.payList = payList;
    this.payTypeView = payTypeView;
    this.scrollRoot = scrollRoot;
    this.subBtn = subBtn;
    this.subCheckbox = subCheckbox;
    this.titleBar = titleBar;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static ActivityCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonSubscribeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_common_subscribe rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding uses the layout id to pick and build the concrete binding for the inflated
    // tree.
    return ViewDataBinding.<ActivityCommonSubscribeBinding>inflateInternal(inflater, R.layout.activity_common_subscribe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonSubscribeBinding>inflateInternal(inflater, R.layout.activity_common_subscribe, null, false, component);
  }

  @Deprecated
  public static ActivityCommonSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the given view.
    return (ActivityCommonSubscribeBinding)bind(component, view, R.layout.activity_common_subscribe);
  }
}
