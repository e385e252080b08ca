/*
 * Wraps the two TextViews of keyboard_auto_social_phase_warming. bind finds btn_start and then
 * warming_tips under the given root; it throws a NullPointerException naming the first one absent,
 * and otherwise builds the binding. inflate adds the layout into a parent and binds that parent,
 * so the parent becomes the root.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialPhaseWarmingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView warmingTips;

  private KeyboardAutoSocialPhaseWarmingBinding(@NonNull View rootView,
      @NonNull TextView btnStart, @NonNull TextView warmingTips) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.warmingTips = warmingTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialPhaseWarmingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The dating binding looks up this same btn_start id; each binding searches only the root it
      // is given, so the two meet only if both layouts share one root.
      id = R.id.btn_start;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.warming_tips;
      TextView warmingTips = ViewBindings.findChildViewById(rootView, id);
      if (warmingTips == null) {
        break missingId;
      }

      return new KeyboardAutoSocialPhaseWarmingBinding(rootView, btnStart, warmingTips);
    }
    // id is warming_tips here only if btn_start was found; otherwise it still holds btn_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KeyboardAutoSocialPhaseWarmingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, and bind then searches parent, which getRoot later
    // returns.
    inflater.inflate(R.layout.keyboard_auto_social_phase_warming, parent);
    return bind(parent);
  }
}
