/*
 * Declares the typed view fields for the fragment_home data-binding layout, plus static entry
 * points that create or attach a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_home, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The library then chooses the concrete binding
 * class for that layout, FragmentHomeBindingImpl. That subclass fills the fields from the view
 * tree through this constructor. The two-argument-free overloads fill in DataBindingUtil's default
 * component, so callers only pass a component when they need a specific one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.RomanticLuckCardView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;
import com.pridador.smartkeyboard.ui.view.btn.TitleBarButton;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

/**
 * Abstract because the view lookup and the binding lifecycle live in FragmentHomeBindingImpl; code
 * that uses the binding works against this type.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final CommonButton btnAction;

  public final TextView btnCampaignUpgrade;

  public final TitleBarButton btnSetting;

  public final TitleBarButton btnVip;

  public final ConstraintLayout campaignBanner;

  public final FigmaBlurShadowLayout cardCustomPersona;

  public final FigmaBlurShadowLayout cardKeyboardManage;

  public final FigmaBlurShadowLayout cardPersonaMarket;

  public final ImageView customArrow;

  public final ConstraintLayout customContent;

  public final TextView customDesc;

  public final ImageView customIcon;

  public final TextView customTitle;

  /**
   * The layout's root view; FragmentHomeBindingImpl fills it from slot 0 of its bindings array
   * rather than from an id lookup.
   */
  public final ConstraintLayout homeRoot;

  public final ImageView ivCampaignIcon;

  public final ImageView ivSubscribeDiscount;

  public final ImageView keyboardArrow;

  public final ConstraintLayout keyboardContent;

  public final TextView keyboardDesc;

  public final ImageView keyboardIcon;

  public final TextView keyboardTitle;

  public final LinearLayout layoutCampaignPrice;

  public final ImageView personaArrow;

  public final ConstraintLayout personaContent;

  public final TextView personaDesc;

  public final ImageView personaIcon;

  public final TextView personaTitle;

  public final RomanticLuckCardView romanticLuckCard;

  public final FrameLayout titleBar;

  public final TextView tvCampaignCountdown;

  public final TextView tvCampaignDesc;

  public final TextView tvCampaignPriceHighlight;

  public final TextView tvCampaignPriceNormal;

  public final TextView tvHomeTitle;

  /**
   * Only stores the views it is given; _localFieldCount goes to ViewDataBinding, and
   * FragmentHomeBindingImpl passes 0 because the layout observes no fields. The argument order
   * must match the casts in FragmentHomeBindingImpl, since views are matched by position, not by
   * name.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonButton btnAction, TextView btnCampaignUpgrade, TitleBarButton btnSetting,
      TitleBarButton btnVip, ConstraintLayout campaignBanner,
      FigmaBlurShadowLayout cardCustomPersona, FigmaBlurShadowLayout cardKeyboardManage,
      FigmaBlurShadowLayout cardPersonaMarket, ImageView customArrow,
      ConstraintLayout customContent, TextView customDesc, ImageView customIcon,
      TextView customTitle, ConstraintLayout homeRoot, ImageView ivCampaignIcon,
      ImageView ivSubscribeDiscount, ImageView keyboardArrow, ConstraintLayout keyboardContent,
      TextView keyboardDesc, ImageView keyboardIcon, TextView keyboardTitle,
      LinearLayout layoutCampaignPrice, ImageView personaArrow, ConstraintLayout personaContent,
      TextView personaDesc, ImageView personaIcon, TextView personaTitle,
      RomanticLuckCardView romanticLuckCard, FrameLayout titleBar, TextView tvCampaignCountdown,
      TextView tvCampaignDesc, TextView tvCampaignPriceHighlight, TextView tvCampaignPriceNormal,
      TextView tvHomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnCampaignUpgrade = btnCampaignUpgrade;
    this.btnSetting = btnSetting;
    this.btnVip = btnVip;
    this.campaignBanner = campaignBanner;
    this.cardCustomPersona = cardCustomPersona;
    this.cardKeyboardManage = cardKeyboardManage;
    this.cardPersonaMarket = cardPersonaMarket;
    this.customArrow = customArrow;
    this.customContent = customContent;
    this.customDesc = customDesc;
    this.customIcon = customIcon;
    this.customTitle = customTitle;
    this.homeRoot = homeRoot;
    this.ivCampaignIcon = ivCampaignIcon;
    this.ivSubscribeDiscount = ivSubscribeDiscount;
    this.keyboardArrow = keyboardArrow;
    this.keyboardContent = keyboardContent;
    this.keyboardDesc = keyboardDesc;
    this.keyboardIcon = keyboardIcon;
    this.keyboardTitle = keyboardTitle;
    this.layoutCampaignPrice = layoutCampaignPrice;
    this.personaArrow = personaArrow;
    this.personaContent = personaContent;
    this.personaDesc = personaDesc;
    this.personaIcon = personaIcon;
    this.personaTitle = personaTitle;
    this.romanticLuckCard = romanticLuckCard;
    this.titleBar = titleBar;
    this.tvCampaignCountdown = tvCampaignCountdown;
    this.tvCampaignDesc = tvCampaignDesc;
    this.tvCampaignPriceHighlight = tvCampaignPriceHighlight;
    this.tvCampaignPriceNormal = tvCampaignPriceNormal;
    this.tvHomeTitle = tvHomeTitle;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the result is detached: null parent, not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so callers without a DataBindingComponent can use
    // this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates fragment_home under the parent and returns the binding registered
    // for that layout. That binding must be a FragmentHomeBinding for the generic return type to
    // hold.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that has already been inflated, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id and the view's tags; the
    // cast relies on that class extending FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
