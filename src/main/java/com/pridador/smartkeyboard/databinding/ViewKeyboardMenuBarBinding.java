/*
 * Holds typed references to the views of the keyboard menu bar, so callers can reach its buttons,
 * icons, shadow wrappers and labels without repeated id lookups. A binding is made either by
 * inflate, which creates the layout and then calls bind, or by calling bind on a view tree that
 * already exists. bind looks up every child by id and throws if any one is absent, so each public
 * field is non-null once the object exists. The root view is kept private and is exposed through
 * getRoot.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewKeyboardMenuBarBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. It is the same object as menuContainer,
     * because bind passes the cast root for both parameters.
     */
    private final ConstraintLayout rootView;
    public final ImageView btnCollapse;
    public final FrameLayout btnInput;
    public final FrameLayout btnMore;
    public final FrameLayout btnPolish;
    public final FrameLayout btnReply;
    public final FrameLayout btnRomantic;
    public final FrameLayout btnSayhi;
    public final ImageView ivInput;
    public final ImageView ivInputNormal;
    /**
     * Not found by a child lookup: bind fills it with the root view itself, so menuContainer ==
     * getRoot().
     */
    public final ConstraintLayout menuContainer;
    public final FigmaBlurShadowLayout shadowCollapse;
    public final FigmaBlurShadowLayout shadowInput;
    public final FigmaBlurShadowLayout shadowPolish;
    public final FigmaBlurShadowLayout shadowReply;
    public final GradientTextView tvPolish;
    public final GradientTextView tvReply;
    public final TextView tvRomantic;

    /**
     * Arguments are matched by position, not by name. Several share a type (six FrameLayouts and
     * four shadow layouts), so a mismatch between this order and the call in bind would still
     * compile but would wire fields to the wrong views.
     */
    private ViewKeyboardMenuBarBinding(ConstraintLayout rootView, ImageView imageView, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout, FigmaBlurShadowLayout figmaBlurShadowLayout, FigmaBlurShadowLayout figmaBlurShadowLayout2, FigmaBlurShadowLayout figmaBlurShadowLayout3, FigmaBlurShadowLayout figmaBlurShadowLayout4, GradientTextView gradientTextView, GradientTextView gradientTextView2, TextView textView) {
        this.rootView = rootView;
        this.btnCollapse = imageView;
        this.btnInput = frameLayout;
        this.btnMore = frameLayout2;
        this.btnPolish = frameLayout3;
        this.btnReply = frameLayout4;
        this.btnRomantic = frameLayout5;
        this.btnSayhi = frameLayout6;
        this.ivInput = imageView2;
        this.ivInputNormal = imageView3;
        this.menuContainer = constraintLayout;
        this.shadowCollapse = figmaBlurShadowLayout;
        this.shadowInput = figmaBlurShadowLayout2;
        this.shadowPolish = figmaBlurShadowLayout3;
        this.shadowReply = figmaBlurShadowLayout4;
        this.tvPolish = gradientTextView;
        this.tvReply = gradientTextView2;
        this.tvRomantic = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each required child of rootView in a fixed order, with one null check per view. A
     * binding is returned only when all sixteen lookups and the root cast succeed.
     */
    public static ViewKeyboardMenuBarBinding bind(View rootView) {
        // id always holds the id of the lookup in progress. When a check fails, control falls
        // through to the throw, so the message names the first missing view; for example, if
        // btn_polish is absent, id is still R.id.btn_polish there.
        int id = R.id.btn_collapse;
        // findChildViewById searches among the children of rootView and returns null when no view
        // has the id. A view of the wrong type under this id would make the cast throw
        // ClassCastException instead.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.btn_input;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.btn_more;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout2 != null) {
                    id = R.id.btn_polish;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout3 != null) {
                        id = R.id.btn_reply;
                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout4 != null) {
                            id = R.id.btn_romantic;
                            FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (frameLayout5 != null) {
                                id = R.id.btn_sayhi;
                                FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (frameLayout6 != null) {
                                    id = R.id.iv_input;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView2 != null) {
                                        id = R.id.iv_input_normal;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (imageView3 != null) {
                                            // The root itself is cast here, not looked up, and id
                                            // is not updated. If rootView is not a
                                            // ConstraintLayout, a ClassCastException is thrown
                                            // rather than the missing-view message.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                            id = R.id.shadow_collapse;
                                            FigmaBlurShadowLayout figmaBlurShadowLayout = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (figmaBlurShadowLayout != null) {
                                                id = R.id.shadow_input;
                                                FigmaBlurShadowLayout figmaBlurShadowLayout2 = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (figmaBlurShadowLayout2 != null) {
                                                    id = R.id.shadow_polish;
                                                    FigmaBlurShadowLayout figmaBlurShadowLayout3 = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (figmaBlurShadowLayout3 != null) {
                                                        id = R.id.shadow_reply;
                                                        FigmaBlurShadowLayout figmaBlurShadowLayout4 = (FigmaBlurShadowLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (figmaBlurShadowLayout4 != null) {
                                                            id = R.id.tv_polish;
                                                            GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (gradientTextView != null) {
                                                                id = R.id.tv_reply;
                                                                GradientTextView gradientTextView2 = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (gradientTextView2 != null) {
                                                                    id = R.id.tv_romantic;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView != null) {
                                                                        return new ViewKeyboardMenuBarBinding(constraintLayout, imageView, frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6, imageView2, imageView3, constraintLayout, figmaBlurShadowLayout, figmaBlurShadowLayout2, figmaBlurShadowLayout3, figmaBlurShadowLayout4, gradientTextView, gradientTextView2, textView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable package:type/name form for the message, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so layout attributes on the layout's root are not turned into
     * params and nothing is attached. The caller must add getRoot() to a container itself.
     */
    public static ViewKeyboardMenuBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewKeyboardMenuBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent. parent is still passed so that the root's layout attributes become params suited
        // to it.
        View rootView = inflater.inflate(R.layout.view_keyboard_menu_bar, parent, false);
        // Attaching is done by hand after inflating. When attachToParent is true, parent must be
        // non-null or this call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after any attach, so a missing view still throws even though the root may
        // already be inside parent.
        return bind(rootView);
    }
}
