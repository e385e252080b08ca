/*
 * Binds the no_support layout, giving typed access to its ConstraintLayout root and four required
 * children: a button-like text view, an image, a text view and a plain view. Both inflate
 * overloads create the tree and then hand it to bind, which checks the children one by one in a
 * fixed order and throws as soon as one is absent. The keyboard container reaches this class
 * through its included no-support slot, calling bind on that slot's view.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class NoSupportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreating;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final View view7;

  /**
   * Private so every instance comes from bind, after all four children have been found.
   */
  private NoSupportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCreating,
      @NonNull ImageView imageView19, @NonNull TextView textView28, @NonNull View view7) {
    this.rootView = rootView;
    this.btnCreating = btnCreating;
    this.imageView19 = imageView19;
    this.textView28 = textView28;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind expects; attaching
    // happens only in the next step.
    View root = inflater.inflate(R.layout.no_support, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoSupportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_creating, imageView19, textView28, view7, and id is updated
    // before each search; if the first two are found but textView28 is missing, the break leaves
    // id set to textView28 and the exception names it.
    missingId: {
      id = R.id.btn_creating;
      TextView btnCreating = ViewBindings.findChildViewById(rootView, id);
      if (btnCreating == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new NoSupportBinding((ConstraintLayout) rootView, btnCreating, imageView19, textView28,
          view7);
    }
    // Only the first missing id is reported, even if later children are absent too, because the
    // checks stop at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
