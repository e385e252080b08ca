/*
 * Wraps item_preview_block1_row, a LinearLayout root holding two ImageViews and two TextViews.
 * bind searches for the four children in field order inside a labeled block; the first null result
 * breaks out with that view's ID still in id and ends in a NullPointerException naming it,
 * otherwise an immutable holder is built. Both inflate overloads inflate detached, attach to the
 * parent on request, then call bind.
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

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPreviewBlock1RowBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ItemPreviewBlock1RowBinding(LinearLayout rootView, ImageView ivArrow, ImageView ivIcon,
      TextView tvName, TextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBlock1RowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBlock1RowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_preview_block1_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBlock1RowBinding bind(@NonNull View rootView) {
    int id;
    // Example: with ivArrow and ivIcon found but tvName absent, the third check breaks with id
    // equal to R.id.tvName, and the fourth lookup never runs.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemPreviewBlock1RowBinding((LinearLayout) rootView, ivArrow, ivIcon, tvName,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
