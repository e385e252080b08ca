/*
 * Gives typed, non-null references to the 24 id-bearing views of the view_keyboard_polish layout,
 * so callers skip repeated findViewById calls and casts. There are two ways in: inflate adds the
 * layout's views to an existing parent and then binds against that parent, while bind can be
 * called directly on a view that already contains the layout. bind looks up every id in a fixed
 * order and builds the instance only when all of them are found; otherwise it throws, naming the
 * first id it could not find. An instance holds nothing but final view references.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonGradientButton;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

/**
 * The constructor is private, so instances come only from bind, and every public field is a view
 * bind actually found, never null.
 */
public final class ViewKeyboardPolishBinding implements ViewBinding {
  /**
   * This is the view bind searched. After inflate it is the caller's parent container, not a view
   * from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout btnInputRelationship;

  @NonNull
  public final CommonGradientButton btnOptimize;

  @NonNull
  public final FrameLayout btnRefreshBatch;

  @NonNull
  public final FrameLayout btnResultRelationship;

  @NonNull
  public final HorizontalScrollView hsvScenes;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ImageView ivInputClose;

  @NonNull
  public final ImageView ivRelationshipPanelClose;

  @NonNull
  public final ImageView ivResultClose;

  @NonNull
  public final ImageView ivScrollDown;

  @NonNull
  public final LinearLayout llScenes;

  @NonNull
  public final ConstraintLayout relationshipPanel;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final ConstraintLayout resultListWrapper;

  @NonNull
  public final RecyclerView rvRelationship;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final FigmaBlurShadowLayout shadowInput;

  @NonNull
  public final FigmaBlurShadowLayout shadowRelationshipPanelClose;

  @NonNull
  public final FigmaBlurShadowLayout shadowScrollDown;

  @NonNull
  public final EditText tvInputDisplay;

  @NonNull
  public final TextView tvInputRelationship;

  @NonNull
  public final TextView tvRelationshipPanelTitle;

  @NonNull
  public final TextView tvResultRelationship;

  @NonNull
  public final TextView tvResultTitle;

  /**
   * Only stores views that bind has already checked and does no checking of its own, which is why
   * it stays private with bind as its only caller.
   */
  private ViewKeyboardPolishBinding(@NonNull View rootView,
      @NonNull FrameLayout btnInputRelationship, @NonNull CommonGradientButton btnOptimize,
      @NonNull FrameLayout btnRefreshBatch, @NonNull FrameLayout btnResultRelationship,
      @NonNull HorizontalScrollView hsvScenes, @NonNull ConstraintLayout inputContainer,
      @NonNull ImageView ivInputClose, @NonNull ImageView ivRelationshipPanelClose,
      @NonNull ImageView ivResultClose, @NonNull ImageView ivScrollDown,
      @NonNull LinearLayout llScenes, @NonNull ConstraintLayout relationshipPanel,
      @NonNull ConstraintLayout resultContainer, @NonNull ConstraintLayout resultListWrapper,
      @NonNull RecyclerView rvRelationship, @NonNull RecyclerView rvResult,
      @NonNull FigmaBlurShadowLayout shadowInput,
      @NonNull FigmaBlurShadowLayout shadowRelationshipPanelClose,
      @NonNull FigmaBlurShadowLayout shadowScrollDown, @NonNull EditText tvInputDisplay,
      @NonNull TextView tvInputRelationship, @NonNull TextView tvRelationshipPanelTitle,
      @NonNull TextView tvResultRelationship, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnInputRelationship = btnInputRelationship;
    this.btnOptimize = btnOptimize;
    this.btnRefreshBatch = btnRefreshBatch;
    this.btnResultRelationship = btnResultRelationship;
    this.hsvScenes = hsvScenes;
    this.inputContainer = inputContainer;
    this.ivInputClose = ivInputClose;
    this.ivRelationshipPanelClose = ivRelationshipPanelClose;
    this.ivResultClose = ivResultClose;
    this.ivScrollDown = ivScrollDown;
    this.llScenes = llScenes;
    this.relationshipPanel = relationshipPanel;
    this.resultContainer = resultContainer;
    this.resultListWrapper = resultListWrapper;
    this.rvRelationship = rvRelationship;
    this.rvResult = rvResult;
    this.shadowInput = shadowInput;
    this.shadowRelationshipPanelClose = shadowRelationshipPanelClose;
    this.shadowScrollDown = shadowScrollDown;
    this.tvInputDisplay = tvInputDisplay;
    this.tvInputRelationship = tvInputRelationship;
    this.tvRelationshipPanelTitle = tvRelationshipPanelTitle;
    this.tvResultRelationship = tvResultRelationship;
    this.tvResultTitle = tvResultTitle;
  }

