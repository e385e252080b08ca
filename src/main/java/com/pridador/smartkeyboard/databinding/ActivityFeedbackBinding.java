/*
 * Declares the view-holding base for the activity_feedback layout. Fourteen final fields keep the
 * toolbar, the list, the two EditText inputs and the text views around them, and mViewModel keeps
 * the FeedbackViewModel bound to the layout. The constructor takes the views in the same order as
 * the fields and stores each one, and setViewModel is left to a subclass. Every inflate overload
 * ends in inflateInternal with R.layout.activity_feedback.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.ToolBar;
import com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactDesc;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final TextView contactTipAf;

  @NonNull
  public final TextView contactTipBe;

  @NonNull
  public final TextView contentDesc;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView contentTipAf;

  @NonNull
  public final TextView contentTipBe;

  @NonNull
  public final TextView contentTipZj;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToolBar toolbar;

  /**
   * Written by the setViewModel implementation; getViewModel returns it as is, null until a model
   * is set.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * The view arguments must be the matching views of activity_feedback; _localFieldCount goes
   * straight to ViewDataBinding and fixes how many observable fields can be registered.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contactDesc, EditText contactInput, TextView contactTipAf, TextView contactTipBe,
      TextView contentDesc, EditText contentInput, TextView contentTipAf, TextView contentTipBe,
      TextView contentTipZj, RecyclerView rvList, TextView submit, TextView tip, TextView title,
      ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactDesc = contactDesc;
    this.contactInput = contactInput;
    this.contactTipAf = contactTipAf;
    this.contactTipBe = contactTipBe;
    this.contentDesc = contentDesc;
    this.contentInput = contentInput;
    this.contentTipAf = contentTipAf;
    this.contentTipBe = contentTipBe;
    this.contentTipZj = contentTipZj;
    this.rvList = rvList;
    this.submit = submit;
    this.tip = tip;
    this.title = title;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from activity_feedback; the cast in the other bind assumes the
   * binding registered for that layout id is this type.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
