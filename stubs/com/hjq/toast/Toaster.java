// Stand-in for the Toaster toast library (com.hjq.toast, served only outside Maven Central), with the
// members PridadorToaster calls: toasts shown through android.widget.Toast in the set layout, whose
// text goes into its android.R.id.message view, at the set gravity and offsets.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {

    private static Application application;
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset;
    private static int yOffset;
    private static int layoutId;

    private Toaster() {}

    public static boolean isInit() {
        return application != null;
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        Toaster.gravity = gravity;
        Toaster.xOffset = xOffset;
        Toaster.yOffset = yOffset;
    }

    public static void setView(int layoutId) {
        Toaster.layoutId = layoutId;
    }

    public static void show(int stringId) {
        checkInit();
        show(application.getText(stringId));
    }

    /** Shows [text] on the main thread; long texts stay longer. */
    public static void show(CharSequence text) {
        checkInit();
        if (text == null || text.length() == 0) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        Toast toast = new Toast(application);
        if (layoutId != 0) {
            View view = LayoutInflater.from(application).inflate(layoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            message.setText(text);
            toast.setView(view);
        } else {
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        }
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }

    private static void checkInit() {
        if (application == null) throw new IllegalStateException("Toaster has not been initialized");
    }
}
