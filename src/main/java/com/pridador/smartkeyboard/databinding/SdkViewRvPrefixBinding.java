/*
 * Wraps the sdk_view_rv_prefix layout, whose root is a single SwipeRecyclerView exposed both by
 * getRoot() and as rvPrefix. Inflation and binding involve no child lookup.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.smartkeyboard.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class SdkViewRvPrefixBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  @NonNull
  public final SwipeRecyclerView rvPrefix;

  private SdkViewRvPrefixBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView rvPrefix) {
    this.rootView = rootView;
    this.rvPrefix = rvPrefix;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkViewRvPrefixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkViewRvPrefixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means a null parent is fine
    // only when the flag is false.
    View root = inflater.inflate(R.layout.sdk_view_rv_prefix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkViewRvPrefixBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list itself; bind fails only on a null root or on a root that is not a
    // SwipeRecyclerView.
    SwipeRecyclerView rvPrefix = (SwipeRecyclerView) rootView;

    return new SdkViewRvPrefixBinding((SwipeRecyclerView) rootView, rvPrefix);
  }
}
