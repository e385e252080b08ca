/*
 * Drives login and membership entry points for the UI. With no phone-login secret available,
 * showLogin opens an AuthDialog. Otherwise it registers a callback with PhoneLoginHelper and
 * starts one-key login. Switching login method inside that flow goes through checkPrivacyAndLogin,
 * which requires the matching privacy consent before calling thirdLogin, and thirdLogin logs in
 * through PaySdk. initPhoneLogin and showLogin branch on the same isPhoneLoginSecretSet check, so
 * the SDK path assumes initPhoneLogin ran first. showVipDialog leads to showPayChannels, which
 * opens PaySdk's subscription screen with a channel list built from AuthChecker.
 */
package com.pridador.smartkeyboard.utils

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.dialog.AuthDialog
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.tools.base.BaseActivity
import com.tools.pay.PaySdk
import auth.AuthChecker
import kotlinx.coroutines.launch
import listener.LoginListener
import app.model.User
import phonelogin.LoginCallback2
import phonelogin.LoginConfig
import phonelogin.LoginSecret
import phonelogin.ProtocolUrls
import app.payment.LoginRequest
import token.TokenUtils

object UIHelper {
    /**
     * 通用的登录入口，包含隐私检查和回调通知
     * @param activity 当前的 Activity
     * @param type 登录类型："sms_login" 为短信登录，其余按一键登录处理
     * @param payChannel 支付 SDK 的登录渠道
     * @param loginSuccessCallback 登录成功后的回调，用于更新 UI
     */
    private fun checkPrivacyAndLogin(activity: Activity, type: String, payChannel: Int, loginSuccessCallback: (() -> Unit)?) {
        val privacyState = if (type == "sms_login") {
            PhoneLoginHelper.smsPrivacyState
        } else {
            PhoneLoginHelper.oneKeyPrivacyState
        }

        // With consent given, login proceeds at once. Otherwise the SDK login page is closed, and
        // login only happens if the user taps the agree button in the dialog below.
        if (privacyState) {
            thirdLogin(activity, payChannel, loginSuccessCallback)
            return
        } else {
            // 取消一键登录的拉起界面
            PhoneLoginHelper.closeLoginPage()



            // 隐私未勾选，调起弹窗
            val tipDialog = TipDialog(activity)
                val spanUtils = SpanUtils()
                // Both policy links open through the application context rather than the activity,
                // and the two link spans share one color.
                val content = spanUtils.append(getLocalizedString(R.string.login_plz_read_and_agree)).append("\n").
                    append(getLocalizedString(R.string.vip_terms)).setClickSpan(getAppColor(R.color.F0975F4), false) { Data.openVipService(ImeApplication.context) }
                .append(getLocalizedString(R.string.and)).
                append(getLocalizedString(R.string.privacy_policy)).setClickSpan(getAppColor(R.color.F0975F4), false) { Data.openPrivacyPolicy(ImeApplication.context) }
                    .create()
                val dialog =
                    tipDialog.setContent(content)
                        .setRightButton(getLocalizedString(R.string.agree_and_continue)) {
                            // Agreeing does not change the SDK's consent flag here; it calls
                            // thirdLogin directly with the same channel and callback.
                            thirdLogin(
                                activity,
                                payChannel,
                                loginSuccessCallback
                            )
                        }
                // Taps outside the dialog do not close it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
        }
    }



    /**
     * Does nothing when the secret (setting or resource) is empty, and showLogin then uses AuthDialog instead
     * of the phone-login SDK. The style setters below run only after init.
     */
    fun initPhoneLogin(application: Application, isSandBox: Boolean) {
        if (!isPhoneLoginSecretSet()) return
        // 初始化
        PhoneLoginHelper.init(application, LoginConfig(
            packageId = "com.pridador.smartkeyboard",
            lastVersionCode = 143,
            lastVersionName = "1.4.3",
            channel = "qq",
            deviceId = TokenUtils.getTK(application),
            sdkVersion = "cn"
        ), false, secret = LoginSecret(
            phoneLoginSecret(),
            isSandBox = isSandBox
        ),
            protocolUrl = ProtocolUrls(
                servicePrivacyUrl = application.getString(R.string.vip_ser_url),
                disclaimerUrl = application.getString(R.string.privacy_url)
            )
         )


        PhoneLoginHelper.setOneKeyUiLayout(R.style.OneKeyLogin)

        //自定义三个登录页样式的方式
        PhoneLoginHelper.setSmsUiStyle(
            R.style.CustomPhonePageStyle,
            R.style.CustomPnDialogStyle,
            R.style.CustomVerifyPageStyle
        )
    }

