/*
 * Inflates the dialog_open_wechat layout and holds typed references to its root ConstraintLayout,
 * two TextViews and a ShapeableImageView. Both inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the three children in order and throws if any of them is absent, so
 * the object it returns has no null fields and cannot be changed afterwards.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridador.smartkeyboard.R;

public final class DialogOpenWechatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView openWechat;

    @NonNull
    public final ShapeableImageView shapeableImageView;

    @NonNull
    public final TextView tvTips;

    private DialogOpenWechatBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView openWechat, @NonNull ShapeableImageView shapeableImageView,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.openWechat = openWechat;
        this.shapeableImageView = shapeableImageView;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenWechatBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenWechatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only borrows parent for layout
        // params. Attaching happens below and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_open_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenWechatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its resource name can be reported.
        int id;
        missingId: {
            // Lookups run in the order open_wechat, shapeableImageView, tv_tips. Only the first
            // missing one is reported, even if later ones are missing too.
            id = R.id.open_wechat;
            TextView openWechat = ViewBindings.findChildViewById(rootView, id);
            if (openWechat == null) {
                break missingId;
            }

            id = R.id.shapeableImageView;
            ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
            if (shapeableImageView == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout; any other
            // type throws ClassCastException.
            return new DialogOpenWechatBinding((ConstraintLayout) rootView, openWechat,
                    shapeableImageView, tvTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
