// Stand-in for the carrier one-key login SDK (com.mobile.auth.gatewayauth), a sign-in service that is not rebuilt here.
// The app's part of a custom login page: it is handed the page's view and looks up its children.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    /** Hands the delegate the page's view, as the SDK does once it has built the page. */
    void attach(View view) {
        rootView = view;
        onViewCreated(view);
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