    /**
     * Used by both initPhoneLogin and showLogin, so the two take the same branch as long as the
     * secret source does not change between the calls. A property that is set but empty is not
     * replaced by the resource, so it counts as unset.
     */
    fun isPhoneLoginSecretSet(): Boolean {
        return phoneLoginSecret().isNotEmpty()
    }

    /** The setting phonelogin.secret (a run points it at the login server), else the resource. */
    private fun phoneLoginSecret(): String =
        System.getProperty("phonelogin.secret") ?: getLocalizedString(R.string.phone_login_secret)

    /**
     * Channel IDs are added in a fixed order: 5 when AuthChecker allows special one-key auth, then
     * 7 when it allows special auth, and 1 always last. The array therefore has one to three
     * entries.
     */
    fun showPayChannels(activity: Activity){
        val channels = mutableListOf<Int>()
        if (AuthChecker.shouldSpecialOneKeyAuth()){
            channels.add(5)
        }
        if (AuthChecker.shouldSpecialAuth()){
            channels.add(7)
        }
        channels.add(1)
            PaySdk.showSubInfo(activity, channels.toIntArray())
    }

    /** A feature for members only: the dialog offers the membership page. */
    fun showVipDialog(activity: Activity) {
        // The confirm button only opens the channel list; no membership check happens here.
        TipDialog(activity).setContent(activity.getString(R.string.vip_only_tip))
            .setConfirmButton(activity.getString(R.string.vip_open)) { showPayChannels(activity) }
            .show()
    }

    fun onPayChannelSelected(activity: Activity, payChannel: Int?) {
    }

    /**
     * Both availability checks feed setBottomBtnShow in showLogin. Each requires an AuthChecker
     * permission plus isFeatureDisabled or isOtherFeatureDisabled, and the one-key variant also
     * needs isReportEnabled to be false.
     */
    fun isSpecialAuthAvailable(): Boolean {
        return isFeatureDisabled() && AuthChecker.shouldSpecialAuth()
    }

    fun isSpecialOneKeyAvailable(): Boolean {
        return isOtherFeatureDisabled() && AuthChecker.shouldSpecialOneKeyAuth() && !isReportEnabled()
    }

