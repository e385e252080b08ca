/*
 * Wraps a layout whose root is a RecyclerView and exposes that one view both as the root and as
 * rvPersona.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pridador.smartkeyboard.R;

public final class ViewPersonaSubListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPersona;

  private ViewPersonaSubListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvPersona) {
    this.rootView = rootView;
    this.rvPersona = rvPersona;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonaSubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonaSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_persona_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonaSubListBinding bind(@NonNull View rootView) {
    // No IDs are looked up here, so the only checks are this null test and the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvPersona and the root are the same object; a root of any other type fails with
    // ClassCastException instead of a missing-ID error.
    RecyclerView rvPersona = (RecyclerView) rootView;

    return new ViewPersonaSubListBinding((RecyclerView) rootView, rvPersona);
  }
}
