/*
 * Binds the sdk_skb_preview layout, a RelativeLayout root containing a CandidatesBar and an
 * InputViewParent, both required. inflate builds the tree, and bind looks the two children up in
 * order, candidates bar first, so when both are missing the exception names candidates_bar.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.keyboard.container.InputViewParent;
import com.pridador.smartkeyboard.ui.view.CandidatesBar;

public final class SdkSkbPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CandidatesBar candidatesBar;

  @NonNull
  public final InputViewParent skbInputKeyboardView;

  private SdkSkbPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CandidatesBar candidatesBar, @NonNull InputViewParent skbInputKeyboardView) {
    this.rootView = rootView;
    this.candidatesBar = candidatesBar;
    this.skbInputKeyboardView = skbInputKeyboardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkSkbPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkSkbPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the separate addView keeps attachment in one
    // place and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sdk_skb_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkSkbPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.candidates_bar;
      // findChildViewById searches beneath rootView for the id; null sends control to the error
      // path with id still set to this lookup.
      CandidatesBar candidatesBar = ViewBindings.findChildViewById(rootView, id);
      if (candidatesBar == null) {
        break missingId;
      }

      id = R.id.skb_input_keyboard_view;
      // id is reassigned before this lookup so a missing keyboard view is reported as
      // skb_input_keyboard_view, not as the bar found above.
      InputViewParent skbInputKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (skbInputKeyboardView == null) {
        break missingId;
      }

      return new SdkSkbPreviewBinding((RelativeLayout) rootView, candidatesBar,
          skbInputKeyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
