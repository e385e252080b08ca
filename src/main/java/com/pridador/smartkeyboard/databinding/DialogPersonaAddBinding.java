/*
 * Binds the dialog_persona_add layout: a LinearLayout root holding two ImageViews, a CommonButton,
 * a TopCropImageView and four TextViews. inflate builds the view tree and delegates to bind. bind
 * may also be called on a view inflated elsewhere. bind checks the eight children one by one and
 * either returns a fully populated binding or throws, naming the first id it could not find, so
 * callers never receive a binding with null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.TopCropImageView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

public final class DialogPersonaAddBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout, so callers can use LinearLayout methods on it
     * without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final CommonButton btnConfirm;

    @NonNull
    public final ImageView ivHot;

    @NonNull
    public final TopCropImageView ivPersona;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvUsingCount;

    private DialogPersonaAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
            @NonNull CommonButton btnConfirm, @NonNull ImageView ivHot,
            @NonNull TopCropImageView ivPersona, @NonNull TextView tvDesc, @NonNull TextView tvName,
            @NonNull TextView tvTag, @NonNull TextView tvUsingCount) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.ivHot = ivHot;
        this.ivPersona = ivPersona;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTag = tvTag;
        this.tvUsingCount = tvUsingCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPersonaAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): with no parent, the root is neither
        // attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPersonaAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to build layout params. When attachToParent is true
        // the root is added to parent afterwards, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.dialog_persona_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPersonaAddBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its resource name can be reported.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path, with id still set to the failing resource.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            CommonButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ivHot;
            ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
            if (ivHot == null) {
                break missingId;
            }

            id = R.id.ivPersona;
            // The lookup matches by id only. The assignment requires the view under ivPersona to
            // be a TopCropImageView, or it throws ClassCastException.
            TopCropImageView ivPersona = ViewBindings.findChildViewById(rootView, id);
            if (ivPersona == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvUsingCount;
            TextView tvUsingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUsingCount == null) {
                break missingId;
            }

            return new DialogPersonaAddBinding((LinearLayout) rootView, btnClose, btnConfirm, ivHot,
                    ivPersona, tvDesc, tvName, tvTag, tvUsingCount);
        }
        // Reached only after a break. If tvDesc were absent, id would be R.id.tvDesc and the
        // message would end with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
