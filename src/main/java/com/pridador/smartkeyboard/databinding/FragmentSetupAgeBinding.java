/*
 * Gives typed, non-null access to the views of the fragment_setup_age layout: title and hint rows,
 * a gradient title, a subtitle, a TimerPickerView and a CommonButton. An instance comes either
 * from inflating the layout with an inflate overload or from wrapping an existing tree with bind.
 * The overloads without a component forward DataBindingUtil's default component to the deprecated
 * ones, which pass the layout id to ViewDataBinding. The fields are set once, by a subclass such
 * as FragmentSetupAgeBindingImpl.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.TimerPickerView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

/**
 * Covers the calls from the plain overloads into the deprecated ones.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentSetupAgeBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton btnNext;
    @NonNull
    public final TimerPickerView dataView;
    @NonNull
    public final LinearLayout hintRow;
    @NonNull
    public final LinearLayout titleRow;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final GradientTextView tvTitleGradient;

    /**
     * Assigns the views without checking them; the subclass supplies each one already cast to its
     * declared type.
     */
    public FragmentSetupAgeBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull CommonButton btnNext, @NonNull TimerPickerView dataView,
        @NonNull LinearLayout hintRow, @NonNull LinearLayout titleRow, @NonNull TextView tvSubtitle,
        @NonNull GradientTextView tvTitleGradient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.dataView = dataView;
        this.hintRow = hintRow;
        this.titleRow = titleRow;
        this.tvSubtitle = tvSubtitle;
        this.tvTitleGradient = tvTitleGradient;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root; with either value, a non-null
     * root provides the layout parameters.
     */
    @NonNull
    public static FragmentSetupAgeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Behaves the same as inflating with a null parent and no attachment.
     */
    @NonNull
    public static FragmentSetupAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetupAgeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSetupAgeBinding>inflateInternal(inflater, R.layout.fragment_setup_age, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSetupAgeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSetupAgeBinding>inflateInternal(inflater, R.layout.fragment_setup_age, null, false, component);
    }

    @NonNull
    public static FragmentSetupAgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts because the library bind returns a general ViewDataBinding for the given layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentSetupAgeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSetupAgeBinding)bind(component, view, R.layout.fragment_setup_age);
    }
}
