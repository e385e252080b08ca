/*
 * Gives typed, non-null access to the views of the fragment_setup_sex layout: title and hint rows,
 * a gradient title and a subtitle, a female and a male CapsuleCardLayout each matched by a
 * ShadowSpacingCompensateLayout and a check ImageView, and a CommonButton. An instance comes
 * either from inflating the layout with an inflate overload or from wrapping an already inflated
 * tree with bind. The overloads without a component forward DataBindingUtil's default component to
 * the deprecated overloads, which pass the layout id to ViewDataBinding. The references are fixed
 * once at construction by a subclass such as FragmentSetupSexBindingImpl.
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
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;
import com.pridador.smartkeyboard.ui.view.card.CapsuleCardLayout;
import com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout;

/**
 * This is required because the plain overloads delegate to the deprecated ones.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentSetupSexBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton btnNext;
    @NonNull
    public final CapsuleCardLayout cardFemale;
    @NonNull
    public final CapsuleCardLayout cardMale;
    @NonNull
    public final ShadowSpacingCompensateLayout checkFemaleShadow;
    @NonNull
    public final ShadowSpacingCompensateLayout checkMaleShadow;
    @NonNull
    public final LinearLayout hintRow;
    @NonNull
    public final ImageView ivCheckFemale;
    @NonNull
    public final ImageView ivCheckMale;
    @NonNull
    public final LinearLayout titleRow;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final GradientTextView tvTitleGradient;

    /**
     * The eleven views come in alphabetical parameter order, so female and male views alternate
     * within each kind. Each is stored without checks, and the subclass does the lookup and the
     * casts.
     */
    public FragmentSetupSexBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull CommonButton btnNext,
        @NonNull CapsuleCardLayout cardFemale, @NonNull CapsuleCardLayout cardMale,
        @NonNull ShadowSpacingCompensateLayout checkFemaleShadow,
        @NonNull ShadowSpacingCompensateLayout checkMaleShadow, @NonNull LinearLayout hintRow,
        @NonNull ImageView ivCheckFemale, @NonNull ImageView ivCheckMale,
        @NonNull LinearLayout titleRow, @NonNull TextView tvSubtitle,
        @NonNull GradientTextView tvTitleGradient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.cardFemale = cardFemale;
        this.cardMale = cardMale;
        this.checkFemaleShadow = checkFemaleShadow;
        this.checkMaleShadow = checkMaleShadow;
        this.hintRow = hintRow;
        this.ivCheckFemale = ivCheckFemale;
        this.ivCheckMale = ivCheckMale;
        this.titleRow = titleRow;
        this.tvSubtitle = tvSubtitle;
        this.tvTitleGradient = tvTitleGradient;
    }

    /**
     * A non-null root provides layout parameters, and attachToRoot true also adds the tree to it.
     */
    @NonNull
    public static FragmentSetupSexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Equivalent to inflating with a null parent and attachToRoot false.
     */
    @NonNull
    public static FragmentSetupSexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id, so the returned object covers the fragment_setup_sex views only.
     */
    @NonNull
    @Deprecated
    public static FragmentSetupSexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSetupSexBinding>inflateInternal(inflater, R.layout.fragment_setup_sex, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSetupSexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSetupSexBinding>inflateInternal(inflater, R.layout.fragment_setup_sex, null, false, component);
    }

    /**
     * Wraps a tree already inflated from fragment_setup_sex without inflating it again.
     */
    @NonNull
    public static FragmentSetupSexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the general ViewDataBinding that the library bind returns for this layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentSetupSexBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSetupSexBinding)bind(component, view, R.layout.fragment_setup_sex);
    }
}
