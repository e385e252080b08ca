/*
 * Holds direct references to the views of the activity_campaign_subscribe layout, including a
 * CommonDialogButton and a countdown group. It offers static factories that either inflate that
 * layout or attach to a view already inflated from it. The plain inflate and bind overloads add
 * DataBindingUtil's default component and call the deprecated ones. Those pass the layout resource
 * to ViewDataBinding to build the concrete binding.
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
import com.pridador.smartkeyboard.ui.view.btn.CommonDialogButton;

/**
 * View fields are set once by the constructor and never reassigned; a subclass supplies them in
 * the order of the constructor's parameters.
 */
public abstract class ActivityCampaignSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CommonDialogButton btnPay;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSaveLabel;

  /**
   * The root view is not among the parameters, so only the listed child views are exposed to
   * callers.
   */
  public ActivityCampaignSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, CommonDialogButton btnPay,
      ConstraintLayout contentContainer, ImageView ivBg, ImageView ivContentBg,
      LinearLayout layoutCountdown, TextView tvCountdown, TextView tvSaveLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnPay = btnPay;
    this.contentContainer = contentContainer;
    this.ivBg = ivBg;
    this.ivContentBg = ivContentBg;
    this.layoutCountdown = layoutCountdown;
    this.tvCountdown = tvCountdown;
    this.tvSaveLabel = tvSaveLabel;
  }

  @NonNull
  public static ActivityCampaignSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCampaignSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCampaignSubscribeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_campaign_subscribe rather than creating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCampaignSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCampaignSubscribeBinding>inflateInternal(inflater, R.layout.activity_campaign_subscribe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCampaignSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCampaignSubscribeBinding>inflateInternal(inflater, R.layout.activity_campaign_subscribe, null, false, component);
  }

  @Deprecated
  public static ActivityCampaignSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (ActivityCampaignSubscribeBinding)bind(component, view, R.layout.activity_campaign_subscribe);
  }
}
