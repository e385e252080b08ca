/*
 * Gives typed, non-null access to the views of the fragment_persona_market layout: the app bar,
 * the subtitle, a two-tab strip with its selection background, and a ViewPager2. You get an
 * instance either by inflating the layout through an inflate overload or by wrapping an already
 * inflated tree with bind. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which hand the layout id to ViewDataBinding. The
 * view fields are filled once, at construction, by a subclass such as
 * FragmentPersonaMarketBindingImpl.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.pridador.smartkeyboard.R;

/**
 * This is needed because the plain inflate and bind overloads below call the deprecated ones.
 */
@SuppressWarnings("deprecation")
public abstract class FragmentPersonaMarketBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout outerTabBar;
    @NonNull
    public final ViewPager2 outerViewPager;
    @NonNull
    public final TextView tabPolish;
    @NonNull
    public final TextView tabReply;
    @NonNull
    public final View tabSelectionBg;
    @NonNull
    public final TextView tvSubtitle;

    /**
     * Keeps each view exactly as passed. The subclass that looks the views up decides which view
     * goes into which parameter.
     */
    public FragmentPersonaMarketBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull AppBarLayout appBar, @NonNull FrameLayout outerTabBar,
        @NonNull ViewPager2 outerViewPager, @NonNull TextView tabPolish,
        @NonNull TextView tabReply, @NonNull View tabSelectionBg, @NonNull TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.outerTabBar = outerTabBar;
        this.outerViewPager = outerViewPager;
        this.tabPolish = tabPolish;
        this.tabReply = tabReply;
        this.tabSelectionBg = tabSelectionBg;
        this.tvSubtitle = tvSubtitle;
    }

    /**
     * A non-null root gives the inflated tree its layout parameters, and attachToRoot decides
     * whether the tree is also added to root.
     */
    @NonNull
    public static FragmentPersonaMarketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonaMarketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPersonaMarketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPersonaMarketBinding>inflateInternal(inflater, R.layout.fragment_persona_market, root, attachToRoot, component);
    }

    /**
     * Passes a null parent with no attachment, so the inflated root gets no layout parameters from
     * a container.
     */
    @NonNull
    @Deprecated
    public static FragmentPersonaMarketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentPersonaMarketBinding>inflateInternal(inflater, R.layout.fragment_persona_market, null, false, component);
    }

    @NonNull
    public static FragmentPersonaMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library bind call returns a general ViewDataBinding for the layout id, so the result is
     * cast to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentPersonaMarketBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentPersonaMarketBinding)bind(component, view, R.layout.fragment_persona_market);
    }
}
