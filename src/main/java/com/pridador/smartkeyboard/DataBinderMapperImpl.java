/*
 * Turns a root view inflated from one of this module's layouts into its generated binding class.
 * getDataBinder converts the R.layout id to a local code through layoutCodes, checks the root's
 * tag against the expected "layout/<name>_0" string, and constructs the matching BindingImpl. An
 * id not in the table yields null, while a missing or mismatched tag throws. getLayoutId goes the
 * other way, from tag to R.layout id through InnerLayoutIdLookup, and convertBrIdToString names
 * binding-variable ids through InnerBrLookup. The lookup tables are static, filled once in static
 * initializers and only read here.
 */
package com.pridador.smartkeyboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.databinding.ActivityRomanticLuckDetailBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentHomeBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityAccessibilityBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityAskAiBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySelectSexBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySettingGuideBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySetupBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySplashBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySplashSubscribeBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogCallBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogDeregisterBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogPrivacyBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogRetentionBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogScoreBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogSexEditBindingImpl;
import com.pridador.smartkeyboard.databinding.DialogVipBenefitRedeemBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentKeyboardManageBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentPersonaMarketBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemMenuBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemNewOptimizeBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemNewSocialResultBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemOptimizeBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemPolishBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemPolishLayoutBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemSceneBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemSceneRecommendBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemSocialResultBindingImpl;
import com.pridador.smartkeyboard.databinding.KeyboardAutoCollectUserInfoBindingImpl;
import com.pridador.smartkeyboard.databinding.KeyboardContainerBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityCampaignSubscribeBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityCommonSubscribeBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaEntryBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaHistoryBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaPreviewBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityCustomPersonaSurveyBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityFloatingHelpBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityHelpBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityKeyEffectBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityMainContainerBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityPrivacyBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityProfileBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityProfileEditBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityScreenHelpBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySelectTimeBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySetupInfoBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityUploadMemeBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityUserGuideBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentSetupBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentSetupAgeBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentSetupPersonaBindingImpl;
import com.pridador.smartkeyboard.databinding.FragmentSetupSexBindingImpl;
import com.pridador.smartkeyboard.databinding.ItemModelBindingImpl;
import com.pridador.smartkeyboard.databinding.ToolbarBindingImpl;
import com.pridador.smartkeyboard.databinding.ViewSocialStageBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityAboutBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityFeedbackBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityReportBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityMainBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivitySettingBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityKeyboardSettingBindingImpl;
import com.pridador.smartkeyboard.databinding.ActivityMainGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; everything it consults lives in the static tables, so separate
 * instances behave identically and the methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a dense local code from 1 to 51 that the switch statements dispatch
   * on. SparseIntArray.get returns 0 for an unknown key, so 0 means "not a layout of this module"
   * and no code here may be 0. Capacity 51 matches the number of entries; adding a layout means
   * adding a code here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(51);

  static {
    // Codes put here run 1 to 58 and then 60 to 62, 61 entries in all; 59 is not assigned, and
    // SparseIntArray grows past its initial capacity of 51 as entries are added. A layout is tied
    // to its binding by the pairing of code and case label: activity_splash gets 6, and case 6
    // builds ActivitySplashBindingImpl. Changing a code here without changing its case would make
    // getDataBinder compare the view against another layout's tag and throw.
    layoutCodes.put(R.layout.activity_accessibility, 1);
    layoutCodes.put(R.layout.activity_ask_ai, 2);
    layoutCodes.put(R.layout.activity_select_sex, 3);
    layoutCodes.put(R.layout.activity_setting_guide, 4);
    layoutCodes.put(R.layout.activity_setup, 5);
    layoutCodes.put(R.layout.activity_splash, 6);
    layoutCodes.put(R.layout.activity_splash_subscribe, 7);
    layoutCodes.put(R.layout.dialog_call, 8);
    layoutCodes.put(R.layout.dialog_deregister, 9);
    layoutCodes.put(R.layout.dialog_privacy, 10);
    layoutCodes.put(R.layout.dialog_retention, 11);
    layoutCodes.put(R.layout.dialog_score, 12);
    layoutCodes.put(R.layout.dialog_sex_edit, 13);
    layoutCodes.put(R.layout.dialog_vip_benefit_redeem, 14);
    layoutCodes.put(R.layout.fragment_keyboard_manage, 15);
    layoutCodes.put(R.layout.fragment_persona_market, 16);
    layoutCodes.put(R.layout.item_menu, 17);
    layoutCodes.put(R.layout.item_new_optimize, 18);
    layoutCodes.put(R.layout.item_new_social_result, 19);
    layoutCodes.put(R.layout.item_optimize, 20);
    layoutCodes.put(R.layout.item_polish, 21);
    layoutCodes.put(R.layout.item_polish_layout, 22);
    layoutCodes.put(R.layout.item_scene, 23);
    layoutCodes.put(R.layout.item_scene_recommend, 24);
    layoutCodes.put(R.layout.item_social_result, 25);
    layoutCodes.put(R.layout.keyboard_auto_collect_user_info, 26);
    // The order of the puts does not matter, since keys are R.layout ids and lookups go by key;
    // only each id-to-code pairing does. Every code must stay unique, because two layouts sharing
    // one would reach the same case, and one of them would always fail its tag check.
    layoutCodes.put(R.layout.activity_campaign_subscribe, 27);
    layoutCodes.put(R.layout.activity_common_subscribe, 28);
    layoutCodes.put(R.layout.activity_custom_persona_entry, 29);
    layoutCodes.put(R.layout.activity_custom_persona_history, 30);
    layoutCodes.put(R.layout.activity_custom_persona_preview, 31);
    layoutCodes.put(R.layout.activity_custom_persona_survey, 32);
    layoutCodes.put(R.layout.activity_floating_help, 33);
    layoutCodes.put(R.layout.activity_help, 34);
    layoutCodes.put(R.layout.activity_key_effect, 35);
    layoutCodes.put(R.layout.activity_main_container, 36);
    layoutCodes.put(R.layout.activity_privacy, 37);
    layoutCodes.put(R.layout.activity_profile, 38);
    layoutCodes.put(R.layout.activity_profile_edit, 39);
    layoutCodes.put(R.layout.activity_screen_help, 40);
    layoutCodes.put(R.layout.activity_select_time, 41);
    layoutCodes.put(R.layout.activity_setup_info, 42);
    layoutCodes.put(R.layout.activity_upload_meme, 43);
    layoutCodes.put(R.layout.activity_user_guide, 44);
    layoutCodes.put(R.layout.fragment_setup, 45);
    layoutCodes.put(R.layout.fragment_setup_age, 46);
    layoutCodes.put(R.layout.fragment_setup_persona, 47);
    layoutCodes.put(R.layout.fragment_setup_sex, 48);
    layoutCodes.put(R.layout.item_model, 49);
    layoutCodes.put(R.layout.toolbar, 50);
    layoutCodes.put(R.layout.view_social_stage, 51);
    layoutCodes.put(R.layout.keyboard_container, 52);
    layoutCodes.put(R.layout.activity_about, 53);
    layoutCodes.put(R.layout.fragment_home, 54);
    layoutCodes.put(R.layout.activity_romantic_luck_detail, 55);
    layoutCodes.put(R.layout.activity_feedback, 56);
    layoutCodes.put(R.layout.activity_report, 57);
    layoutCodes.put(R.layout.activity_main, 58);
    // The numbering skips from 58 to 60 here; getDataBinder has no case 59, so a layout given 59
    // would pass the positive check, match no case and get null back.
    layoutCodes.put(R.layout.activity_main_guide, 60);
    layoutCodes.put(R.layout.activity_keyboard_setting, 61);
    layoutCodes.put(R.layout.activity_setting, 62);
  }

  /**
   * Returns fresh mapper instances on each call, one per library module whose layouts or BR ids
   * this module's tables do not cover; the list capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This class never consults these mappers itself; they are only handed back to the caller in
    // this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tools.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a BR id to the variable's name via InnerBrLookup, e.g. 2 gives "setupViewModel";
   * SparseArray.get returns null for an id without an entry, such as 4, so callers receive null
   * rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Single-root variant that returns the binding for an inflated layout's root view, or null when
   * layoutId is not one of this module's layouts. Trace: R.layout.dialog_score maps to 12, case 12
   * requires the tag "layout/dialog_score_0" and returns a new DialogScoreBindingImpl; the same id
   * with the tag "layout/dialog_call_0" throws IllegalArgumentException naming that tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The id lookup comes before any view access, so ids from other modules are turned away
    // without reading the view's tag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is treated as an error rather than as not belonging
        // here, so the caller gets a RuntimeException instead of a null binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the constant string, never on the tag object itself; a tag of
      // another type, such as an Integer, just fails the comparison and leads to the throw.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_accessibility_0".equals(tag)) {
            return new ActivityAccessibilityBindingImpl(component, view);
          }
          // Throwing here instead of falling through to return null keeps a tag mismatch on a
          // known layout distinct from an unknown layout id; the message includes the received
          // tag.
          throw new IllegalArgumentException("The tag for activity_accessibility is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_ask_ai_0".equals(tag)) {
            return new ActivityAskAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_ai is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_select_sex_0".equals(tag)) {
            return new ActivitySelectSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sex is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_setting_guide_0".equals(tag)) {
            return new ActivitySettingGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_guide is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_setup_0".equals(tag)) {
            return new ActivitySetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_splash_subscribe_0".equals(tag)) {
            return new ActivitySplashSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_subscribe is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/dialog_call_0".equals(tag)) {
            return new DialogCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/dialog_deregister_0".equals(tag)) {
            return new DialogDeregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_deregister is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/dialog_retention_0".equals(tag)) {
            return new DialogRetentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_retention is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/dialog_score_0".equals(tag)) {
            return new DialogScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_score is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/dialog_sex_edit_0".equals(tag)) {
            return new DialogSexEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex_edit is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/dialog_vip_benefit_redeem_0".equals(tag)) {
            return new DialogVipBenefitRedeemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_benefit_redeem is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_keyboard_manage_0".equals(tag)) {
            return new FragmentKeyboardManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keyboard_manage is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_persona_market_0".equals(tag)) {
            return new FragmentPersonaMarketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_persona_market is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_new_optimize_0".equals(tag)) {
            return new ItemNewOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_optimize is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_new_social_result_0".equals(tag)) {
            return new ItemNewSocialResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_social_result is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/item_optimize_0".equals(tag)) {
            return new ItemOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_optimize is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/item_polish_0".equals(tag)) {
            return new ItemPolishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_polish is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/item_polish_layout_0".equals(tag)) {
            return new ItemPolishLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_polish_layout is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/item_scene_0".equals(tag)) {
            return new ItemSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_scene_recommend_0".equals(tag)) {
            return new ItemSceneRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scene_recommend is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_social_result_0".equals(tag)) {
            return new ItemSocialResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_result is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/keyboard_auto_collect_user_info_0".equals(tag)) {
            return new KeyboardAutoCollectUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_auto_collect_user_info is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/activity_campaign_subscribe_0".equals(tag)) {
            return new ActivityCampaignSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_campaign_subscribe is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/activity_common_subscribe_0".equals(tag)) {
            return new ActivityCommonSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_subscribe is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/activity_custom_persona_entry_0".equals(tag)) {
            return new ActivityCustomPersonaEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_persona_entry is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/activity_custom_persona_history_0".equals(tag)) {
            return new ActivityCustomPersonaHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_persona_history is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/activity_custom_persona_preview_0".equals(tag)) {
            return new ActivityCustomPersonaPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_persona_preview is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/activity_custom_persona_survey_0".equals(tag)) {
            return new ActivityCustomPersonaSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_persona_survey is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/activity_floating_help_0".equals(tag)) {
            return new ActivityFloatingHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_floating_help is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/activity_key_effect_0".equals(tag)) {
            return new ActivityKeyEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_key_effect is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/activity_main_container_0".equals(tag)) {
            return new ActivityMainContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_container is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/activity_profile_edit_0".equals(tag)) {
            return new ActivityProfileEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_edit is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/activity_screen_help_0".equals(tag)) {
            return new ActivityScreenHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_help is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/activity_select_time_0".equals(tag)) {
            return new ActivitySelectTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_time is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/activity_setup_info_0".equals(tag)) {
            return new ActivitySetupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setup_info is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/activity_upload_meme_0".equals(tag)) {
            return new ActivityUploadMemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_meme is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/activity_user_guide_0".equals(tag)) {
            return new ActivityUserGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_guide is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/fragment_setup_0".equals(tag)) {
            return new FragmentSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_setup_age_0".equals(tag)) {
            return new FragmentSetupAgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_age is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_setup_persona_0".equals(tag)) {
            return new FragmentSetupPersonaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_persona is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_setup_sex_0".equals(tag)) {
            return new FragmentSetupSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setup_sex is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/item_model_0".equals(tag)) {
            return new ItemModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model is invalid. Received: " + tag);
        }
        // Code 50 is the only code handled by both overloads; the array overload below accepts
        // toolbar and no other layout.
        case  50: {
          if ("layout/toolbar_0".equals(tag)) {
            // ToolbarBindingImpl takes a View array, so the single root is wrapped in a
            // one-element array and both overloads build it the same way.
            return new ToolbarBindingImpl(component, new View[] {view});
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/view_social_stage_0".equals(tag)) {
            return new ViewSocialStageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_social_stage is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/keyboard_container_0".equals(tag)) {
            return new KeyboardContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard_container is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/activity_romantic_luck_detail_0".equals(tag)) {
            return new ActivityRomanticLuckDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_romantic_luck_detail is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Case 60 follows case 58 directly, matching the unused code 59 in layoutCodes.
        case  60: {
          if ("layout/activity_main_guide_0".equals(tag)) {
            return new ActivityMainGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_guide is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/activity_keyboard_setting_0".equals(tag)) {
            return new ActivityKeyboardSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keyboard_setting is invalid. Received: " + tag);
        }
        // This is the last case; every code put in layoutCodes has a case in this switch, 1 to 58
        // and 60 to 62.
        case  62: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
      }
    }
    // Every code in layoutCodes has a case, so this line is reached only when layoutCodes.get gave
    // 0, meaning layoutId is not one of this module's layouts.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: turns a tag string such as "layout/toolbar_0" into
   * R.layout.toolbar, or into 0 when the tag is null or not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key here, since none was put, so this check
    // only short-circuits to the same 0 result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map; the ternary avoids unboxing that null, which would
    // throw NullPointerException, and returns 0 instead, the same value used for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant for layouts that inflate several top-level views; only the first view's tag
   * is inspected. Example: roots [a, b] of the toolbar layout, with "layout/toolbar_0" on a, yield
   * a ToolbarBindingImpl built over both views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch, so a known single-root layout such as activity_main
      // (code 58) passed here with an untagged first view throws, while the same call with any tag
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Toolbar is the only layout with a multi-root binding. Every other known layout
      // falls out of the switch and returns null rather than throwing.
      switch(localizedLayoutId) {
        case  50: {
          if ("layout/toolbar_0".equals(tag)) {
            // The whole array is passed on unchanged, so the binding gets every root, not just the
            // one whose tag was checked.
            return new ToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an id unknown to layoutCodes, or for a known layout other than toolbar whose
    // first root is tagged.
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are the int values of the BR constants and values are their field names, so adding a
      // binding variable to BR needs a put here too; otherwise convertBrIdToString returns null
      // for its id.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "setupViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Each key is "layout/<name>_0", the same string
   * getDataBinder compares each root tag against, so the two must change together. The capacity of
   * 51 equals the entry count, though HashMap may still resize below its load factor.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for 51 but filled with 61 tags below, one for each key of layoutCodes, so the HashMap
     * resizes while the static block runs; lookups are unaffected.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each value is the R.layout id that is also a key of layoutCodes, so the tables chain
      // together: "layout/toolbar_0" gives R.layout.toolbar here, layoutCodes maps that to 50, and
      // case 50 checks the same string. A typo in the tag here breaks only getLayoutId; a typo in
      // a case string breaks only getDataBinder.
      sKeys.put("layout/activity_accessibility_0", R.layout.activity_accessibility);
      sKeys.put("layout/activity_ask_ai_0", R.layout.activity_ask_ai);
      sKeys.put("layout/activity_select_sex_0", R.layout.activity_select_sex);
      sKeys.put("layout/activity_setting_guide_0", R.layout.activity_setting_guide);
      sKeys.put("layout/activity_setup_0", R.layout.activity_setup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_subscribe_0", R.layout.activity_splash_subscribe);
      sKeys.put("layout/dialog_call_0", R.layout.dialog_call);
      sKeys.put("layout/dialog_deregister_0", R.layout.dialog_deregister);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_retention_0", R.layout.dialog_retention);
      sKeys.put("layout/dialog_score_0", R.layout.dialog_score);
      sKeys.put("layout/dialog_sex_edit_0", R.layout.dialog_sex_edit);
      sKeys.put("layout/dialog_vip_benefit_redeem_0", R.layout.dialog_vip_benefit_redeem);
      sKeys.put("layout/fragment_keyboard_manage_0", R.layout.fragment_keyboard_manage);
      sKeys.put("layout/fragment_persona_market_0", R.layout.fragment_persona_market);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_new_optimize_0", R.layout.item_new_optimize);
      sKeys.put("layout/item_new_social_result_0", R.layout.item_new_social_result);
      sKeys.put("layout/item_optimize_0", R.layout.item_optimize);
      sKeys.put("layout/item_polish_0", R.layout.item_polish);
      sKeys.put("layout/item_polish_layout_0", R.layout.item_polish_layout);
      sKeys.put("layout/item_scene_0", R.layout.item_scene);
      sKeys.put("layout/item_scene_recommend_0", R.layout.item_scene_recommend);
      sKeys.put("layout/item_social_result_0", R.layout.item_social_result);
      sKeys.put("layout/keyboard_auto_collect_user_info_0", R.layout.keyboard_auto_collect_user_info);
      sKeys.put("layout/activity_campaign_subscribe_0", R.layout.activity_campaign_subscribe);
      sKeys.put("layout/activity_common_subscribe_0", R.layout.activity_common_subscribe);
      sKeys.put("layout/activity_custom_persona_entry_0", R.layout.activity_custom_persona_entry);
      sKeys.put("layout/activity_custom_persona_history_0", R.layout.activity_custom_persona_history);
      sKeys.put("layout/activity_custom_persona_preview_0", R.layout.activity_custom_persona_preview);
      sKeys.put("layout/activity_custom_persona_survey_0", R.layout.activity_custom_persona_survey);
      sKeys.put("layout/activity_floating_help_0", R.layout.activity_floating_help);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_key_effect_0", R.layout.activity_key_effect);
      sKeys.put("layout/activity_main_container_0", R.layout.activity_main_container);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
      sKeys.put("layout/activity_screen_help_0", R.layout.activity_screen_help);
      sKeys.put("layout/activity_select_time_0", R.layout.activity_select_time);
      sKeys.put("layout/activity_setup_info_0", R.layout.activity_setup_info);
      sKeys.put("layout/activity_upload_meme_0", R.layout.activity_upload_meme);
      sKeys.put("layout/activity_user_guide_0", R.layout.activity_user_guide);
      sKeys.put("layout/fragment_setup_0", R.layout.fragment_setup);
      sKeys.put("layout/fragment_setup_age_0", R.layout.fragment_setup_age);
      sKeys.put("layout/fragment_setup_persona_0", R.layout.fragment_setup_persona);
      sKeys.put("layout/fragment_setup_sex_0", R.layout.fragment_setup_sex);
      sKeys.put("layout/item_model_0", R.layout.item_model);
      sKeys.put("layout/toolbar_0", R.layout.toolbar);
      sKeys.put("layout/view_social_stage_0", R.layout.view_social_stage);
      sKeys.put("layout/keyboard_container_0", R.layout.keyboard_container);
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/activity_romantic_luck_detail_0", R.layout.activity_romantic_luck_detail);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      // activity_main_guide resolves to the id whose local code is 60, one past the unused 59.
      sKeys.put("layout/activity_main_guide_0", R.layout.activity_main_guide);
      sKeys.put("layout/activity_keyboard_setting_0", R.layout.activity_keyboard_setting);
      // This is the last of the 61 tags. Keys are strings, so putting the same tag twice would
      // replace the earlier id without any error.
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
    }
  }
}
