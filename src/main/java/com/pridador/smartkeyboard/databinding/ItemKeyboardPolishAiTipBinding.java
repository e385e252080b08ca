/*
 * Binds a tip item whose layout exposes no child views, so the binding holds only its LinearLayout
 * root. inflate hands the inflated view to bind, which checks it for null and casts it. A root of
 * another class throws ClassCastException.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridador.smartkeyboard.R;

public final class ItemKeyboardPolishAiTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemKeyboardPolishAiTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardPolishAiTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static ItemKeyboardPolishAiTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard_polish_ai_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardPolishAiTipBinding bind(@NonNull View rootView) {
    // The only failure path besides the cast. The message names the parameter rather than a view
    // id, since there are no ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemKeyboardPolishAiTipBinding((LinearLayout) rootView);
  }
}
