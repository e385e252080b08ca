package app.ui;

import android.view.View;

import com.callaren.phonelogin.PhoneLoginHelper;

/**
 * Passes a Huawei login tap to the registered callback; does nothing if no callback is set.
 */
public final class HuaweiClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View it) {
        PhoneLoginHelper helper = PhoneLoginHelper.INSTANCE;
        if (helper.getPlCallback() != null) {
            helper.getPlCallback().onHuaweiLogin("one_key_login");
        }
    }
}
