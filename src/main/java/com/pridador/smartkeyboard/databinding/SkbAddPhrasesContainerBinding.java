/*
 * Binds the add-phrases layout: an ImeEditText for phrase content and a TextView of tips, both
 * looked up by id, plus the RelativeLayout root itself. The inflate overloads build the tree and
 * hand it to bind. bind checks the two ids in order and returns an instance, or throws naming the
 * first id it could not find.
 */
package com.pridador.smartkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridador.smartkeyboard.R;
import com.pridador.smartkeyboard.view.widget.ImeEditText;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SkbAddPhrasesContainerBinding implements ViewBinding {

    public final ImeEditText etAddPhrasesContent;

    /**
     * The root under a second name: bind assigns it by casting rootView instead of searching, so
     * it equals getRoot().
     */
    public final RelativeLayout llInputKeyboardAddPhrases;

    public final TextView tvAddPhrasesTips;

    private final RelativeLayout rootView;

    private SkbAddPhrasesContainerBinding(RelativeLayout rootView,
                                          ImeEditText etAddPhrasesContent,
                                          RelativeLayout llInputKeyboardAddPhrases,
                                          TextView tvAddPhrasesTips) {
        this.rootView = rootView;
        this.etAddPhrasesContent = etAddPhrasesContent;
        this.llInputKeyboardAddPhrases = llInputKeyboardAddPhrases;
        this.tvAddPhrasesTips = tvAddPhrasesTips;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SkbAddPhrasesContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SkbAddPhrasesContainerBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind always receives this layout's root; attaching, when asked,
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.skb_add_phrases_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SkbAddPhrasesContainerBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.et_add_phrases_content;
            ImeEditText etAddPhrasesContent = (ImeEditText) ViewBindings.findChildViewById(rootView, id);
            if (etAddPhrasesContent == null) {
                break missingId;
            }

            // Taken between the two lookups with no null check, as the root cannot be missing; if
            // the root is not a RelativeLayout this throws ClassCastException before
            // tv_add_phrases_tips is checked.
            RelativeLayout llInputKeyboardAddPhrases = (RelativeLayout) rootView;

            id = R.id.tv_add_phrases_tips;
            TextView tvAddPhrasesTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhrasesTips == null) {
                break missingId;
            }

            return new SkbAddPhrasesContainerBinding((RelativeLayout) rootView, etAddPhrasesContent,
                    llInputKeyboardAddPhrases, tvAddPhrasesTips);
        }
        // Runs only after a break, with id naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
