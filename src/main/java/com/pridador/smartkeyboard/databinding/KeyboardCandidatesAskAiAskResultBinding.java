/*
 * Gives typed access to the views of the keyboard_candidates_ask_ai_ask_result layout, centred on
 * an AI answer text inside a scroll view, plus menu, icon, follow-up action and toast views.
 * inflate adds the layout into a given parent and hands that parent to bind, which resolves ten
 * required children by id in a fixed order. The holder is built only when every lookup succeeds;
 * otherwise bind throws an exception naming the first missing id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class KeyboardCandidatesAskAiAskResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aiResult;

  @NonNull
  public final ScrollView aiResultScroll;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final LinearLayout llAiAskToGetDeep;

  @NonNull
  public final LinearLayout llAskContinue;

  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final TextView toastText;

  @NonNull
  public final LinearLayout toastView;

  /**
   * Private, so an instance exists only after bind has found all ten views non-null.
   */
  private KeyboardCandidatesAskAiAskResultBinding(@NonNull View rootView,
      @NonNull TextView aiResult, @NonNull ScrollView aiResultScroll,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivIcon, @NonNull ImageView ivKeyboard,
      @NonNull LinearLayout llAiAskToGetDeep, @NonNull LinearLayout llAskContinue,
      @NonNull ConstraintLayout menuContainer, @NonNull TextView toastText,
      @NonNull LinearLayout toastView) {
    this.rootView = rootView;
    this.aiResult = aiResult;
    this.aiResultScroll = aiResultScroll;
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.ivKeyboard = ivKeyboard;
    this.llAiAskToGetDeep = llAiAskToGetDeep;
    this.llAskContinue = llAskContinue;
    this.menuContainer = menuContainer;
    this.toastText = toastText;
    this.toastView = toastView;
  }

  /**
   * When the binding comes from inflate, this is the parent passed in, not a view produced by the
   * inflater.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardCandidatesAskAiAskResultBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A runtime guard, because the NonNull annotation alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent; the call's result is not used because bind is
    // given parent directly.
    inflater.inflate(R.layout.keyboard_candidates_ask_ai_ask_result, parent);
    return bind(parent);
  }

  @NonNull
  public static KeyboardCandidatesAskAiAskResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so on a break id holds the view that was
    // missing; e.g. if ai_result and ai_result_scroll exist but cl_content does not, id is
    // R.id.cl_content.
    missingId: {
      id = R.id.ai_result;
      TextView aiResult = ViewBindings.findChildViewById(rootView, id);
      if (aiResult == null) {
        break missingId;
      }

      id = R.id.ai_result_scroll;
      ScrollView aiResultScroll = ViewBindings.findChildViewById(rootView, id);
      if (aiResultScroll == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.ll_ai_ask_to_get_deep;
      LinearLayout llAiAskToGetDeep = ViewBindings.findChildViewById(rootView, id);
      if (llAiAskToGetDeep == null) {
        break missingId;
      }

      id = R.id.ll_ask_continue;
      LinearLayout llAskContinue = ViewBindings.findChildViewById(rootView, id);
      if (llAskContinue == null) {
        break missingId;
      }

      id = R.id.menu_container;
      ConstraintLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // toast_text and toast_view are checked last, so a layout missing both reports only
      // toast_text.
      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      id = R.id.toast_view;
      LinearLayout toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      return new KeyboardCandidatesAskAiAskResultBinding(rootView, aiResult, aiResultScroll,
          clContent, ivIcon, ivKeyboard, llAiAskToGetDeep, llAskContinue, menuContainer, toastText,
          toastView);
    }
    // Only reached via a break; resolves the numeric id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
