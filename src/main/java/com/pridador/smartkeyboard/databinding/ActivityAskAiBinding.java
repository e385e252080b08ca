/*
 * Holds direct references to the views of the activity_ask_ai layout. It offers static ways to get
 * an instance, either by inflating that layout or by attaching to a view already inflated from it.
 * The non-deprecated inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated ones. Those hand the layout resource to ViewDataBinding, which builds the concrete
 * binding.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridador.smartkeyboard.R;

/**
 * Each view field is assigned once in the constructor and never reassigned. A subclass supplies
 * the objects after finding them in the inflated layout.
 */
public abstract class ActivityAskAiBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final TextView linearLayout3;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final TextView tvTitleDesc;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views arrive
   * in the same order as the fields they fill.
   */
  public ActivityAskAiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivClose, ImageView ivSend, TextView linearLayout3,
      ConstraintLayout main, RecyclerView rvContent, SwipeRefreshLayout srlLayout,
      TextView tvTitleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.rvContent = rvContent;
    this.srlLayout = srlLayout;
    this.tvTitleDesc = tvTitleDesc;
  }

  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to root or only
    // measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAskAiBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_ask_ai instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAskAiBinding>inflateInternal(inflater, R.layout.activity_ask_ai, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAskAiBinding>inflateInternal(inflater, R.layout.activity_ask_ai, null, false, component);
  }

  @Deprecated
  public static ActivityAskAiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return (ActivityAskAiBinding)bind(component, view, R.layout.activity_ask_ai);
  }
}
