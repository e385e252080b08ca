/*
 * Binds a keyboard_meme_pop layout whose ConstraintLayout root holds a label, a RecyclerView and a
 * switch image inside a LinearLayout. inflate builds the tree and hands it to bind. bind checks
 * the four children in declaration order and either returns a binding with every field non-null or
 * throws, naming the first absent id.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardMemePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView memePopLabel;

  @NonNull
  public final RecyclerView memePopRecyclerView;

  @NonNull
  public final ImageView memePopSwitch;

  @NonNull
  public final LinearLayout memePopSwitchContainer;

  /**
   * Only bind calls this, after all four lookups have succeeded.
   */
  private KeyboardMemePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView memePopLabel, @NonNull RecyclerView memePopRecyclerView,
      @NonNull ImageView memePopSwitch, @NonNull LinearLayout memePopSwitchContainer) {
    this.rootView = rootView;
    this.memePopLabel = memePopLabel;
    this.memePopRecyclerView = memePopRecyclerView;
    this.memePopSwitch = memePopSwitch;
    this.memePopSwitchContainer = memePopSwitchContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardMemePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardMemePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, and the parent is used only to
    // shape the root's layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.keyboard_meme_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardMemePopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's id.
    int id;
    // Check order decides which id is reported: with both the label and the switch missing, the
    // label's id appears in the message.
    missingId: {
      id = R.id.meme_pop_label;
      TextView memePopLabel = ViewBindings.findChildViewById(rootView, id);
      if (memePopLabel == null) {
        break missingId;
      }

      id = R.id.meme_pop_recyclerView;
      RecyclerView memePopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memePopRecyclerView == null) {
        break missingId;
      }

      id = R.id.meme_pop_switch;
      ImageView memePopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memePopSwitch == null) {
        break missingId;
      }

      id = R.id.meme_pop_switch_container;
      LinearLayout memePopSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (memePopSwitchContainer == null) {
        break missingId;
      }

      // Requires the passed root to be a ConstraintLayout; any other root type throws
      // ClassCastException here after all lookups pass.
      return new KeyboardMemePopBinding((ConstraintLayout) rootView, memePopLabel,
          memePopRecyclerView, memePopSwitch, memePopSwitchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
