/*
 * Binds the preview block card layout: a LinearLayout root with two ImageViews, a title TextView
 * and a nested LinearLayout of rows. inflate builds the layout and hands its root to bind, which
 * finds the four children by ID or throws, naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class ViewPreviewBlockCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlockArrow;

  @NonNull
  public final ImageView ivBlockIcon;

  /**
   * A LinearLayout separate from the root; findChildViewById never returns the root, so this ID
   * must be on a descendant.
   */
  @NonNull
  public final LinearLayout llRows;

  @NonNull
  public final TextView tvBlockTitle;

  private ViewPreviewBlockCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBlockArrow, @NonNull ImageView ivBlockIcon,
      @NonNull LinearLayout llRows, @NonNull TextView tvBlockTitle) {
    this.rootView = rootView;
    this.ivBlockArrow = ivBlockArrow;
    this.ivBlockIcon = ivBlockIcon;
    this.llRows = llRows;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewBlockCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewBlockCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_preview_block_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewBlockCardBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found, and the code after the block turns it into
    // the exception message.
    missingId: {
      id = R.id.ivBlockArrow;
      ImageView ivBlockArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockArrow == null) {
        break missingId;
      }

      id = R.id.ivBlockIcon;
      ImageView ivBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockIcon == null) {
        break missingId;
      }

      id = R.id.llRows;
      LinearLayout llRows = ViewBindings.findChildViewById(rootView, id);
      if (llRows == null) {
        break missingId;
      }

      id = R.id.tvBlockTitle;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      // Reached only after ivBlockArrow, ivBlockIcon, llRows and tvBlockTitle were all found, in
      // that order; a root that is not a LinearLayout then fails with ClassCastException.
      return new ViewPreviewBlockCardBinding((LinearLayout) rootView, ivBlockArrow, ivBlockIcon,
          llRows, tvBlockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
