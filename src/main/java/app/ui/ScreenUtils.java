/*
 * Display helpers. The screen-size methods read the display's metrics in pixels. On API 30 and
 * later they use the activity's own display; on older versions they use the window service's
 * default display. dpToPx scales a dp value by the application's display density and rounds it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.callaren.phonelogin.PhoneLoginHelper;

public abstract class ScreenUtils {
    @SuppressLint("WrongConstant")
    public static int getScreenHeight(Activity activity) {
        Display display;
        Object systemService;
        if (Build.VERSION.SDK_INT >= 30) {
            display = activity.getDisplay();
        } else {
            systemService = activity.getSystemService("window");
            WindowManager windowManager = (WindowManager) systemService;
            // Without a window manager the method returns 0, but it returns -1 when no display is
            // available. Callers that only check for positive values treat both as failures.
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                return 0;
            }
        }

        if (display == null) return -1;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // These are the display's metrics and may not cover system bars, depending on the
        // platform.
        return metrics.heightPixels;
    }

    @SuppressLint("WrongConstant")
    public static int getScreenWidth(Activity activity) {
        Display display;
        Object systemService;
        if (Build.VERSION.SDK_INT >= 30) {
            display = activity.getDisplay();
        } else {
            systemService = activity.getSystemService("window");
            WindowManager windowManager = (WindowManager) systemService;
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            } else {
                return 0;
            }
        }

        if (display == null) return -1;
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static float dpToPx(float f) {
        Application app = PhoneLoginHelper.application;
        DisplayMetrics displayMetrics = app.getResources().getDisplayMetrics();

        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is multiplied by density. For
        // example, 10 dp at density 2.75 gives 27.5.
        float result = TypedValue.applyDimension(1, f, displayMetrics);
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input, so
        // 27.5 becomes 28. The result is returned as a float.
        return (int) (result + 0.5f);
    }
}
