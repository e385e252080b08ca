/*
 * Holds typed references to the six views of the dialog_score layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument reads DataBindingUtil's default component and forwards it to the
 * deprecated overload that takes one. That overload calls into ViewDataBinding to inflate or bind,
 * and the concrete subclass then fills the fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class DialogScoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView dontlike;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views the subclass has already resolved; the base constructor records the component,
   * the root and the count of observable local fields.
   */
  public DialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView dontlike, ImageView imageView13, TextView like,
      TextView tvEmail, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dontlike = dontlike;
    this.imageView13 = imageView13;
    this.like = like;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  public static DialogScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against R.layout.dialog_score, so the view passed in must be the root of that layout;
    // the cast is needed because the base lookup returns a plain ViewDataBinding.
    return (DialogScoreBinding)bind(component, view, R.layout.dialog_score);
  }

  @Deprecated
  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_score, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, without layout parameters from any
    // parent.
    return (DialogScoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_score, null, false, component);
  }
}
