/*
 * Inflates and binds the dialog_splash_subscribe_first_discount layout, whose FrameLayout root
 * holds a ConstraintLayout, two ImageViews and two TextViews. inflate builds the tree and passes
 * the root to bind. bind resolves btn_accept, content_container, iv_bg, iv_content_bg and
 * tv_countdown in that order. It either returns a binding whose fields are all set or throws,
 * naming the first id it could not find.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;

public final class DialogSplashSubscribeFirstDiscountBinding implements ViewBinding {
    /**
     * bind assigns the passed view here after casting it, so this layout's root must be a
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnAccept;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivContentBg;

    @NonNull
    public final TextView tvCountdown;

    private DialogSplashSubscribeFirstDiscountBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnAccept, @NonNull ConstraintLayout contentContainer,
            @NonNull ImageView ivBg, @NonNull ImageView ivContentBg,
            @NonNull TextView tvCountdown) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.contentContainer = contentContainer;
        this.ivBg = ivBg;
        this.ivContentBg = ivContentBg;
        this.tvCountdown = tvCountdown;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSplashSubscribeFirstDiscountBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Convenience form: no parent is given, so the root comes back detached and without layout
        // params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSplashSubscribeFirstDiscountBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater. The root is added by hand below when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_splash_subscribe_first_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSplashSubscribeFirstDiscountBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its resource name can be reported.
        int id;
        missingId: {
            // Each lookup stores its id first, so the value left in id after a break names the
            // view that was missing. With iv_bg absent, the block exits with id equal to
            // R.id.iv_bg, and the later ids are not checked.
            id = R.id.btn_accept;
            TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_content_bg;
            ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentBg == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            return new DialogSplashSubscribeFirstDiscountBinding((FrameLayout) rootView, btnAccept,
                    contentContainer, ivBg, ivContentBg, tvCountdown);
        }
        // Turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
