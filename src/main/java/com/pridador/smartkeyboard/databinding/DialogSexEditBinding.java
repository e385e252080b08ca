/*
 * Declares the abstract data-binding class for the dialog_sex_edit layout, exposing a title, a
 * row, two option containers and each option's icon and label as final fields. The static inflate
 * and bind methods all route to ViewDataBinding, which inflates or binds R.layout.dialog_sex_edit
 * and supplies the concrete subclass. The shorter overloads only add DataBindingUtil's default
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;

public abstract class DialogSexEditBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnFemale;

  @NonNull
  public final LinearLayout btnMale;

  @NonNull
  public final LinearLayout btnRow;

  @NonNull
  public final ImageView ivFemale;

  @NonNull
  public final ImageView ivMale;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass with the views it pulled from the layout. _localFieldCount is the
   * number of observable fields the subclass tracks; the subclass passes 0.
   */
  public DialogSexEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFemale, LinearLayout btnMale, LinearLayout btnRow, ImageView ivFemale,
      ImageView ivMale, TextView tvFemale, TextView tvMale, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnRow = btnRow;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSexEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSexEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, so the result
    // must be the subclass made for this layout id.
    return ViewDataBinding.<DialogSexEditBinding>inflateInternal(inflater, R.layout.dialog_sex_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSexEditBinding>inflateInternal(inflater, R.layout.dialog_sex_edit, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogSexEditBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class registered for this layout id. The cast
    // holds only if view was inflated from dialog_sex_edit.
    return (DialogSexEditBinding)bind(component, view, R.layout.dialog_sex_edit);
  }
}
