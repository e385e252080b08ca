/*
 * Wraps the item_romantic_luck_markdown layout, a FrameLayout root holding an ImageView and a
 * TextView, in typed final fields. The inflate overloads create the tree and pass it to bind. bind
 * checks the two children by id in order and throws with the name of the first one that is absent.
 * The root is exposed twice, as rootView and as rootMarkdown.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRomanticLuckMarkdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final FrameLayout rootMarkdown;

  @NonNull
  public final TextView tvMarkdown;

  private ItemRomanticLuckMarkdownBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCopy,
      @NonNull FrameLayout rootMarkdown, @NonNull TextView tvMarkdown) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.rootMarkdown = rootMarkdown;
    this.tvMarkdown = tvMarkdown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRomanticLuckMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRomanticLuckMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_romantic_luck_markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRomanticLuckMarkdownBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // The order is ivCopy then tvMarkdown. If both are missing, only ivCopy is reported, because
    // the first failure breaks out.
    missingId: {
      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // rootMarkdown is the root view itself, so it is cast rather than searched for, and id is
      // left unchanged. The constructor receives the same object for both rootView and
      // rootMarkdown.
      FrameLayout rootMarkdown = (FrameLayout) rootView;

      id = R.id.tvMarkdown;
      TextView tvMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkdown == null) {
        break missingId;
      }

      return new ItemRomanticLuckMarkdownBinding((FrameLayout) rootView, ivCopy, rootMarkdown,
          tvMarkdown);
    }
    // Reached only through a break. id holds whichever of ivCopy or tvMarkdown was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
