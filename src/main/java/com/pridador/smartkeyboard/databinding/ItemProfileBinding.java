/*
 * Finds the four required child views of the profile item layout and keeps them with the
 * ConstraintLayout root. Inflation parses without attaching and adds the root to the parent only
 * when asked. bind then looks up each id in turn and either builds the holder or throws an
 * exception naming the first missing id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemDel;

  @NonNull
  public final ImageView itemEdit;

  @NonNull
  public final LinearLayout itemOther;

  @NonNull
  public final LinearLayout itemView;

  private ItemProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemDel,
      @NonNull ImageView itemEdit, @NonNull LinearLayout itemOther,
      @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.itemDel = itemDel;
    this.itemEdit = itemEdit;
    this.itemOther = itemOther;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parsed with attach off so that the parent can still supply layout params. If attachToParent
    // is true and the parent is null, addView fails.
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return to the error path, with id left at the id that was
    // missing.
    missingId: {
      id = R.id.item_del;
      ImageView itemDel = ViewBindings.findChildViewById(rootView, id);
      if (itemDel == null) {
        break missingId;
      }

      id = R.id.item_edit;
      ImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_other;
      LinearLayout itemOther = ViewBindings.findChildViewById(rootView, id);
      if (itemOther == null) {
        break missingId;
      }

      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemProfileBinding((ConstraintLayout) rootView, itemDel, itemEdit, itemOther,
          itemView);
    }
    // getResourceName turns the int into package:id/entry form for the message. For example, a
    // missing item_view is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
