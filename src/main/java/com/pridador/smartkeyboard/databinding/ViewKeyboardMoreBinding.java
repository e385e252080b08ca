/*
 * Gives typed access to the views of the keyboard's more panel: a close button, a title and four
 * shadow wrapper layouts. inflate adds the layout's views straight into a parent supplied by the
 * caller and then binds that parent. bind checks every child by id and throws if any is missing,
 * so every public field is non-null.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewKeyboardMoreBinding implements ViewBinding {
    /**
     * This is whatever view bind was given rather than a root the binding owns; after inflate it
     * is the parent that was passed in.
     */
    private final View rootView;
    public final ImageView btnClose;
    public final FigmaBlurShadowLayout shadowCustom;
    public final FigmaBlurShadowLayout shadowInput;
    public final FigmaBlurShadowLayout shadowManager;
    public final FigmaBlurShadowLayout shadowMarket;
    public final TextView tvTitle;

    private ViewKeyboardMoreBinding(View rootView, ImageView btnClose, FigmaBlurShadowLayout shadowCustom, FigmaBlurShadowLayout shadowInput, FigmaBlurShadowLayout shadowManager, FigmaBlurShadowLayout shadowMarket, TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.shadowCustom = shadowCustom;
        this.shadowInput = shadowInput;
        this.shadowManager = shadowManager;
        this.shadowMarket = shadowMarket;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ViewKeyboardMoreBinding bind(View rootView) {
        // id tracks the current lookup, so the exception reports the first missing child; for
        // example, if the first three lookups succeed, it reports R.id.shadow_manager.
        int id = R.id.btn_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.shadow_custom;
            FigmaBlurShadowLayout figmaBlurShadowLayout = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (figmaBlurShadowLayout != null) {
                id = R.id.shadow_input;
                FigmaBlurShadowLayout figmaBlurShadowLayout2 = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
                if (figmaBlurShadowLayout2 != null) {
                    id = R.id.shadow_manager;
                    FigmaBlurShadowLayout figmaBlurShadowLayout3 = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
                    if (figmaBlurShadowLayout3 != null) {
                        id = R.id.shadow_market;
                        FigmaBlurShadowLayout figmaBlurShadowLayout4 = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
                        if (figmaBlurShadowLayout4 != null) {
                            id = R.id.tv_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                return new ViewKeyboardMoreBinding(rootView, imageView, figmaBlurShadowLayout, figmaBlurShadowLayout2, figmaBlurShadowLayout3, figmaBlurShadowLayout4, textView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup, so no binding is ever built from a partial set of views.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * There is no overload without a parent and no attach flag. The two-argument inflate attaches
     * the new views to parent, and bind then searches parent, which becomes getRoot().
     */
    public static ViewKeyboardMoreBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_keyboard_more, parent);
        return bind(parent);
    }
}
