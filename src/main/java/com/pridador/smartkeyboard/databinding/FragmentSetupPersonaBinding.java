/*
 * Gives typed, non-null access to the views of the fragment_setup_persona layout: title and hint
 * rows, a gradient title, a subtitle, a personaRows layout, three RecyclerViews and a
 * CommonButton. An instance is made by inflating the layout through an inflate overload or by
 * wrapping an inflated tree with bind. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which give the layout id to ViewDataBinding. Nothing
 * here sets adapters or layout managers on the RecyclerViews; the fields are only references, set
 * once by a subclass such as FragmentSetupPersonaBindingImpl.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

/**
 * Silences warnings from the plain overloads calling the deprecated overloads.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentSetupPersonaBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton btnStart;
    @NonNull
    public final LinearLayout hintRow;
    @NonNull
    public final LinearLayout personaRows;
    @NonNull
    public final RecyclerView rvPersonaBottom;
    @NonNull
    public final RecyclerView rvPersonaMiddle;
    @NonNull
    public final RecyclerView rvPersonaTop;
    @NonNull
    public final LinearLayout titleRow;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final GradientTextView tvTitleGradient;

    /**
     * The nine views arrive in alphabetical parameter order and are stored as they are. The
     * subclass is responsible for matching each view to its parameter.
     */
    public FragmentSetupPersonaBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull CommonButton btnStart, @NonNull LinearLayout hintRow,
        @NonNull LinearLayout personaRows, @NonNull RecyclerView rvPersonaBottom,
        @NonNull RecyclerView rvPersonaMiddle, @NonNull RecyclerView rvPersonaTop,
        @NonNull LinearLayout titleRow, @NonNull TextView tvSubtitle,
        @NonNull GradientTextView tvTitleGradient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.hintRow = hintRow;
        this.personaRows = personaRows;
        this.rvPersonaBottom = rvPersonaBottom;
        this.rvPersonaMiddle = rvPersonaMiddle;
        this.rvPersonaTop = rvPersonaTop;
        this.titleRow = titleRow;
        this.tvSubtitle = tvSubtitle;
        this.tvTitleGradient = tvTitleGradient;
    }

    /**
     * With attachToRoot false, a non-null root still supplies layout parameters but the tree is
     * not added to it.
     */
    @NonNull
    public static FragmentSetupPersonaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no container layout
     * parameters.
     */
    @NonNull
    public static FragmentSetupPersonaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetupPersonaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSetupPersonaBinding>inflateInternal(inflater, R.layout.fragment_setup_persona, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSetupPersonaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSetupPersonaBinding>inflateInternal(inflater, R.layout.fragment_setup_persona, null, false, component);
    }

    @NonNull
    public static FragmentSetupPersonaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is needed because the library bind is typed as a general ViewDataBinding looked up
     * by layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentSetupPersonaBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSetupPersonaBinding)bind(component, view, R.layout.fragment_setup_persona);
    }
}
