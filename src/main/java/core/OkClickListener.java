package core;

import android.app.Activity;
import android.view.View;

/** The status screen's ok button: the screen blocks the app, so ok closes the app's screens. */
public class OkClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v.getContext() instanceof Activity) {
            ((Activity) v.getContext()).finishAffinity();
        }
    }
}
