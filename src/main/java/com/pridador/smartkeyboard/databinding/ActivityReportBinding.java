/*
 * Typed handle for the activity_report layout, exposing seven views and a FeedbackViewModel slot.
 * The static inflate and bind methods resolve R.layout.activity_report through ViewDataBinding.
 * The concrete subclass hands the found views to the constructor. The root view gets no public
 * field here.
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

/**
 * The root view has no field in this class, unlike the other views the constructor receives.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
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
  public final ToolBar toolbar;

  /**
   * Set only by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected FeedbackViewModel mViewModel;

  /**
   * The order matters: the three TextView tip arguments share a type, so passing them out of order
   * would compile and bind the wrong views.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contentInput, TextView contentTipAf, TextView contentTipBe, TextView contentTipZj,
      RecyclerView rvList, TextView submit, ToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentInput = contentInput;
    this.contentTipAf = contentTipAf;
    this.contentTipBe = contentTipBe;
    this.contentTipZj = contentTipZj;
    this.rvList = rvList;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  /**
   * Whether storing a model triggers a rebind is up to the subclass.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

  /**
   * Null until a model has been stored.
   */
  @Nullable
  public FeedbackViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component with the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads both reach inflateInternal with the activity_report layout id.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the top view's layout params are not matched to a
    // parent.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    // Wraps an already-inflated view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from activity_report, the id given to
    // ViewDataBinding.bind.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
