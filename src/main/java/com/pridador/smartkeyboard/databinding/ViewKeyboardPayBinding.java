/*
 * Gives typed access to the views of the keyboard pay panel: an unlock button, a close icon, title
 * and subtitle text, a badge, a SKU list, a scrolling content area and several layout groups.
 * inflate puts the layout's views directly into the given parent and then binds that parent. bind
 * resolves each of the twelve children by id in a fixed order and throws if one is absent, so a
 * constructed binding has no null fields.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.btn.CommonDialogButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewKeyboardPayBinding implements ViewBinding {
    /**
     * Set to whatever view bind received. After inflate this is the parent itself, so getRoot()
     * returns the caller's container, not a newly created view.
     */
    private final View rootView;
    public final CommonDialogButton btnUnlock;
    public final ImageView ivClose;
    public final ConstraintLayout llBottom;
    public final LinearLayout llSubManage;
    public final LinearLayout llSubscribeDesc;
    public final LinearLayout llTitle;
    public final RecyclerView rvSku;
    public final NestedScrollView scrollContent;
    public final TextView tvOnceBadge;
    public final TextView tvSubtitle;
    public final GradientTextView tvTitleHighlight;
    public final TextView tvTitlePrimary;

    /**
     * Arguments are matched by position. Several share a type (three LinearLayouts and three
     * TextViews), so this order and the argument order in bind must stay in step, or views would
     * be silently assigned to the wrong fields.
     */
    private ViewKeyboardPayBinding(View rootView, CommonDialogButton btnUnlock, ImageView ivClose, ConstraintLayout llBottom, LinearLayout llSubManage, LinearLayout llSubscribeDesc, LinearLayout llTitle, RecyclerView rvSku, NestedScrollView scrollContent, TextView tvOnceBadge, TextView tvSubtitle, GradientTextView tvTitleHighlight, TextView tvTitlePrimary) {
        this.rootView = rootView;
        this.btnUnlock = btnUnlock;
        this.ivClose = ivClose;
        this.llBottom = llBottom;
        this.llSubManage = llSubManage;
        this.llSubscribeDesc = llSubscribeDesc;
        this.llTitle = llTitle;
        this.rvSku = rvSku;
        this.scrollContent = scrollContent;
        this.tvOnceBadge = tvOnceBadge;
        this.tvSubtitle = tvSubtitle;
        this.tvTitleHighlight = tvTitleHighlight;
        this.tvTitlePrimary = tvTitlePrimary;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous null check, so the first missing id stops the
     * search and the later views are never looked up.
     */
    public static ViewKeyboardPayBinding bind(View rootView) {
        // id is reassigned before every lookup so that the throw below can name the failing view;
        // for example, if rv_sku is absent, id equals R.id.rv_sku when control reaches the throw.
        int id = R.id.btn_unlock;
        CommonDialogButton commonDialogButton = (CommonDialogButton) ViewBindings.findChildViewById(rootView, id);
        if (commonDialogButton != null) {
            id = R.id.iv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.ll_bottom;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (constraintLayout != null) {
                    id = R.id.ll_sub_manage;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.ll_subscribe_desc;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout2 != null) {
                            id = R.id.ll_title;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout3 != null) {
                                id = R.id.rv_sku;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (recyclerView != null) {
                                    id = R.id.scroll_content;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                    if (nestedScrollView != null) {
                                        id = R.id.tv_once_badge;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            id = R.id.tv_subtitle;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView2 != null) {
                                                id = R.id.tv_title_highlight;
                                                // A plain TextView under tv_title_highlight would
                                                // make this cast throw ClassCastException rather
                                                // than the missing-view message.
                                                GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (gradientTextView != null) {
                                                    id = R.id.tv_title_primary;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView3 != null) {
                                                        return new ViewKeyboardPayBinding(rootView, commonDialogButton, imageView, constraintLayout, linearLayout, linearLayout2, linearLayout3, recyclerView, nestedScrollView, textView, textView2, gradientTextView, textView3);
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
        // getResourceName converts the numeric id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * parent is checked first because the views are attached to it and bind then runs on it. A
     * null argument fails here with a NullPointerException whose message is "parent", not later
     * inside inflate or bind.
     */
    public static ViewKeyboardPayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the layout's views to parent and
        // returns parent, so its result is not needed. bind(parent) then finds the new children
        // inside parent.
        inflater.inflate(R.layout.view_keyboard_pay, parent);
        return bind(parent);
    }
}
