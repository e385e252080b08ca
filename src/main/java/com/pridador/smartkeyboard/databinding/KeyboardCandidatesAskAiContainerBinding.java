/*
 * Holds typed references to the views of the keyboard_candidates_ask_ai_container layout: a view
 * for ask results, a view for polish results, a failure panel with retry text, a Lottie loading
 * animation, and background, icon, keyboard and menu views. inflate adds the layout into a given
 * parent and passes that parent to bind. bind looks up nine required children in a fixed order and
 * either returns the holder or throws an exception naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.CandidatesAskAiAskResultView;
import com.pridador.smartkeyboard.ui.view.CandidatesAskAiPolishResultView;

public final class KeyboardCandidatesAskAiContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CandidatesAskAiAskResultView askAiAskResult;

  @NonNull
  public final CandidatesAskAiPolishResultView askAiPolishResult;

  @NonNull
  public final TextView failTry;

  @NonNull
  public final LinearLayout failView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ConstraintLayout menuContainer;

  /**
   * Private, so instances come only from bind once all nine views are known to be non-null.
   */
  private KeyboardCandidatesAskAiContainerBinding(@NonNull View rootView,
      @NonNull CandidatesAskAiAskResultView askAiAskResult,
      @NonNull CandidatesAskAiPolishResultView askAiPolishResult, @NonNull TextView failTry,
      @NonNull LinearLayout failView, @NonNull ImageView imgBg, @NonNull ImageView ivIcon,
      @NonNull ImageView ivKeyboard, @NonNull LottieAnimationView loading,
      @NonNull ConstraintLayout menuContainer) {
    this.rootView = rootView;
    this.askAiAskResult = askAiAskResult;
    this.askAiPolishResult = askAiPolishResult;
    this.failTry = failTry;
    this.failView = failView;
    this.imgBg = imgBg;
    this.ivIcon = ivIcon;
    this.ivKeyboard = ivKeyboard;
    this.loading = loading;
    this.menuContainer = menuContainer;
  }

  /**
   * After inflate this is the caller's parent, since the layout is added into it rather than given
   * its own root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardCandidatesAskAiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because NonNull is only an annotation; a null parent fails here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.keyboard_candidates_ask_ai_container, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardCandidatesAskAiContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it at the missing view; e.g. with both
    // result views and fail_try present but fail_view absent, the message names fail_view.
    missingId: {
      id = R.id.ask_ai_ask_result;
      // findChildViewById is generic, so the cast to the custom view type happens on this
      // assignment; a view with this id but of another class throws ClassCastException rather than
      // breaking.
      CandidatesAskAiAskResultView askAiAskResult = ViewBindings.findChildViewById(rootView, id);
      if (askAiAskResult == null) {
        break missingId;
      }

      id = R.id.ask_ai_polish_result;
      CandidatesAskAiPolishResultView askAiPolishResult = ViewBindings.findChildViewById(rootView, id);
      if (askAiPolishResult == null) {
        break missingId;
      }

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

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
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

      return new KeyboardCandidatesAskAiContainerBinding(rootView, askAiAskResult,
          askAiPolishResult, failTry, failView, imgBg, ivIcon, ivKeyboard, loading, menuContainer);
    }
    // Only reached through a break; converts the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
