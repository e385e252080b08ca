/*
 * Gives typed access to the ten child views of keyboard_auto_social_result, among them a Lottie
 * animation view, two RecyclerViews and a ConstraintLayout Group. bind finds each view by id under
 * the given root in a fixed order. At the first one absent it throws a NullPointerException naming
 * that id; otherwise it builds the binding through the private constructor. inflate adds the
 * layout to a parent and binds that parent, so the parent is what getRoot returns.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KeyboardAutoSocialResultBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A LottieAnimationView from the Lottie library; the view with id anim must be of that class, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final View bgView;

  @NonNull
  public final TextView failTry;

  @NonNull
  public final LinearLayout failView;

  /**
   * A ConstraintLayout Group: its visibility applies to every view it references, so those views
   * can be shown or hidden as one.
   */
  @NonNull
  public final Group gpResult;

  @NonNull
  public final ImageView ivSwitchAutoSend;

  @NonNull
  public final LinearLayout llAutoSend;

  /**
   * This binding sets no adapter on either RecyclerView; callers must attach one before the list
   * can show items.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final RecyclerView rvOptimize;

  @NonNull
  public final TextView tvAnim;

  private KeyboardAutoSocialResultBinding(@NonNull View rootView,
      @NonNull LottieAnimationView anim, @NonNull View bgView, @NonNull TextView failTry,
      @NonNull LinearLayout failView, @NonNull Group gpResult,
      @NonNull ImageView ivSwitchAutoSend, @NonNull LinearLayout llAutoSend,
      @NonNull RecyclerView resultList, @NonNull RecyclerView rvOptimize,
      @NonNull TextView tvAnim) {
    this.rootView = rootView;
    this.anim = anim;
    this.bgView = bgView;
    this.failTry = failTry;
    this.failView = failView;
    this.gpResult = gpResult;
    this.ivSwitchAutoSend = ivSwitchAutoSend;
    this.llAutoSend = llAutoSend;
    this.resultList = resultList;
    this.rvOptimize = rvOptimize;
    this.tvAnim = tvAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardAutoSocialResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.fail_try;
      TextView failTry = ViewBindings.findChildViewById(rootView, id);
      if (failTry == null) {
        break missingId;
      }

      id = R.id.fail_view;
      LinearLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.gp_result;
      Group gpResult = ViewBindings.findChildViewById(rootView, id);
      if (gpResult == null) {
        break missingId;
      }

      id = R.id.iv_switch_auto_send;
      ImageView ivSwitchAutoSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAutoSend == null) {
        break missingId;
      }

      id = R.id.ll_auto_send;
      LinearLayout llAutoSend = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSend == null) {
        break missingId;
      }

      // The id constant is result_List, with a capital L, while the field is resultList; a search
      // for the all-lowercase result_list would not find this lookup.
      id = R.id.result_List;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.rv_optimize;
      RecyclerView rvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (rvOptimize == null) {
        break missingId;
      }

      id = R.id.tv_anim;
      TextView tvAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null.
      return new KeyboardAutoSocialResultBinding(rootView, anim, bgView, failTry, failView,
          gpResult, ivSwitchAutoSend, llAutoSend, resultList, rvOptimize, tvAnim);
    }
    // id holds the first failing id in lookup order; for example, it is gp_result if anim,
    // bg_view, fail_try and fail_view were found and gp_result was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static KeyboardAutoSocialResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent, and bind then searches all of parent, so a view
    // with the same id that was already there may be found first.
    inflater.inflate(R.layout.keyboard_auto_social_result, parent);
    return bind(parent);
  }
}
