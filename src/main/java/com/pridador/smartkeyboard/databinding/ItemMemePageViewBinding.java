/*
 * Wraps the item_meme_page_view layout: a ConstraintLayout root holding one RecyclerView. Both
 * inflate overloads end in bind, which can also be called on a view inflated elsewhere; bind finds
 * the RecyclerView and stores it with the root in final fields.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMemePageViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView emotionRecyclerView;

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemMemePageViewBinding(ConstraintLayout rootView, RecyclerView emotionRecyclerView) {
    this.rootView = rootView;
    this.emotionRecyclerView = emotionRecyclerView;
  }

  public static ItemMemePageViewBinding bind(View rootView) {
    int id = R.id.emotion_recyclerView;
    // A null result means the tree lacks emotion_recyclerView, so bind throws with the resource
    // name instead of building a binding with an empty field.
    RecyclerView emotionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (emotionRecyclerView == null) {
      String resourceName  = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new ItemMemePageViewBinding((ConstraintLayout) rootView, emotionRecyclerView);
  }

  public static ItemMemePageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMemePageViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not the parent, which bind
    // needs; attaching, if asked, happens just below.
    View root = inflater.inflate(R.layout.item_meme_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
