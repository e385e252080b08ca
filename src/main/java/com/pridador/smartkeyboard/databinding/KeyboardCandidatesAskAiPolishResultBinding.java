/*
 * Provides typed references to the views of the keyboard_candidates_ask_ai_polish_result layout: a
 * loading animation, a failure panel with retry text, a result list with tips, a recommendation
 * list, a result group, and image and menu views. inflate adds the layout into a caller-given
 * parent and binds that parent. bind resolves eleven required children by id in order, building
 * the holder only when all are found and otherwise throwing with the first missing id's name.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public final class KeyboardCandidatesAskAiPolishResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView failTry;

  @NonNull
  public final LinearLayout failView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references, so toggling
   * it shows or hides several result views together.
   */
  @NonNull
  public final Group gpResult;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivRef;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LinearLayout resultTips;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Private; bind is the only way to obtain an instance, after all eleven lookups succeed.
   */
  private KeyboardCandidatesAskAiPolishResultBinding(@NonNull View rootView,
      @NonNull TextView failTry, @NonNull LinearLayout failView, @NonNull Group gpResult,
      @NonNull ImageView ivIcon, @NonNull ImageView ivKeyboard, @NonNull ImageView ivRef,
      @NonNull LottieAnimationView loading, @NonNull ConstraintLayout menuContainer,
      @NonNull RecyclerView resultList, @NonNull LinearLayout resultTips,
      @NonNull RecyclerView rvRecommend) {
    this.rootView = rootView;
    this.failTry = failTry;
    this.failView = failView;
    this.gpResult = gpResult;
    this.ivIcon = ivIcon;
    this.ivKeyboard = ivKeyboard;
    this.ivRef = ivRef;
    this.loading = loading;
    this.menuContainer = menuContainer;
    this.resultList = resultList;
    this.resultTips = resultTips;
    this.rvRecommend = rvRecommend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardCandidatesAskAiPolishResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // NonNull is not enforced at runtime, so this check throws before inflation for a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, which then serves as the root for bind and getRoot.
    inflater.inflate(R.layout.keyboard_candidates_ask_ai_polish_result, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardCandidatesAskAiPolishResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so if a lookup returns null the break leaves id at that view; e.g.
    // with fail_try and fail_view found but gp_result missing, the message names gp_result.
    missingId: {
      id = R.id.fail_try;
      TextView failTry = ViewBindings.findChildViewById(rootView, id);
      if (failTry == null) {
        break missingId;
      }

      id = R.id.fail_view;
      LinearLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.gp_result;
      Group gpResult = ViewBindings.findChildViewById(rootView, id);
      if (gpResult == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_ref;
      ImageView ivRef = ViewBindings.findChildViewById(rootView, id);
      if (ivRef == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu_container;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // The resource name result_List is used with its capital L; the binding field is resultList.
      id = R.id.result_List;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.result_tips;
      LinearLayout resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      // rv_recommend is the last check, so it is reported only when every earlier view was found.
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      return new KeyboardCandidatesAskAiPolishResultBinding(rootView, failTry, failView, gpResult,
          ivIcon, ivKeyboard, ivRef, loading, menuContainer, resultList, resultTips, rvRecommend);
    }
    // Reached only by a break; the numeric id is turned into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
