/*
 * Inflates the pl_loading_dialog_layout resource and holds its ConstraintLayout root plus two
 * required children, a LinearLayout and a LottieAnimationView, as final fields. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and either builds the
 * holder or throws, naming the first id it did not find.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

public final class PlLoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout uploadLoadingRoot;

  @NonNull
  public final LottieAnimationView uploadLottieAnimate;

  private PlLoadingDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout uploadLoadingRoot, @NonNull LottieAnimationView uploadLottieAnimate) {
    this.rootView = rootView;
    this.uploadLoadingRoot = uploadLoadingRoot;
    this.uploadLottieAnimate = uploadLottieAnimate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlLoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so parent only supplies layout params;
    // attaching is done once below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.pl_loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlLoadingDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path, so reaching
    // the return means both children exist.
    missingId: {
      id = R.id.upload_loading_root;
      LinearLayout uploadLoadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (uploadLoadingRoot == null) {
        break missingId;
      }

      id = R.id.upload_lottie_animate;
      LottieAnimationView uploadLottieAnimate = ViewBindings.findChildViewById(rootView, id);
      if (uploadLottieAnimate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here.
      return new PlLoadingDialogLayoutBinding((ConstraintLayout) rootView, uploadLoadingRoot,
          uploadLottieAnimate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
