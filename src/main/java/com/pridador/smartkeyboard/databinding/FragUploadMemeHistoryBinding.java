/*
 * Gives typed access to the views of the frag_upload_meme_history layout. inflate builds the tree
 * from that layout, attaches it to a parent only when asked, and hands the root to bind. bind
 * looks up five required children in order and throws a NullPointerException naming the first one
 * missing. The root ConstraintLayout is stored twice: privately for getRoot and publicly as the
 * root field.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.keyboard.meme.CustomLimitedRecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragUploadMemeHistoryBinding implements ViewBinding {
  public final ImageView imageNoResult;

  public final LinearLayout llContainer;

  public final LinearLayout llNoResult;

  public final TextView noResultTips;

  public final CustomLimitedRecyclerView recyclerView;

  /**
   * The same object that getRoot returns, exposed under its own field name; bind fills it from the
   * cast root view, not from a lookup.
   */
  public final ConstraintLayout root;

  private final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private FragUploadMemeHistoryBinding(ConstraintLayout rootView, ImageView imageNoResult,
      LinearLayout llContainer, LinearLayout llNoResult, TextView noResultTips,
      CustomLimitedRecyclerView recyclerView, ConstraintLayout root) {
    this.rootView = rootView;
    this.imageNoResult = imageNoResult;
    this.llContainer = llContainer;
    this.llNoResult = llNoResult;
    this.noResultTips = noResultTips;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragUploadMemeHistoryBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with false, so the tree comes back detached.
    return inflate(inflater, null, false);
  }

  public static FragUploadMemeHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the binding on the layout's root
    // rather than on the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.frag_upload_meme_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragUploadMemeHistoryBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // A failed lookup leaves the block with id naming that view. If everything up to ll_no_result
    // is found but no_result_tips is not, the message names no_result_tips.
    missingId: {
      id = R.id.image_no_result;
      ImageView imageNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imageNoResult == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_no_result;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      id = R.id.no_result_tips;
      TextView noResultTips = ViewBindings.findChildViewById(rootView, id);
      if (noResultTips == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      CustomLimitedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Because the root itself has an id here, it is taken from rootView directly instead of by
      // lookup; a root of another type fails this cast.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragUploadMemeHistoryBinding((ConstraintLayout) rootView, imageNoResult,
          llContainer, llNoResult, noResultTips, recyclerView, root);
    }
    // Converts the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
