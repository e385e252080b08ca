/*
 * Inflates the dialog_custom_persona_created layout and holds typed references to its root
 * LinearLayout and five child views. Both inflate overloads inflate the layout and hand the root
 * to bind. bind can also be called on a view that was inflated elsewhere. bind looks up each child
 * by id in a fixed order and builds the object only when all five are found; otherwise it throws,
 * naming the first id that is missing. All fields are final and are set once, in the private
 * constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.ui.view.GradientTextView;
import com.pridador.smartkeyboard.ui.view.btn.CommonButton;

public final class DialogCustomPersonaCreatedBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind fills it by casting the passed view, so a
     * root that is not a LinearLayout throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonButton btnAdd;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final GradientTextView tvTitle;

    private DialogCustomPersonaCreatedBinding(@NonNull LinearLayout rootView,
            @NonNull CommonButton btnAdd, @NonNull ImageView btnClose,
            @NonNull ConstraintLayout cardContainer, @NonNull ImageView ivTop,
            @NonNull GradientTextView tvTitle) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnClose = btnClose;
        this.cardContainer = cardContainer;
        this.ivTop = ivTop;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomPersonaCreatedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the new root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomPersonaCreatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use parent to build the root's layout
        // params, while attaching is left to the step below. parent must be non-null whenever
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_custom_persona_created, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomPersonaCreatedBinding bind(@NonNull View rootView) {
        // Any missing view breaks out so its resource name can be reported.
        int id;
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that failed.
            // For example, with btnAdd present and btnClose absent, id ends as R.id.btnClose.
            id = R.id.btnAdd;
            CommonButton btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            GradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogCustomPersonaCreatedBinding((LinearLayout) rootView, btnAdd, btnClose,
                    cardContainer, ivTop, tvTitle);
        }
        // getResourceName gives the full package:type/entry name of the failing id, which becomes
        // the text of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