    fun showLogin(activity: ComponentActivity, successCallback: (() -> Unit)? = null) {
        // Without a secret the SDK is not used. Special auth (dialog type 7) is preferred over
        // special one-key auth (type 5), and if neither is allowed the call returns without
        // showing anything or invoking successCallback.
        if (!isPhoneLoginSecretSet()) {
            // 使用特权相关的登录逻辑
            if (AuthChecker.shouldSpecialAuth()) {
                // 处理特殊授权
                val dialog = AuthDialog(activity, 7, successCallback)
                dialog.show()
            } else if (AuthChecker.shouldSpecialOneKeyAuth()) {
                // 处理特殊一键登录
                val dialog = AuthDialog(activity, 5, successCallback)
                dialog.show()
            }
            return
        }
        // Created once per showLogin call and shared by every onUserClose in this callback, so it
        // keeps only the last value written.
        val properties = mutableMapOf<String, Any>()
        // Set before startOneKeyLogin below; the callback captures this activity and
        // successCallback, which all its handlers use.
        PhoneLoginHelper.setLoginCallBack(object: LoginCallback2(){
            // Switching away from the SMS page logs in through thirdLogin with channel 5 after the
            // privacy check, while switching away from the one-key page uses channel 7.
            override fun onSmsAuthSwitch(type: String) {
                super.onSmsAuthSwitch(type)
                // 用户进行 切换到其他登录方式操作时触发
                UIHelper.checkPrivacyAndLogin(
                    activity,
                    type,
                    5,
                    successCallback
                )
            }

            override fun onLoginSuccess(type: String) {
                LogUtils.i("PhoneLoginHelper onLoginSuccess type=$type")
                if ("one_key_login" == type) {
                    ReportManager.reportEvent("vip_oneClick_login")
                }
                // 登录成功，直接用getUserInfo获取登录的用户数据
                activity.lifecycleScope.launch {
                    PaySdk.getUserInfo()
                }
                ToastUtils.showShort(R.string.login_success)
                successCallback?.invoke()
            }

            override fun onVerificationCodeSent() {
                super.onVerificationCodeSent()
                ReportManager.reportEvent("vip_verificationCode")
            }

            override fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) {
                super.onOneKeyLoginPageFail(aliCode, aliMsg)
                LogUtils.i("PhoneLoginHelper onOneKeyLoginPageFail $aliCode $aliMsg")
            }

            // The failure event is reported for every login type. Reason H3017 gets its own toast,
            // other SMS errors get the SMS toast, and other one-key errors show no toast.
            override fun onLoginError(type: String, code: String, reason: String, msg: String) {
                super.onLoginError(type, code, reason, msg)
                ReportManager.reportEvent("vip_oneClick_failure")
                if (reason == "H3017") {
                    ToastUtils.showShort(R.string.pay_sdk_login_both_vip)
                } else {
                    if ("sms_login" == type) {
                        ToastUtils.showShort(R.string.failed_to_verify_sms_code)
                    }
                }
            }

            // Closing the one-key page reports its own event; closing any other page reports
            // home_login with value return.
            override fun onUserClose(type: String) {
                LogUtils.i("PhoneLoginHelper onUserClose $type")
                if ("one_key_login" == type) {
                    ReportManager.reportEvent("vip_oneClick_close")
                } else {
                    properties["value"] = "return"
                    ReportManager.reportEvent("home_login", properties)
                }
            }

            override fun onOneKeyLoginShown() {
                super.onOneKeyLoginShown()
                ReportManager.reportEvent("vip_oneClick_show")
            }

            override fun onOneKeyAuthSwitch(type: String) {
                super.onOneKeyAuthSwitch(type)
                // 用户进行 切换到其他登录方式操作时触发
                UIHelper.checkPrivacyAndLogin(
                    activity,
                    type,
                    7,
                    successCallback
                )
            }

            override fun onSmsCodeFail(code: String, reason: String, msg: String) {
                super.onSmsCodeFail(code, reason, msg)
                ToastUtils.showShort(R.string.failed_to_get_sms_code)
            }


        })

        // Each Pair gets the same value in both positions.
        PhoneLoginHelper.setBottomBtnShow(
            is_show_other_way = Pair(isSpecialOneKeyAvailable(), isSpecialOneKeyAvailable()),
            is_show_auth = Pair(isSpecialAuthAvailable(), isSpecialAuthAvailable())
        );
        PhoneLoginHelper.startOneKeyLogin(activity)
    }

    /**
     * The loading UI is shown and hidden only when the activity is a BaseActivity; other
     * activities see only the toasts. On failure the third argument, message, is shown rather than
     * messageInfo, and loginSuccessCallback is not called.
     */
    fun thirdLogin(
        activity: Activity,
        payChannel: Int,
        loginSuccessCallback: (() -> Unit)?
    ) {
        val loginRequest = LoginRequest(activity)
        PaySdk.login(loginRequest, payChannel, object : LoginListener {
            override fun onStart() {
                val baseActivity = activity as? BaseActivity<*, *>
                baseActivity?.showLoading(getLocalizedString(R.string.login_loading))
            }

            override fun onLoginSuccess(user: User?) {
                val baseActivity = activity as? BaseActivity<*, *>
                baseActivity?.hideLoading()
                PridadorToaster.showToastResId(R.string.login_success)
                loginSuccessCallback?.invoke()
            }

            override fun onLoginFailed(code: Int, messageInfo: String, message: String) {
                val baseActivity = activity as? BaseActivity<*, *>
                baseActivity?.hideLoading()
                PridadorToaster.showToastText(message)
            }
        })
    }
}
