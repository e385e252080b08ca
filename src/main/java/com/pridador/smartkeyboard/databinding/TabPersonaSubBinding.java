/*
 * Binds a tab_persona_sub layout: a LinearLayout root holding an indicator view and a tab label
 * TextView. inflate creates the tree and hands it to bind. bind first finds the indicator and then
 * the label, and throws at the first one missing, so a returned binding always has both fields
 * set.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPersonaSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View subTabIndicator;

  @NonNull
  public final TextView tvSubTab;

  private TabPersonaSubBinding(@NonNull LinearLayout rootView, @NonNull View subTabIndicator,
      @NonNull TextView tvSubTab) {
    this.rootView = rootView;
    this.subTabIndicator = subTabIndicator;
    this.tvSubTab = tvSubTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPersonaSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPersonaSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added afterwards, and only when
    // that flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_persona_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPersonaSubBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    missingId: {
      // The indicator is looked up as a plain View, so any view type carrying this id satisfies
      // the check.
      id = R.id.subTabIndicator;
      View subTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subTabIndicator == null) {
        break missingId;
      }

      id = R.id.tvSubTab;
      TextView tvSubTab = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTab == null) {
        break missingId;
      }

      // Both lookups succeeded if control reaches here; the cast still requires the root to be a
      // LinearLayout.
      return new TabPersonaSubBinding((LinearLayout) rootView, subTabIndicator, tvSubTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
