/*
 * Binds the holder layout, a LinearLayout with two image buttons, ib_holder_one_hand_left and
 * ib_holder_one_hand_none, found by id. The inflate overloads create the tree and pass it to bind.
 * bind checks both ids in order and returns an instance only when both are present, otherwise
 * throwing with the first missing id's resource name. The container binding also calls bind on a
 * child of its own tree.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pridador.smartkeyboard.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SdkSkbHolderLayoutBinding implements ViewBinding {

    public final ImageButton ibHolderOneHandLeft;

    public final ImageButton ibHolderOneHandNone;

    private final LinearLayout rootView;

    private SdkSkbHolderLayoutBinding(LinearLayout rootView,
                                      ImageButton ibHolderOneHandLeft,
                                      ImageButton ibHolderOneHandNone) {
        this.rootView = rootView;
        this.ibHolderOneHandLeft = ibHolderOneHandLeft;
        this.ibHolderOneHandNone = ibHolderOneHandNone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SdkSkbHolderLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SdkSkbHolderLayoutBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind receives this layout's LinearLayout root and
        // not the parent; a null parent with attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.sdk_skb_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SdkSkbHolderLayoutBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.ib_holder_one_hand_left;
            ImageButton ibHolderOneHandLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibHolderOneHandLeft == null) {
                break missingId;
            }

            id = R.id.ib_holder_one_hand_none;
            ImageButton ibHolderOneHandNone = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibHolderOneHandNone == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast fails, even when both buttons were
            // found.
            return new SdkSkbHolderLayoutBinding((LinearLayout) rootView, ibHolderOneHandLeft,
                    ibHolderOneHandNone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
