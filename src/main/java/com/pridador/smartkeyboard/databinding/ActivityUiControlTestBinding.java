/*
 * Binds the views of the activity_ui_control_test layout to typed fields. Both inflate overloads
 * build the view tree and then call bind. bind looks up each required child by id and hands them
 * all to the private constructor. If any id cannot be found, bind throws a NullPointerException
 * naming that id, so a returned binding has every field set. The root is a ConstraintLayout, and
 * it is exposed both through getRoot and as the main field.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.view.progress.ArcGradientProgressView;
import com.pridador.smartkeyboard.ui.view.progress.VerticalGradientProgressView;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

@SuppressWarnings("unused")
public final class ActivityUiControlTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind sets it to the same object as
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcGradientProgressView arcProgress1;

  @NonNull
  public final ArcGradientProgressView arcProgress2;

  @NonNull
  public final ArcGradientProgressView arcProgress3;

  @NonNull
  public final FigmaBlurShadowLayout blurShadowLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final VerticalGradientProgressView progress1;

  @NonNull
  public final VerticalGradientProgressView progress2;

  @NonNull
  public final VerticalGradientProgressView progress3;

  @NonNull
  public final VerticalGradientProgressView progress4;

  @NonNull
  public final VerticalGradientProgressView progress5;

  @NonNull
  public final VerticalGradientProgressView progress6;

  @NonNull
  public final ToolBar toolbar;

  private ActivityUiControlTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcGradientProgressView arcProgress1,
      @NonNull ArcGradientProgressView arcProgress2,
      @NonNull ArcGradientProgressView arcProgress3,
      @NonNull FigmaBlurShadowLayout blurShadowLayout, @NonNull ConstraintLayout main,
      @NonNull VerticalGradientProgressView progress1,
      @NonNull VerticalGradientProgressView progress2,
      @NonNull VerticalGradientProgressView progress3,
      @NonNull VerticalGradientProgressView progress4,
      @NonNull VerticalGradientProgressView progress5,
      @NonNull VerticalGradientProgressView progress6, @NonNull ToolBar toolbar) {
    this.rootView = rootView;
    this.arcProgress1 = arcProgress1;
    this.arcProgress2 = arcProgress2;
    this.arcProgress3 = arcProgress3;
    this.blurShadowLayout = blurShadowLayout;
    this.main = main;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.progress4 = progress4;
    this.progress5 = progress5;
    this.progress6 = progress6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUiControlTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUiControlTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent rather than the new root that bind needs. The parent is still passed so
    // that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_ui_control_test, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUiControlTestBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; only a run
    // in which every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.arcProgress1;
      // Returns null when no view beneath rootView has this id, which sends control to the error
      // path.
      ArcGradientProgressView arcProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress1 == null) {
        break missingId;
      }

      id = R.id.arcProgress2;
      ArcGradientProgressView arcProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress2 == null) {
        break missingId;
      }

      id = R.id.arcProgress3;
      ArcGradientProgressView arcProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (arcProgress3 == null) {
        break missingId;
      }

      id = R.id.blurShadowLayout;
      FigmaBlurShadowLayout blurShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurShadowLayout == null) {
        break missingId;
      }

      // The root itself is the main view and needs no lookup; this cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress1;
      VerticalGradientProgressView progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      VerticalGradientProgressView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      VerticalGradientProgressView progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      id = R.id.progress4;
      VerticalGradientProgressView progress4 = ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }

      id = R.id.progress5;
      VerticalGradientProgressView progress5 = ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }

      id = R.id.progress6;
      VerticalGradientProgressView progress6 = ViewBindings.findChildViewById(rootView, id);
      if (progress6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups returned non-null views; rootView is passed
      // both as the root and, through main, as a field.
      return new ActivityUiControlTestBinding((ConstraintLayout) rootView, arcProgress1, arcProgress2,
          arcProgress3, blurShadowLayout, main, progress1, progress2, progress3, progress4, progress5,
          progress6, toolbar);
    }
    // Example: if progress3 is absent, id still holds R.id.progress3, and getResourceName turns it
    // into a name of the form package:id/progress3 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
