package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.SubscriptionReviewView;

public final class ItemSubscriptionReviewBinding implements ViewBinding {
  @NonNull
  private final SubscriptionReviewView rootView;

  @NonNull
  public final SubscriptionReviewView review;

  private ItemSubscriptionReviewBinding(@NonNull SubscriptionReviewView rootView,
      @NonNull SubscriptionReviewView review) {
    this.rootView = rootView;
    this.review = review;
  }

  @Override
  @NonNull
  public SubscriptionReviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so its own layout params are resolved against parent;
    // attaching happens separately. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionReviewBinding bind(@NonNull View rootView) {
    // Null check kept despite the annotation, since Java callers can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is itself the review view, so review and rootView are the same object; any
    // other root type fails with ClassCastException.
    SubscriptionReviewView review = (SubscriptionReviewView) rootView;

    return new ItemSubscriptionReviewBinding((SubscriptionReviewView) rootView, review);
  }
}
