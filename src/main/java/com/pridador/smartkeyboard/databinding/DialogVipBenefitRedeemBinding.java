/*
 * Declares the abstract data-binding class for the dialog_vip_benefit_redeem layout. It holds
 * typed references to thirteen of the layout's views, among them an EditText, two LinearLayout
 * panels, several TextViews and a ScrollView. The three main entry points pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads call ViewDataBinding to inflate
 * or bind R.layout.dialog_vip_benefit_redeem and to produce the concrete subclass.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class DialogVipBenefitRedeemBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView btnExperience;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final FrameLayout flVipRedeemContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout panelInput;

  @NonNull
  public final LinearLayout panelSuccess;

  @NonNull
  public final RelativeLayout relativeVipRedeemWrap;

  /**
   * In the concrete subclass this is the layout's root view, the same object that the binding
   * treats as its root.
   */
  @NonNull
  public final ScrollView scrollVipRedeem;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvValidUntil;

  /**
   * The subclass passes views in exactly this parameter order, which is alphabetical by field
   * name. Any change to the parameters must keep every argument position in step with the
   * subclass.
   */
  public DialogVipBenefitRedeemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAction, TextView btnExperience, ConstraintLayout card,
      EditText etCode, FrameLayout flVipRedeemContent, ImageView ivClose, LinearLayout panelInput,
      LinearLayout panelSuccess, RelativeLayout relativeVipRedeemWrap, ScrollView scrollVipRedeem,
      TextView tvError, TextView tvSuccessTitle, TextView tvValidUntil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnExperience = btnExperience;
    this.card = card;
    this.etCode = etCode;
    this.flVipRedeemContent = flVipRedeemContent;
    this.ivClose = ivClose;
    this.panelInput = panelInput;
    this.panelSuccess = panelSuccess;
    this.relativeVipRedeemWrap = relativeVipRedeemWrap;
    this.scrollVipRedeem = scrollVipRedeem;
    this.tvError = tvError;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvValidUntil = tvValidUntil;
  }

  @NonNull
  public static DialogVipBenefitRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which DataBindingUtil returns as set through
    // setDefaultComponent; it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipBenefitRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVipBenefitRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVipBenefitRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag and returns the binding created for this
    // layout id.
    return ViewDataBinding.<DialogVipBenefitRedeemBinding>inflateInternal(inflater, R.layout.dialog_vip_benefit_redeem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipBenefitRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVipBenefitRedeemBinding>inflateInternal(inflater, R.layout.dialog_vip_benefit_redeem, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogVipBenefitRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding class registered for this layout. view must come from
    // dialog_vip_benefit_redeem for the cast to hold.
    return (DialogVipBenefitRedeemBinding)bind(component, view, R.layout.dialog_vip_benefit_redeem);
  }
}
