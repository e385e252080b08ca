/*
 * Wraps item_persona_sub_tab, a layout made of a single TextView, so the root and tvSubTab are the
 * same object and bind needs no child lookups.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPersonaSubTabBinding implements ViewBinding {
  private final TextView rootView;

  @NonNull
  public final TextView tvSubTab;

  private ItemPersonaSubTabBinding(TextView rootView, TextView tvSubTab) {
    this.rootView = rootView;
    this.tvSubTab = tvSubTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonaSubTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonaSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_persona_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonaSubTabBinding bind(@NonNull View rootView) {
    // Without this check a null view would cast to null without error and yield a binding whose
    // fields are null, since no child lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    TextView tvSubTab = (TextView) rootView;

    return new ItemPersonaSubTabBinding((TextView) rootView, tvSubTab);
  }
}
