/*
 * Binds the auto_social layout by looking up its 28 required children and exposing each as a typed
 * public field. inflate creates the tree, bind checks each child by id in a fixed order, and the
 * private constructor stores the results. A missing child stops construction with a
 * NullPointerException that names the first id not found. A child whose class does not match its
 * field stops construction with a ClassCastException. A returned instance therefore always has
 * every field set and correctly typed.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.AutomaticChatCollectUserInfoView;
import com.pridador.smartkeyboard.ui.view.AutomaticChatIntermediateAnimView;
import com.pridador.smartkeyboard.ui.view.SocialStageView;

public final class AutoSocialBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The cast in bind requires the layout's root element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  /**
   * autoChatIntermediateAnimView and autoCollectUserInfoView are project view classes. The id
   * lookup casts to them, so the layout must declare these ids with exactly these classes or
   * subclasses of them.
   */
  @NonNull
  public final AutomaticChatIntermediateAnimView autoChatIntermediateAnimView;

  @NonNull
  public final AutomaticChatCollectUserInfoView autoCollectUserInfoView;

  /**
   * dialogBadResult, gpLoading and gpResult are ConstraintLayout Groups. Setting one's visibility
   * changes every view it references, so whole sections can be switched with a single call.
   */
  @NonNull
  public final Group dialogBadResult;

  @NonNull
  public final View dialogBg;

  @NonNull
  public final Group gpLoading;

  @NonNull
  public final Group gpResult;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView ivCloseSocialDialog;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivSwitchAutoSend;

  @NonNull
  public final LinearLayout llAutoSend;

  @NonNull
  public final LinearLayout llOpenPermission;

  @NonNull
  public final LottieAnimationView loading;

  /**
   * This binding only finds resultList and rvOptimize. Each RecyclerView still needs a
   * LayoutManager and an adapter from the caller before it lays out any items.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView rvOptimize;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvAnimState;

  @NonNull
  public final TextView tvGotoSocial;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as SocialStageView, while view9 and viewMask are plain View, so the id view8 must
   * resolve to that class or the lookup fails.
   */
  @NonNull
  public final SocialStageView view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View viewMask;

  /**
   * Private, so bind is the only way in, and it calls this only once all 28 views are found.
   */
  private AutoSocialBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView anim,
      @NonNull AutomaticChatIntermediateAnimView autoChatIntermediateAnimView,
      @NonNull AutomaticChatCollectUserInfoView autoCollectUserInfoView,
      @NonNull Group dialogBadResult, @NonNull View dialogBg, @NonNull Group gpLoading,
      @NonNull Group gpResult, @NonNull ImageView imageView20, @NonNull ImageView imageView22,
      @NonNull ImageView ivCloseSocialDialog, @NonNull ImageView ivExit,
      @NonNull ImageView ivSwitchAutoSend, @NonNull LinearLayout llAutoSend,
      @NonNull LinearLayout llOpenPermission, @NonNull LottieAnimationView loading,
      @NonNull RecyclerView resultList, @NonNull RecyclerView rvOptimize,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView tvAnimState,
      @NonNull TextView tvGotoSocial, @NonNull TextView tvNext, @NonNull TextView tvState1,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull SocialStageView view8,
      @NonNull View view9, @NonNull View viewMask) {
    this.rootView = rootView;
    this.anim = anim;
    this.autoChatIntermediateAnimView = autoChatIntermediateAnimView;
    this.autoCollectUserInfoView = autoCollectUserInfoView;
    this.dialogBadResult = dialogBadResult;
    this.dialogBg = dialogBg;
    this.gpLoading = gpLoading;
    this.gpResult = gpResult;
    this.imageView20 = imageView20;
    this.imageView22 = imageView22;
    this.ivCloseSocialDialog = ivCloseSocialDialog;
    this.ivExit = ivExit;
    this.ivSwitchAutoSend = ivSwitchAutoSend;
    this.llAutoSend = llAutoSend;
    this.llOpenPermission = llOpenPermission;
    this.loading = loading;
    this.resultList = resultList;
    this.rvOptimize = rvOptimize;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.tvAnimState = tvAnimState;
    this.tvGotoSocial = tvGotoSocial;
    this.tvNext = tvNext;
    this.tvState1 = tvState1;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.view8 = view8;
    this.view9 = view9;
    this.viewMask = viewMask;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not applied; addView later gives
   * the view default LayoutParams for its container.
   */
  @NonNull
  public static AutoSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static AutoSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so LayoutInflater returns the inflated root and
    // not the parent. The parent is still passed so it can shape the root's LayoutParams.
    View root = inflater.inflate(R.layout.auto_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so when several ids are absent, only the earliest one in this
   * sequence appears in the exception.
   */
  @NonNull
  public static AutoSocialBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any lookup that fails jumps past the return at the end of this labeled block. id is assigned
    // before each lookup, so at the jump it holds the id that was just missed.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.autoChatIntermediateAnimView;
      // The generic result is cast on assignment. A view of a different class under this id throws
      // ClassCastException here rather than being reported as missing.
      AutomaticChatIntermediateAnimView autoChatIntermediateAnimView = ViewBindings.findChildViewById(rootView, id);
      if (autoChatIntermediateAnimView == null) {
        break missingId;
      }

      id = R.id.autoCollectUserInfoView;
      AutomaticChatCollectUserInfoView autoCollectUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (autoCollectUserInfoView == null) {
        break missingId;
      }

      id = R.id.dialog_bad_result;
      Group dialogBadResult = ViewBindings.findChildViewById(rootView, id);
      if (dialogBadResult == null) {
        break missingId;
      }

      id = R.id.dialog_bg;
      View dialogBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.gpLoading;
      Group gpLoading = ViewBindings.findChildViewById(rootView, id);
      if (gpLoading == null) {
        break missingId;
      }

      id = R.id.gp_result;
      Group gpResult = ViewBindings.findChildViewById(rootView, id);
      if (gpResult == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.iv_close_social_dialog;
      ImageView ivCloseSocialDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSocialDialog == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_switch_auto_send;
      ImageView ivSwitchAutoSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAutoSend == null) {
        break missingId;
      }

      id = R.id.ll_auto_send;
      LinearLayout llAutoSend = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSend == null) {
        break missingId;
      }

      id = R.id.ll_open_permission;
      LinearLayout llOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPermission == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.result_List;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.rv_optimize;
      RecyclerView rvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (rvOptimize == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tv_anim_state;
      TextView tvAnimState = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimState == null) {
        break missingId;
      }

      id = R.id.tv_goto_social;
      TextView tvGotoSocial = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoSocial == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_state1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view8;
      SocialStageView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many share a type, such as
      // the eight TextViews, so swapping two would still compile yet bind the wrong view to a
      // field.
      return new AutoSocialBinding((ConstraintLayout) rootView, anim,
          autoChatIntermediateAnimView, autoCollectUserInfoView, dialogBadResult, dialogBg,
          gpLoading, gpResult, imageView20, imageView22, ivCloseSocialDialog, ivExit,
          ivSwitchAutoSend, llAutoSend, llOpenPermission, loading, resultList, rvOptimize,
          textView34, textView35, tvAnimState, tvGotoSocial, tvNext, tvState1, tvTips, tvTitle,
          view8, view9, viewMask);
    }
    // getResourceName yields the package:type/name form. For example, a missing tv_next gives a
    // message ending in id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
