/*
 * Handles click events from the phone-number auth SDK's UI. It parses the optional JSON payload
 * and then dispatches on the event code. Back events close the login page through the host's auth
 * helper. The checkbox event stores the privacy-agreement state in PhoneLoginHelper. The two
 * agreement events hand a url and name to the host's openAgreement. Code "700001" and any unknown
 * code are only logged, and "700002" is ignored.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.phonelogin.PhoneLoginHelper;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthClickHandler implements AuthUIControlClickListener {
    public final AuthState page;

    public AuthClickHandler(AuthState host) {
        this.page = host;
    }

    @Override
    public final void onClick(String code, Context context, String values) {
        // Set once, in either the try block or the catch block, so every branch below can read it.
        JSONObject jsonObject;
        // jsonObject 获取 values
        try {
            // An empty payload or malformed JSON gives an empty object, and
            // then the opt* calls return false or "".
            jsonObject = !TextUtils.isEmpty(values) ? new JSONObject(values) : new JSONObject();
        } catch (JSONException e) {
            jsonObject = new JSONObject();
        }

        // The SDK sends event codes as strings, so the switch compares them with equals; a null
        // code would throw here.
        switch (code) {
            case "700000": // 点击返回按钮
                Logger.log("DialogBottomConfig", "点击了授权页默认返回按钮");
                this.page.authHelper.quitLoginPage();
                break;

            case "700001": // 点击切换其他登录方式
                Logger.log("DialogBottomConfig", "点击了授权页默认切换其他登录方式");
                break;

            // Accepted with no log and no action.
            case "700002":
                break;

            case "700003":
                // The value is false when no payload arrived, so the stored privacy state
                // is always set.
                Boolean enabled2 = jsonObject.optBoolean("isChecked");
                PhoneLoginHelper.INSTANCE.setOneKeyPrivacyState(enabled2);
                Logger.log("DialogBottomConfig", "checkbox状态变为" + jsonObject.optBoolean("isChecked"));
                break;

            case "700004": // 点击协议
                // If a key is missing, the value is an empty string, so openAgreement can receive
                // "" for the url, the name or both.
                String aName = jsonObject.optString("name");
                String aUrl = jsonObject.optString("url");
                Logger.log("DialogBottomConfig", "点击协议，name: " + aName + ", url: " + aUrl);
                this.page.openAgreement(aUrl, aName);
                break;
            // Handled the same way as "700004". Only the log text differs, so the two paths must
            // be changed together.
            case "700009": // 二次弹窗点击协议
                String bName = jsonObject.optString("name");
                String bUrl = jsonObject.optString("url");
                Logger.log("DialogBottomConfig", "二次弹窗点击协议，name: " + bName + ", url: " + bUrl);
                this.page.openAgreement(bUrl, bName);
                break;
            case "700010": // 调用userControlAuthPageCancel方法后点击左上角返回，交由sdk接入方控制
                Logger.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                this.page.authHelper.quitLoginPage();
                break;
            case "700011": // 调用userControlAuthPageCancel方法后点击物理返回键，交由sdk接入方控制
                Logger.log("DialogBottomConfig", "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                this.page.authHelper.quitLoginPage();
                break;
            // Unrecognised codes are logged with their payload. Because the message has no space
            // before "jsonObj", the two parts run together.
            default:
                Logger.log("DialogBottomConfig", "code " + code + "jsonObj = " + jsonObject.toString());
        }

    }
}
