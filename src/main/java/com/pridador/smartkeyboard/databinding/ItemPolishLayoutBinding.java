/*
 * Abstract holder for the polish layout under the data binding library, exposing nineteen child
 * views as public fields. A subclass casts each view out of its slot array and passes the views to
 * the constructor. Static bind and inflate methods go to library helpers with this layout's id and
 * the default or a given component, then cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public abstract class ItemPolishLayoutBinding extends ViewDataBinding {
  /**
   * Each field is set once in the constructor and never reassigned. The NonNull marks hold only if
   * the subclass passes real views.
   */
  @NonNull
  public final TextView failTry;

  @NonNull
  public final LinearLayout failView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final ImageView ivResetScene;

  @NonNull
  public final ImageView keyboard;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final ConstraintLayout loadingImgView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final RecyclerView menuMenu;

  @NonNull
  public final ConstraintLayout menuView;

  @NonNull
  public final RecyclerView resultList;

  /**
   * The only field whose type comes from the Lottie animation library rather than the platform or
   * AndroidX.
   */
  @NonNull
  public final LottieAnimationView resultLoading;

  @NonNull
  public final LinearLayout resultTips;

  @NonNull
  public final ConstraintLayout resultView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvText;

  /**
   * Views arrive in field-name order, failTry first and tvText last, not in layout order. A
   * subclass that shifts one argument puts views in the wrong fields with no error whenever the
   * types match.
   */
  public ItemPolishLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView failTry, LinearLayout failView, ImageView ivHistory, ImageView ivIcon,
      ImageView ivRef, ImageView ivResetScene, ImageView keyboard, LinearLayout llText,
      ImageView loadingImg, ConstraintLayout loadingImgView, RecyclerView menuList,
      RecyclerView menuMenu, ConstraintLayout menuView, RecyclerView resultList,
      LottieAnimationView resultLoading, LinearLayout resultTips, ConstraintLayout resultView,
      RecyclerView rvRecommend, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failTry = failTry;
    this.failView = failView;
    this.ivHistory = ivHistory;
    this.ivIcon = ivIcon;
    this.ivRef = ivRef;
    this.ivResetScene = ivResetScene;
    this.keyboard = keyboard;
    this.llText = llText;
    this.loadingImg = loadingImg;
    this.loadingImgView = loadingImgView;
    this.menuList = menuList;
    this.menuMenu = menuMenu;
    this.menuView = menuView;
    this.resultList = resultList;
    this.resultLoading = resultLoading;
    this.resultTips = resultTips;
    this.resultView = resultView;
    this.rvRecommend = rvRecommend;
    this.tvText = tvText;
  }

  /**
   * Uses the library's default component; the deprecated overload takes an explicit one.
   */
  public static ItemPolishLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPolishLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPolishLayoutBinding)bind(component, view, R.layout.item_polish_layout);
  }

  @NonNull
  public static ItemPolishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPolishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPolishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the method below, passing this layout id so the
    // library picks the matching binding.
    return (ItemPolishLayoutBinding)inflateInternal(inflater, R.layout.item_polish_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPolishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return (ItemPolishLayoutBinding)inflateInternal(inflater, R.layout.item_polish_layout, null, false, component);
  }
}
