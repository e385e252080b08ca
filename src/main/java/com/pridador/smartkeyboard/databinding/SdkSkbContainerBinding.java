/*
 * Holds typed references to the views of the keyboard container layout: the candidates bar, the
 * keyboard view, a close button, eight guide images with a mask and a click view, the
 * polish_shot_guide image, and nested bindings for the dialog_pay and ll_skb_holder_layout_left
 * sub-layouts. Either inflate overload builds the view tree and passes it to bind, or bind is
 * called directly on a tree that already exists. bind resolves each id in a fixed order. It either
 * returns an instance whose public fields all point at found views, or throws naming the first id
 * it could not find. Fields are final and written once by the private constructor.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.view.CandidatesBar;
import com.pridador.smartkeyboard.view.keyboard.container.InputViewParent;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SdkSkbContainerBinding implements ViewBinding {

    public final CandidatesBar candidatesBar;

    /**
     * A binding rather than a view: bind wraps the dialog_pay child with DialogPayBinding.bind, so
     * its inner views are reached through this object.
     */
    public final DialogPayBinding dialogPay;

    public final ImageView guide1;

    public final ImageView guide2;

    public final ImageView guide3;

    public final ImageView guide4;

    public final ImageView guide5;

    public final ImageView guide6;

    public final ImageView guide7;

    public final ImageView guide8;

    public final View guideAllMask;

    public final View guideClickView;

    /**
     * Not looked up by id: bind casts the root itself, so this is the same object getRoot returns.
     */
    public final RelativeLayout inputView;

    public final ImageView ivClose;

    public final ConstraintLayout llInputKeyboardContainer;

    /**
     * Nested binding built from the ll_skb_holder_layout_left child by
     * SdkSkbHolderLayoutBinding.bind.
     */
    public final SdkSkbHolderLayoutBinding llSkbHolderLayoutLeft;

    public final ImageView polishShotGuide;

    public final InputViewParent skbInputKeyboardView;

    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to create an instance, and bind calls it only after every
     * lookup has succeeded.
     */
    private SdkSkbContainerBinding(RelativeLayout rootView, CandidatesBar candidatesBar,
                                   DialogPayBinding dialogPay, ImageView guide1,
                                   ImageView guide2, ImageView guide3,
                                   ImageView guide4, ImageView guide5,
                                   ImageView guide6, ImageView guide7,
                                   ImageView guide8, View guideAllMask,
                                   View guideClickView, RelativeLayout inputView,
                                   ImageView ivClose,
                                   ConstraintLayout llInputKeyboardContainer,
                                   SdkSkbHolderLayoutBinding llSkbHolderLayoutLeft,
                                   ImageView polishShotGuide,
                                   InputViewParent skbInputKeyboardView) {
        this.rootView = rootView;
        this.candidatesBar = candidatesBar;
        this.dialogPay = dialogPay;
        this.guide1 = guide1;
        this.guide2 = guide2;
        this.guide3 = guide3;
        this.guide4 = guide4;
        this.guide5 = guide5;
        this.guide6 = guide6;
        this.guide7 = guide7;
        this.guide8 = guide8;
        this.guideAllMask = guideAllMask;
        this.guideClickView = guideClickView;
        this.inputView = inputView;
        this.ivClose = ivClose;
        this.llInputKeyboardContainer = llInputKeyboardContainer;
        this.llSkbHolderLayoutLeft = llSkbHolderLayoutLeft;
        this.polishShotGuide = polishShotGuide;
        this.skbInputKeyboardView = skbInputKeyboardView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    public static SdkSkbContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SdkSkbContainerBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested, so the parent still
        // supplies layout parameters but the add happens below as a separate addView; bind then
        // always receives the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.sdk_skb_container, parent, false);
        // Attaching requires a non-null parent; with null, addView would fail here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree from any source and requires its root to be a RelativeLayout, since the
     * root is cast for both rootView and inputView.
     */
    public static SdkSkbContainerBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Every lookup failure breaks out of this labelled block to the shared error path below;
        // only a fully successful pass reaches the return inside it.
        missingId: {
            id = R.id.candidates_bar;
            // A view found under this id but of another class fails with ClassCastException here
            // instead of the missing-view exception.
            CandidatesBar candidatesBar = (CandidatesBar) ViewBindings.findChildViewById(rootView, id);
            if (candidatesBar == null) {
                break missingId;
            }

            id = R.id.dialog_pay;
            View dialogPay = ViewBindings.findChildViewById(rootView, id);
            if (dialogPay == null) {
                break missingId;
            }
            // The raw view is kept only long enough to build the nested binding, which the
            // constructor receives in place of the view.
            DialogPayBinding binding_dialogPay = DialogPayBinding.bind(dialogPay);

            id = R.id.guide1;
            ImageView guide1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide1 == null) {
                break missingId;
            }

            id = R.id.guide2;
            ImageView guide2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide2 == null) {
                break missingId;
            }

            id = R.id.guide3;
            ImageView guide3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide3 == null) {
                break missingId;
            }

            id = R.id.guide4;
            ImageView guide4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide4 == null) {
                break missingId;
            }

            id = R.id.guide5;
            ImageView guide5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide5 == null) {
                break missingId;
            }

            id = R.id.guide6;
            ImageView guide6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide6 == null) {
                break missingId;
            }

            id = R.id.guide7;
            ImageView guide7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide7 == null) {
                break missingId;
            }

            id = R.id.guide8;
            ImageView guide8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (guide8 == null) {
                break missingId;
            }

            id = R.id.guide_all_mask;
            View guideAllMask = ViewBindings.findChildViewById(rootView, id);
            if (guideAllMask == null) {
                break missingId;
            }

            id = R.id.guide_click_view;
            View guideClickView = ViewBindings.findChildViewById(rootView, id);
            if (guideClickView == null) {
                break missingId;
            }

            // No null check is needed because the root is the view itself; this cast and the one
            // at the constructor call yield the same object.
            RelativeLayout inputView = (RelativeLayout) rootView;

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_input_keyboard_container;
            ConstraintLayout llInputKeyboardContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (llInputKeyboardContainer == null) {
                break missingId;
            }

            id = R.id.ll_skb_holder_layout_left;
            View llSkbHolderLayoutLeft = ViewBindings.findChildViewById(rootView, id);
            if (llSkbHolderLayoutLeft == null) {
                break missingId;
            }
            // Same pattern as dialog_pay: the child view is replaced by its own binding before the
            // remaining lookups.
            SdkSkbHolderLayoutBinding binding_llSkbHolderLayoutLeft = SdkSkbHolderLayoutBinding.bind(llSkbHolderLayoutLeft);

            id = R.id.polish_shot_guide;
            ImageView polishShotGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (polishShotGuide == null) {
                break missingId;
            }

            id = R.id.skb_input_keyboard_view;
            InputViewParent skbInputKeyboardView = (InputViewParent) ViewBindings.findChildViewById(rootView, id);
            if (skbInputKeyboardView == null) {
                break missingId;
            }

            // Reached only when all seventeen id lookups returned a view.
            return new SdkSkbContainerBinding((RelativeLayout) rootView, candidatesBar, binding_dialogPay,
                    guide1, guide2, guide3, guide4, guide5, guide6, guide7, guide8, guideAllMask,
                    guideClickView, inputView, ivClose, llInputKeyboardContainer,
                    binding_llSkbHolderLayoutLeft, polishShotGuide, skbInputKeyboardView);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view, for example candidates_bar if it is absent, by its full resource name including
        // package and type.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with the resource name appended; lookups after the
        // failing one never run, so only the first missing id in the order above is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
