/*
 * Gives typed, non-null access to the 27 child views of the keyboard_auto_social_phase_bar layout,
 * so callers need no id lookups of their own. bind takes a view that already holds the layout and
 * looks up each child by id in a fixed order. At the first one absent it stops and throws a
 * NullPointerException that names that id; only when all are found does it call the private
 * constructor. inflate adds the layout's views into a given parent and then binds that parent, so
 * the parent becomes the binding's root. Every field is final and set once, so a binding never
 * changes after it is built.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialPhaseBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bgPhaseDatingSelected;

  @NonNull
  public final View bgPhaseStartSelected;

  @NonNull
  public final View bgPhaseWarmingSelected;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing this
   * one shows or hides that whole set together; the layout file decides which views it references.
   */
  @NonNull
  public final Group gpPhaseDatingSelected;

  @NonNull
  public final Group gpPhaseStartSelected;

  @NonNull
  public final Group gpPhaseWarmingSelected;

  @NonNull
  public final ImageView ivBrDecoration;

  @NonNull
  public final ImageView ivDatingBlDecoration;

  @NonNull
  public final ImageView ivDatingIndicator;

  @NonNull
  public final ImageView ivStartBrDecoration;

  @NonNull
  public final ImageView ivStartIndicator;

  @NonNull
  public final ImageView ivWarmingBlDecoration;

  @NonNull
  public final ImageView ivWarmingBrDecoration;

  @NonNull
  public final ImageView ivWarmingIndicator;

  @NonNull
  public final View phaseBg;

  @NonNull
  public final ConstraintLayout phaseContainer;

  @NonNull
  public final View screenshotBg;

  @NonNull
  public final ConstraintLayout screenshotContainer;

  @NonNull
  public final TextView tvPhaseDating;

  @NonNull
  public final TextView tvPhaseDatingSelected;

  @NonNull
  public final TextView tvPhaseStart;

  @NonNull
  public final TextView tvPhaseStartSelected;

  @NonNull
  public final TextView tvPhaseWarming;

  @NonNull
  public final TextView tvPhaseWarmingSelected;

  @NonNull
  public final TextView tvScreenshot;

  /**
   * Stores the found views as given, in the same order bind passes them; many parameters share a
   * type (View, ImageView, TextView), so two swapped arguments of one type would still compile and
   * silently bind the wrong view to a field.
   */
  private KeyboardAutoSocialPhaseBarBinding(@NonNull View rootView,
      @NonNull View bgPhaseDatingSelected, @NonNull View bgPhaseStartSelected,
      @NonNull View bgPhaseWarmingSelected, @NonNull View divider1, @NonNull View divider2,
      @NonNull Group gpPhaseDatingSelected, @NonNull Group gpPhaseStartSelected,
      @NonNull Group gpPhaseWarmingSelected, @NonNull ImageView ivBrDecoration,
      @NonNull ImageView ivDatingBlDecoration, @NonNull ImageView ivDatingIndicator,
      @NonNull ImageView ivStartBrDecoration, @NonNull ImageView ivStartIndicator,
      @NonNull ImageView ivWarmingBlDecoration, @NonNull ImageView ivWarmingBrDecoration,
      @NonNull ImageView ivWarmingIndicator, @NonNull View phaseBg,
      @NonNull ConstraintLayout phaseContainer, @NonNull View screenshotBg,
      @NonNull ConstraintLayout screenshotContainer, @NonNull TextView tvPhaseDating,
      @NonNull TextView tvPhaseDatingSelected, @NonNull TextView tvPhaseStart,
      @NonNull TextView tvPhaseStartSelected, @NonNull TextView tvPhaseWarming,
      @NonNull TextView tvPhaseWarmingSelected, @NonNull TextView tvScreenshot) {
    this.rootView = rootView;
    this.bgPhaseDatingSelected = bgPhaseDatingSelected;
    this.bgPhaseStartSelected = bgPhaseStartSelected;
    this.bgPhaseWarmingSelected = bgPhaseWarmingSelected;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.gpPhaseDatingSelected = gpPhaseDatingSelected;
    this.gpPhaseStartSelected = gpPhaseStartSelected;
    this.gpPhaseWarmingSelected = gpPhaseWarmingSelected;
    this.ivBrDecoration = ivBrDecoration;
    this.ivDatingBlDecoration = ivDatingBlDecoration;
    this.ivDatingIndicator = ivDatingIndicator;
    this.ivStartBrDecoration = ivStartBrDecoration;
    this.ivStartIndicator = ivStartIndicator;
    this.ivWarmingBlDecoration = ivWarmingBlDecoration;
    this.ivWarmingBrDecoration = ivWarmingBrDecoration;
    this.ivWarmingIndicator = ivWarmingIndicator;
    this.phaseBg = phaseBg;
    this.phaseContainer = phaseContainer;
    this.screenshotBg = screenshotBg;
    this.screenshotContainer = screenshotContainer;
    this.tvPhaseDating = tvPhaseDating;
    this.tvPhaseDatingSelected = tvPhaseDatingSelected;
    this.tvPhaseStart = tvPhaseStart;
    this.tvPhaseStartSelected = tvPhaseStartSelected;
    this.tvPhaseWarming = tvPhaseWarming;
    this.tvPhaseWarmingSelected = tvPhaseWarmingSelected;
    this.tvScreenshot = tvScreenshot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The labeled block missingId gives every failure a single exit: each lookup first writes its id
   * into id, and a null result breaks out of the block. When control reaches the lines after the
   * block, id therefore holds the first id in this order that was not found. Example: if the three
   * bg_phase_*_selected views and divider1 are found but divider2 is not, id is R.id.divider2, and
   * none of the later lookups run.
   */
  @NonNull
  public static KeyboardAutoSocialPhaseBarBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and can be read after
    // the block.
    int id;
    missingId: {
      id = R.id.bg_phase_dating_selected;
      View bgPhaseDatingSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgPhaseDatingSelected == null) {
        break missingId;
      }

      id = R.id.bg_phase_start_selected;
      View bgPhaseStartSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgPhaseStartSelected == null) {
        break missingId;
      }

      id = R.id.bg_phase_warming_selected;
      View bgPhaseWarmingSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgPhaseWarmingSelected == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.gp_phase_dating_selected;
      // The result is assigned straight to Group, ConstraintLayout, ImageView or TextView, so
      // findChildViewById must yield a view of the declared type or the cast fails at runtime.
      Group gpPhaseDatingSelected = ViewBindings.findChildViewById(rootView, id);
      if (gpPhaseDatingSelected == null) {
        break missingId;
      }

      id = R.id.gp_phase_start_selected;
      Group gpPhaseStartSelected = ViewBindings.findChildViewById(rootView, id);
      if (gpPhaseStartSelected == null) {
        break missingId;
      }

      id = R.id.gp_phase_warming_selected;
      Group gpPhaseWarmingSelected = ViewBindings.findChildViewById(rootView, id);
      if (gpPhaseWarmingSelected == null) {
        break missingId;
      }

      id = R.id.iv_br_decoration;
      ImageView ivBrDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivBrDecoration == null) {
        break missingId;
      }

      id = R.id.iv_dating_bl_decoration;
      ImageView ivDatingBlDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingBlDecoration == null) {
        break missingId;
      }

      id = R.id.iv_dating_indicator;
      ImageView ivDatingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingIndicator == null) {
        break missingId;
      }

      id = R.id.iv_start_br_decoration;
      ImageView ivStartBrDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBrDecoration == null) {
        break missingId;
      }

      id = R.id.iv_start_indicator;
      ImageView ivStartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivStartIndicator == null) {
        break missingId;
      }

      id = R.id.iv_warming_bl_decoration;
      ImageView ivWarmingBlDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivWarmingBlDecoration == null) {
        break missingId;
      }

      id = R.id.iv_warming_br_decoration;
      ImageView ivWarmingBrDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivWarmingBrDecoration == null) {
        break missingId;
      }

      id = R.id.iv_warming_indicator;
      ImageView ivWarmingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivWarmingIndicator == null) {
        break missingId;
      }

      id = R.id.phase_bg;
      View phaseBg = ViewBindings.findChildViewById(rootView, id);
      if (phaseBg == null) {
        break missingId;
      }

      id = R.id.phase_container;
      ConstraintLayout phaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (phaseContainer == null) {
        break missingId;
      }

      id = R.id.screenshot_bg;
      View screenshotBg = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBg == null) {
        break missingId;
      }

      id = R.id.screenshot_container;
      ConstraintLayout screenshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenshotContainer == null) {
        break missingId;
      }

      id = R.id.tv_phase_dating;
      TextView tvPhaseDating = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseDating == null) {
        break missingId;
      }

      id = R.id.tv_phase_dating_selected;
      TextView tvPhaseDatingSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseDatingSelected == null) {
        break missingId;
      }

      id = R.id.tv_phase_start;
      TextView tvPhaseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseStart == null) {
        break missingId;
      }

      id = R.id.tv_phase_start_selected;
      TextView tvPhaseStartSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseStartSelected == null) {
        break missingId;
      }

      id = R.id.tv_phase_warming;
      TextView tvPhaseWarming = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseWarming == null) {
        break missingId;
      }

      id = R.id.tv_phase_warming_selected;
      TextView tvPhaseWarmingSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseWarmingSelected == null) {
        break missingId;
      }

      id = R.id.tv_screenshot;
      TextView tvScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenshot == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null, so every constructor argument is a
      // view that was found.
      return new KeyboardAutoSocialPhaseBarBinding(rootView, bgPhaseDatingSelected,
          bgPhaseStartSelected, bgPhaseWarmingSelected, divider1, divider2, gpPhaseDatingSelected,
          gpPhaseStartSelected, gpPhaseWarmingSelected, ivBrDecoration, ivDatingBlDecoration,
          ivDatingIndicator, ivStartBrDecoration, ivStartIndicator, ivWarmingBlDecoration,
          ivWarmingBrDecoration, ivWarmingIndicator, phaseBg, phaseContainer, screenshotBg,
          screenshotContainer, tvPhaseDating, tvPhaseDatingSelected, tvPhaseStart,
          tvPhaseStartSelected, tvPhaseWarming, tvPhaseWarmingSelected, tvScreenshot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/divider2, so the error names the view instead of printing a number. This String
    // local may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as an exception carrying that name; the caller never receives a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KeyboardAutoSocialPhaseBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater.inflate(int, ViewGroup) attaches the inflated views to
    // parent, so they are in parent's hierarchy before bind searches it.
    inflater.inflate(R.layout.keyboard_auto_social_phase_bar, parent);
    // bind searches all of parent, not just the views added a moment ago, so if parent already
    // holds a view with one of these ids, the lookup may return that view instead.
    return bind(parent);
  }
}
