/*
 * Gives typed access to the views of the frag_upload_meme_action layout so callers do not have to
 * look each one up. Both inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up five required child views by id, in a fixed order, and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. The layout root
 * must be a ConstraintLayout, because bind casts it to that type and getRoot returns it.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragUploadMemeActionBinding implements ViewBinding {
  public final FrameLayout addMemeContent;

  public final ImageView uploadImg;

  public final FrameLayout uploadMemeBtn;

  public final LinearLayout uploadMemeGuide;

  public final TextView uploadMemeGuideTips;

  /**
   * Kept private and exposed only through getRoot, unlike the child views, which are public final
   * fields.
   */
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * of a binding is ever null.
   */
  private FragUploadMemeActionBinding(ConstraintLayout rootView, FrameLayout addMemeContent,
      ImageView uploadImg, FrameLayout uploadMemeBtn, LinearLayout uploadMemeGuide,
      TextView uploadMemeGuideTips) {
    this.rootView = rootView;
    this.addMemeContent = addMemeContent;
    this.uploadImg = uploadImg;
    this.uploadMemeBtn = uploadMemeBtn;
    this.uploadMemeGuide = uploadMemeGuide;
    this.uploadMemeGuideTips = uploadMemeGuideTips;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragUploadMemeActionBinding inflate(LayoutInflater inflater) {
    // A null parent with false inflates a detached tree that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragUploadMemeActionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always called with false, and the root is added by hand when asked. This way
    // the returned binding wraps the layout's own root rather than the parent. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_upload_meme_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragUploadMemeActionBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing.
    // For example, if add_meme_content is found but upload_img is not, id holds R.id.upload_img
    // when the exception is built.
    missingId: {
      id = R.id.add_meme_content;
      FrameLayout addMemeContent = ViewBindings.findChildViewById(rootView, id);
      if (addMemeContent == null) {
        break missingId;
      }

      id = R.id.upload_img;
      ImageView uploadImg = ViewBindings.findChildViewById(rootView, id);
      if (uploadImg == null) {
        break missingId;
      }

      id = R.id.upload_meme_btn;
      FrameLayout uploadMemeBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemeBtn == null) {
        break missingId;
      }

      id = R.id.upload_meme_guide;
      LinearLayout uploadMemeGuide = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemeGuide == null) {
        break missingId;
      }

      id = R.id.upload_meme_guide_tips;
      TextView uploadMemeGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (uploadMemeGuideTips == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      return new FragUploadMemeActionBinding((ConstraintLayout) rootView, addMemeContent, uploadImg,
          uploadMemeBtn, uploadMemeGuide, uploadMemeGuideTips);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