  /**
   * After inflate this returns the caller's parent, so anything done to the root (removing it,
   * hiding it) affects the whole container, not just this layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because this method binds against the parent itself, and there is no
   * overload without one.
   */
  @NonNull
  public static ViewKeyboardPolishBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before any
    // inflation, with an NPE whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When a root is passed with no attach flag, the views are attached to it, so they are already
    // inside parent when bind searches it.
    inflater.inflate(R.layout.view_keyboard_polish, parent);
    return bind(parent);
  }

  /**
   * ViewBindings.findChildViewById searches the subtrees of rootView's direct children and returns
   * null when rootView is not a ViewGroup. In that case the very first lookup fails and bind
   * throws for btn_input_relationship.
   */
  @NonNull
  public static ViewKeyboardPolishBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be named in the exception.
    int id;
    // The labeled block lets any failed lookup break straight to the throw after the block,
    // skipping the remaining lookups. Only the first missing id is reported: if both
    // iv_scroll_down and rv_result are absent, the message names iv_scroll_down.
    missingId: {
      id = R.id.btn_input_relationship;
      FrameLayout btnInputRelationship = ViewBindings.findChildViewById(rootView, id);
      if (btnInputRelationship == null) {
        break missingId;
      }

      id = R.id.btn_optimize;
      // The generic result is cast to the declared type on assignment. A view with this id that is
      // not a CommonGradientButton therefore throws ClassCastException here instead of yielding
      // null.
      CommonGradientButton btnOptimize = ViewBindings.findChildViewById(rootView, id);
      if (btnOptimize == null) {
        break missingId;
      }

      id = R.id.btn_refresh_batch;
      FrameLayout btnRefreshBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshBatch == null) {
        break missingId;
      }

      id = R.id.btn_result_relationship;
      FrameLayout btnResultRelationship = ViewBindings.findChildViewById(rootView, id);
      if (btnResultRelationship == null) {
        break missingId;
      }

      id = R.id.hsv_scenes;
      HorizontalScrollView hsvScenes = ViewBindings.findChildViewById(rootView, id);
      if (hsvScenes == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_input_close;
      ImageView ivInputClose = ViewBindings.findChildViewById(rootView, id);
      if (ivInputClose == null) {
        break missingId;
      }

      id = R.id.iv_relationship_panel_close;
      ImageView ivRelationshipPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationshipPanelClose == null) {
        break missingId;
      }

      id = R.id.iv_result_close;
      ImageView ivResultClose = ViewBindings.findChildViewById(rootView, id);
      if (ivResultClose == null) {
        break missingId;
      }

      id = R.id.iv_scroll_down;
      ImageView ivScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollDown == null) {
        break missingId;
      }

      id = R.id.ll_scenes;
      LinearLayout llScenes = ViewBindings.findChildViewById(rootView, id);
      if (llScenes == null) {
        break missingId;
      }

      id = R.id.relationship_panel;
      ConstraintLayout relationshipPanel = ViewBindings.findChildViewById(rootView, id);
      if (relationshipPanel == null) {
        break missingId;
      }

      id = R.id.result_container;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.result_list_wrapper;
      ConstraintLayout resultListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (resultListWrapper == null) {
        break missingId;
      }

      id = R.id.rv_relationship;
      RecyclerView rvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (rvRelationship == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.shadow_input;
      FigmaBlurShadowLayout shadowInput = ViewBindings.findChildViewById(rootView, id);
      if (shadowInput == null) {
        break missingId;
      }

      id = R.id.shadow_relationship_panel_close;
      FigmaBlurShadowLayout shadowRelationshipPanelClose = ViewBindings.findChildViewById(rootView, id);
      if (shadowRelationshipPanelClose == null) {
        break missingId;
      }

      id = R.id.shadow_scroll_down;
      FigmaBlurShadowLayout shadowScrollDown = ViewBindings.findChildViewById(rootView, id);
      if (shadowScrollDown == null) {
        break missingId;
      }

      id = R.id.tv_input_display;
      // The cast requires the view under tv_input_display to be an EditText or a subclass; a plain
      // TextView with this id fails with ClassCastException.
      EditText tvInputDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvInputDisplay == null) {
        break missingId;
      }

      id = R.id.tv_input_relationship;
      TextView tvInputRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRelationship == null) {
        break missingId;
      }

      id = R.id.tv_relationship_panel_title;
      TextView tvRelationshipPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipPanelTitle == null) {
        break missingId;
      }

      id = R.id.tv_result_relationship;
      TextView tvResultRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvResultRelationship == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The arguments must follow the constructor's
      // parameter order, because several share a type (three FrameLayouts, four ConstraintLayouts,
      // four TextViews) and a swap would still compile.
      return new ViewKeyboardPolishBinding(rootView, btnInputRelationship, btnOptimize,
          btnRefreshBatch, btnResultRelationship, hsvScenes, inputContainer, ivInputClose,
          ivRelationshipPanelClose, ivResultClose, ivScrollDown, llScenes, relationshipPanel,
          resultContainer, resultListWrapper, rvRelationship, rvResult, shadowInput,
          shadowRelationshipPanelClose, shadowScrollDown, tvInputDisplay, tvInputRelationship,
          tvRelationshipPanelTitle, tvResultRelationship, tvResultTitle);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. getResourceName turns the failing int into a readable name of the form
    // package:id/entry, for example ending in id/tv_result_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled instance, makes a layout edit that
    // drops or renames an id fail at bind time instead of at the field's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
