package app.ui;

import android.app.Activity;
import android.app.Application;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Base for a login page that pairs an activity with the phone-number auth helper. It also holds
 * four visibility flags for the alternative login buttons, and every flag starts false.
 */
public abstract class LoginPageBase {
    public final Activity activity;
    public final PhoneNumberAuthHelper authHelper;
    public boolean aliPayVisible = false;
    public boolean huaweiVisible = false;
    public boolean honorVisible = false;
    public boolean wxVisible = false;

    public LoginPageBase(Activity activity, PhoneNumberAuthHelper helper) {
        this.activity = activity;
        activity.getApplicationContext();
        this.authHelper = helper;
    }

    /**
     * Converts screen height and width from pixels to dp by dividing by the application's display
     * density. For example, 2400 px at density 3.0 gives 800 dp. It also reads the display
     * rotation.
     */
    public final void applyOrientation(int orientation) {
        int screenHeight = ScreenUtils.getScreenHeight(activity);
        Application app = PhoneLoginHelper.application;
        float f1 = screenHeight / app.getResources().getDisplayMetrics().density;
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        app = PhoneLoginHelper.application;
        float f2 = screenWidth / app.getResources().getDisplayMetrics().density;
        activity.getWindowManager().getDefaultDisplay().getRotation();
        // Execution goes past this point only when orientation is 3.
        if (orientation != 3) {
            return;
        }

        activity.getRequestedOrientation();
    }
}
