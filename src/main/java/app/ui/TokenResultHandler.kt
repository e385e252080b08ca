/*
 * Turns the gateway SDK's token callbacks into login outcomes, using shared state in AuthHolder
 * and PhoneLoginHelper. On failure it closes the loading UI and reports either a cancel (code
 * 700000) or a failure to mPlCallback. For non-cancel failures and parse errors it then opens
 * PlNoteLoginActivity with AuthHolder.authState. After that it marks the auth page closed, quits
 * it and detaches the listener. On success, code 600001 records that the auth page opened, and
 * code 600000 stores the token and launches a coroutine that runs oneKeyLogin. The result goes to
 * OneKeyLoginResultHandler and any error to OneKeyLoginErrorHandler.
 */
package app.ui

import android.app.Activity
import api.LoginApi
import auth.AuthHolder
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginRequestBean
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import app.login.OneKeyLoginErrorHandler
import app.login.OneKeyLoginResultHandler
import app.login.oneKeyLogin
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Token 结果处理器类
 *
 * 该类实现了 [TokenResultListener] 接口，用于处理取号过程中产生的各种结果（成功、失败、页面事件等）。
 * 它负责根据 Token 结果发起一键登录或跳转到 [PlNoteLoginActivity]。
 *
 * @param activity 触发该流程的宿主 Activity
 */
internal class TokenResultHandler(
    private val activity: Activity
) : TokenResultListener {

    /**
     * 处理取号失败事件
     *
     * @param s 包含错误码和描述信息的 JSON 字符串
     */
    override fun onTokenFailed(s: String) {
        // 记录错误日志（错误类型，错误信息）
        Logger.error("PhoneLoginHelper", "onTokenFailed：$s")
        PhoneLoginHelper.mLoadDialogCallback

        // The dialog reference is cleared right after dismissing, so a later callback finds it
        // null and skips the dismiss.
        AuthHolder.loadingDialog?.dismiss()
        AuthHolder.loadingDialog = null
        // 关闭 SDK 默认/自定义的 Loading 动画
        AuthHolder.authHelper?.hideLoginLoading()
        try {
            // A parse failure jumps to the catch below, which still opens the note-login page. The
            // cleanup after the try runs in both paths.
            val tokenRet = TokenRet.fromJson(s)
            if (("700000" == tokenRet?.code)) {
                // 回调用户取消
                PhoneLoginHelper.mPlCallback?.onUserCancel("one_key_login")
            } else {
                // 回调失败
                if (AuthHolder.authPageShown) {
                    // Failures after the auth page opened go to onLoginFailed with the code passed
                    // as both code arguments, while earlier ones go to onFailed. A missing code
                    // becomes "-2" and a missing message an empty string.
                    PhoneLoginHelper.mPlCallback?.onLoginFailed(
                        "one_key_login",
                        tokenRet?.code ?: "-2",
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                } else {
                    PhoneLoginHelper.mPlCallback?.onFailed(
                        tokenRet?.code ?: "-2",
                        tokenRet?.msg ?: ""
                    )
                }
                val state = AuthHolder.authState
                // 触发错误 UI
                PlNoteLoginActivity.navigate(
                    activity,
                    state = state,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 记录错误日志
            Logger.error("PhoneLoginHelper", "onTokenFailed catch Exception：${e.message}")

            val state = AuthHolder.authState
            //获取token异常下一键登录失败页面
            PlNoteLoginActivity.navigate(
                activity,
                state = state,
            )
        }
        // 标记认证页关闭
        AuthHolder.authPageShown = false
        // 关闭认证授权页
        AuthHolder.authHelper?.quitLoginPage()
        // 退出授权页面后将 listener 置空
        AuthHolder.authHelper?.setAuthListener(null)
    }

    /**
     * 处理取号成功事件
     *
     * @param s 包含 Token 值及结果码的 JSON 字符串
     */
    override fun onTokenSuccess(s: String) {
        // State is read before parsing so the catch block can still navigate with it.
        val state = AuthHolder.authState
        PhoneLoginHelper.mLoadDialogCallback
        AuthHolder.loadingDialog?.dismiss()
        AuthHolder.loadingDialog = null
        try {
            val tokenRet = TokenRet.fromJson(s)
            // The two codes are checked independently. Any other code does nothing beyond closing
            // the loading dialog.
            if (("600001" == tokenRet.code)) {
                PhoneLoginHelper.mPlCallback?.onAuthPageOpened()
                Logger.info("唤起授权页成功：$s")
                AuthHolder.authPageShown = true
            }

            if ("600000" == tokenRet.code) {
                Logger.info("获取token成功")
                AuthHolder.token = tokenRet.token
                //开始一键登录
                val requestBean = OneKeyLoginRequestBean().apply {
                    accessToken = AuthHolder.token
                }
                // When mRetrofit is null no request is made, though the listener is still detached
                // below.
                PhoneLoginHelper.mRetrofit?.create(LoginApi::class.java)?.let { apiService ->
                    val scope = MainScope()
                    val dispatcher = Dispatchers.Main
                    val onFinish = OneKeyLoginResultHandler(activity)
                    val onError = OneKeyLoginErrorHandler(activity)
                    // The CoroutineExceptionHandler routes exceptions from oneKeyLogin or onFinish
                    // to onError. Because the scope is MainScope and the dispatcher is Main, the
                    // request call and both handlers run on the main dispatcher.
                    scope.launch(
                        CoroutineExceptionHandler { _, throwable ->
                            onError(throwable)
                        }
                    ) {
                        // 在指定调度器上请求，结果交给完成回调
                        val result = withContext(dispatcher) {
                            oneKeyLogin(apiService, requestBean)
                        }
                        onFinish(result)
                    }
                }
                Logger.debug("PhoneLoginHelper", "token = <hidden>")
                // The listener is detached as soon as the request is launched, without waiting for
                // it to finish.
                AuthHolder.authHelper?.setAuthListener(null)
            }
        } catch (e: Exception) {
            // Any exception while parsing or launching sends the user to the note-login page with
            // the state captured above.
            Logger.error("PhoneLoginHelper", "onTokenSuccess catch Exception" + e.message)
            e.printStackTrace()
            //获取token异常下一键登录失败页面
            PlNoteLoginActivity.navigate(
                activity,
                state = state,
            )
        }
    }
}
