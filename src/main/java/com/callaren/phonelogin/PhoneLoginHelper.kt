package com.callaren.phonelogin

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ui.AuthClickHandler
import app.ui.AuthState
import app.ui.HttpLogPrinter
import app.ui.TokenResultHandler
import auth.AuthHolder
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import phonelogin.LoginCallback2
import phonelogin.LoginConfig
import phonelogin.LoginSecret
import phonelogin.ProtocolUrls
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The phone-login module's entry: one-key (carrier) login, falling back to the SMS-code pages
 * (PlNoteLoginActivity). The server's base URLs are the system properties phonelogin.baseUrl and
 * phonelogin.sandboxUrl; LoginSecret.isSandBox picks one.
 */
object PhoneLoginHelper {

    lateinit var application: Application
    lateinit var params: Params
    var mRetrofit: Retrofit? = null
    var mPlCallback: PlCallback? = null

    var smsPrivacyState = false
    var oneKeyPrivacyState = false
    val mLoadDialogCallback: Any? = null
    var onProtocolListener: ProtocolListener? = null
    var mProtocolParams = ProtocolUrls("", "")

    var mLoginPageRes = 0
    var mPhoneStyleRes = 0
    var mVerifyStyleRes = 0
    var mLoginWarnDialogRes = 0

    /** Whether a third-party button shows: first on the one-key page, second on the SMS page. */
    var mHuaweiBtnPair = Pair(false, false)
    var mHonorBtnPair = Pair(false, false)
    var mAliBtnPair = Pair(false, false)
    var mWeiXinBtnPair = Pair(false, false)

    private var logPrint = false

    fun isLogPrint(): Boolean = logPrint

    /** The Java pages' name for mPlCallback. */
    fun getPlCallback(): PlCallback? = mPlCallback

    fun init(
        application: Application,
        config: LoginConfig,
        logPrint: Boolean,
        secret: LoginSecret,
        protocolUrl: ProtocolUrls,
    ) {
        this.application = application
        this.logPrint = logPrint
        params = Params(config, secret)
        mProtocolParams = protocolUrl
        val client = OkHttpClient.Builder()
        if (logPrint) {
            client.addInterceptor(
                HttpLoggingInterceptor { HttpLogPrinter.logMessage(HttpLoggingInterceptor.Level.BODY, it) }
                    .setLevel(HttpLoggingInterceptor.Level.BODY)
            )
        }
        mRetrofit = Retrofit.Builder()
            .baseUrl(baseUrl(secret.isSandBox))
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun baseUrl(sandBox: Boolean): String =
        if (sandBox) System.getProperty("phonelogin.sandboxUrl", "http://localhost:8092/")
        else System.getProperty("phonelogin.baseUrl", "http://localhost:8091/")

    fun setOneKeyUiLayout(styleRes: Int) {
        mLoginPageRes = styleRes
    }

    fun setSmsUiStyle(phoneStyleRes: Int, dialogStyleRes: Int, verifyStyleRes: Int) {
        mPhoneStyleRes = phoneStyleRes
        mLoginWarnDialogRes = dialogStyleRes
        mVerifyStyleRes = verifyStyleRes
    }

    fun setLoginCallBack(callback: LoginCallback2) {
        mPlCallback = PlCallback(callback)
    }

    /** is_show_other_way is the Huawei button, is_show_auth the Honor button. */
    fun setBottomBtnShow(is_show_other_way: Pair<Boolean, Boolean>, is_show_auth: Pair<Boolean, Boolean>) {
        mHuaweiBtnPair = is_show_other_way
        mHonorBtnPair = is_show_auth
    }

    /**
     * Asks the carrier SDK for a login token; its answer goes to TokenResultHandler, which logs in
     * with the token or opens the SMS page.
     */
    fun startOneKeyLogin(activity: Activity) {
        val helper = PhoneNumberAuthHelper.getInstance(activity, TokenResultHandler(activity))
        val state = AuthState(activity, helper).apply {
            huaweiVisible = mHuaweiBtnPair.first
            honorVisible = mHonorBtnPair.first
            aliPayVisible = mAliBtnPair.first
            wxVisible = mWeiXinBtnPair.first
        }
        AuthHolder.authHelper = helper
        AuthHolder.authState = state
        helper.setUIClickListener(AuthClickHandler(state))
        helper.getLoginToken(activity, 5000)
    }

    fun closeLoginPage() {
        AuthHolder.authHelper?.quitLoginPage()
    }

    /** The server credentials and app details the requests carry. */
    class Params(private val config: LoginConfig, private val secret: LoginSecret) {
        fun appId(): String = config.packageId
        fun appKey(): String = config.deviceId
        fun appSecret(): String = secret.secret
        fun appVersion(): String = config.lastVersionName
        fun channel(): String = config.channel
    }

    fun interface ProtocolListener {
        fun onClickListener(context: Context, helper: PhoneLoginHelper, name: String, urlConfig: String, url: String)
    }

    /** The pages' events, passed on to the app's LoginCallback2. */
    class PlCallback(private val callback: LoginCallback2) {
        fun onSuccess() = callback.onVerificationCodeSent()
        fun onSuccess(type: String) = callback.onLoginSuccess(type)
        fun onError(code: String, msg: String, extra: String) = callback.onSmsCodeFail(code, msg, extra)
        fun onFailure(code: String, msg: String, extra: String) = callback.onSmsCodeFail(code, msg, extra)
        fun onFailure(type: String, code: String, msg: String, extra: String) =
            callback.onLoginError(type, code, msg, extra)
        fun onLoginFailed(type: String, code: String, reason: String, msg: String) =
            callback.onLoginError(type, code, reason, msg)
        fun onFailed(code: String, msg: String) = callback.onOneKeyLoginPageFail(code, msg)
        fun onUserCancel(type: String) = callback.onUserClose(type)
        fun onClose(type: String) = callback.onUserClose(type)
        fun onAuthPageOpened() = callback.onOneKeyLoginShown()
        fun onHuaweiLogin(type: String) = callback.onSmsAuthSwitch(type)
        fun onHonorLogin(type: String) = callback.onOneKeyAuthSwitch(type)
        fun onAliLogin(type: String) {}
        fun onWeiXinLogin(type: String) {}
        fun onOpenType(openType: String) {}
        fun onPageCreated() {}
    }
}
