/*
 * Declares typed references to the four named views of the custom persona history layout: the back
 * button, the RecyclerView, the title bar and its title text. inflate builds
 * R.layout.activity_custom_persona_history, and bind wraps a view already holding it. The
 * overloads without a component add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.btn.CommonBackButton;

public abstract class ActivityCustomPersonaHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CommonBackButton btnBack;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive positionally in this order, and the subclass's casts follow it; each field is
   * assigned once here.
   */
  public ActivityCustomPersonaHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonBackButton btnBack, RecyclerView rvHistory,
      FrameLayout titleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rvHistory = rvHistory;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the layout to root; otherwise root, if given, only supplies parent
   * layout params.
   */
  @NonNull
  public static ActivityCustomPersonaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached layout with no parent; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityCustomPersonaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomPersonaHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomPersonaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaHistoryBinding>inflateInternal(inflater, R.layout.activity_custom_persona_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomPersonaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomPersonaHistoryBinding>inflateInternal(inflater, R.layout.activity_custom_persona_history, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomPersonaHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the layout id maps to this binding type, so view should be the root
    // of this layout.
    return (ActivityCustomPersonaHistoryBinding)bind(component, view, R.layout.activity_custom_persona_history);
  }
}
