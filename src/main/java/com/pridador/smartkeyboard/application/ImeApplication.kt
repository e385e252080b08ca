/*
 * Sets up the keyboard app process in two stages. onCreate builds key-value storage, counts the
 * launch and runs initCore. initCore loads preferences, key styles and clipboard storage on the
 * calling thread, then copies engine data and resets the input kernel on a pool thread. The second
 * stage, initLazy, starts analytics, the pay SDK and the ad SDK. It runs from onCreate only once
 * "PrivacyAccepted" is stored, or later from onPrivacyAccepted. Analytics may wait for a remote
 * config response, and its outcome is kept under "noRequest" so later launches skip the request.
 */
package com.pridador.smartkeyboard.application

import payment.LoginState
import payment.PayConfig
import payment.PayInitCallback
import payment.PayUiConfig

import model.PayRecord
import app.model.User

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.preference.PreferenceManager

import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.google.firebase.FirebaseApp
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.core.Kernel
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.emoji.ImeEmojiCompat
import com.pridador.smartkeyboard.entity.ConfigBean
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.service.ClipboardHelper
import com.pridador.smartkeyboard.utils.AssetUtils
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.UIHelper
import com.pridador.smartkeyboard.utils.countLaunch
import com.pridador.smartkeyboard.utils.isDarkMode
import com.pridador.smartkeyboard.utils.thread.ThreadPoolUtils
import com.tools.base.BaseApplication
import com.tools.base.ext.loadImage
import com.tools.pay.PaySdk

import java.util.Date

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ImeApplication : BaseApplication() {

    companion object {
        @JvmStatic
        var launchTimeMillis: Long = 0

        @JvmStatic
        val context: Context
            get() = BaseApplication.context

        @JvmStatic
        lateinit var instance: ImeApplication
            private set

        /** Kotlin callers' spellings of [instance] and [context]. */
        @JvmStatic
        @JvmName("instanceOf")
        fun getInstance(): ImeApplication = instance

        @JvmStatic
        @JvmName("contextOf")
        fun getContext(): Context = context

        /**
         * Supplied to the pay UI to fill an image view from the current user state.
         */
        private fun loadLauncherIcon(imageView: ImageView) {
            // A null avatar falls back to the launcher icon.
            val avatar = Data.userState.value.avatar ?: ""
            // Example: a null or empty avatar takes the else branch and shows the launcher icon
            // directly.
            if (avatar.isNotEmpty()) {
                imageView.loadImage(
                    avatar,
                    R.mipmap.ic_launcher
                )
            } else {
                imageView.setImageResource(
                    R.mipmap.ic_launcher
                )
            }
        }

        /**
         * Turns the pay UI's agreement key into the page to open; any key other than the two
         * listed does nothing.
         */
        private fun handleAgreementClick(
            application: ImeApplication,
            key: String
        ) {
            if (key == "user_agreement") {
                Data.openUserAgreement(application)
            } else if (key == "privacy") {
                Data.openPrivacyPolicy(application)
            }
        }

        /**
         * A record is opened by handing its channel to UIHelper.
         */
        private fun openPayRecord(activity: Activity, record: PayRecord) {
            UIHelper.onPayChannelSelected(activity, record.channel)
        }

        /**
         * Runs on a pool thread from scheduleInit: engine data first, then the follow-system night
         * mode.
         */
        private fun initAndApplyTheme(application: ImeApplication) {
            application.initInputEngine()
            AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
        }

    }

    /**
     * Runs synchronously in onCreate. ImePrefs is initialised here before scheduleInit starts
     * initInputEngine, which reads ImePrefs.getInstance().
     */
    private fun initPreferences() {
        val contextPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        ImePrefs.init(contextPreferences)
        val config = context.resources.getConfiguration()
        KeyUIStyleManager.init(config)
        DataBaseKT.getDatabase().clipboardDao().init()
        ClipboardHelper.init()

    }

    /**
     * Requests the config in a main-scope coroutine. catch swallows any exception from the
     * request, so handleConfig runs only on success; after a failure analytics stay off for this
     * launch.
     */
    private fun getConfig() {
        MainScope().launch {
            flow<ApiResponse<ConfigBean>> { emit(getApiService().getConfig()) }
                .catch { }
                .collect {
                    handleConfig(it)
                }
        }

    }

    private fun handleConfig(response: ApiResponse<ConfigBean>) {
        // Example: if in_review["qq"] contains "143", isValid is true and analytics are skipped. A
        // null in_review, a missing "qq" entry or a value without "143" all give false.
        var isValid = response.data.config.in_review?.get("qq")?.contains("143") ?: false
        LogUtils.d("getConfig: $isValid")
        if (!isValid) {
            LogUtils.d("非审核中------------")
            // Stored so that later launches outside the main process start analytics without
            // asking again.
            MMKvUtils.putBoolean("noRequest", true)
            initAnalytics()
        } else {
            LogUtils.d("审核中------------")
        }
    }

    private fun initInputEngine() {
        // Assets are copied only while the stored data version is below 20250819. The version is
        // saved after the copy, so later launches skip it.
        if (ImePrefs.getInstance().internal.dataVersion.getValue() < 20250819) {
            AssetUtils.copyAssets(
                context, "rime",
                "",
                CustomConstant.rimeDataPath, true
            )
            ImePrefs.getInstance().internal.dataVersion.setValue(20250819)
        }
        // Runs after any copy on every launch, followed by emoji setup.
        Kernel.resetSession()
        ImeEmojiCompat.init(context)
    }


    /**
     * Order matters: the preferences must exist before the background init that reads them is
     * scheduled.
     */
    private fun initCore() {
        initPreferences()
        scheduleInit()
    }

    private fun initLazy() {
        // Analytics start directly if ProcessUtils.isMainProcess() is true or an earlier response set "noRequest".
        // Otherwise the remote config decides.
        if (ProcessUtils.isMainProcess()) {
            initAnalytics()
        } else if (MMKvUtils.getBoolean("noRequest")) {
            initAnalytics()
        } else {
            getConfig()
        }
        // The pay SDK starts on every lazy init, whichever analytics branch was taken.
        initPaySdk()
        // The ad SDK is set up only when AppUtils.isAppDebug() is false and the user has not set "isCloseAd".
        if (!AppUtils.isAppDebug() && !MMKvUtils.getBoolean("isCloseAd")) {
            val config = TTAdConfig.Builder().debug(false)
                .customController(
                    object : TTCustomController() {


                        // The same map instance is filled and returned on each userPrivacyConfig
                        // call.
                        private val configMap: MutableMap<String, Any> = HashMap()
                        override fun alist(): Boolean {
                            return false
                        }

                        // Each listed privacy option is set to "0" before the map goes to the SDK.
                        override fun userPrivacyConfig(): MutableMap<String, Any>? {
                            configMap["installUninstallListen"] = "0"
                            configMap["netop"] = "0"
                            configMap["mipaddr"] = "0"
                            configMap["wipaddr"] = "0"
                            return configMap
                        }
                    })

                .useMediation(true).appId("YOUR_PANGLE_APP_ID")
                .build()
            // Init and start are separate calls. The start callback ignores both success and
            // failure, so a failed start is not reported.
            TTAdSdk.init(this, config)
            val startListener: TTAdSdk.Callback = object : TTAdSdk.Callback {
                override fun success() {
                }

                override fun fail(code: Int, msg: String?) {
                }
            }
            TTAdSdk.start(startListener)
        }

    }

    private fun initPaySdk() {
        // The pay UI callbacks delegate to the companion helpers; the lambdas capture this
        // application.
        PaySdk.init(
            this,
            PayConfig(
                false,
                null,
                false,
                PayUiConfig(
                    {
                        loadLauncherIcon(it)
                    },
                    onAgreementClick = { handleAgreementClick(this, it) },
                    openPayRecord = { activity, record ->
                        openPayRecord(activity, record)
                    }
                )
            ),
            object : PayInitCallback {
                // Data.prepare runs whatever the result or user.
                override fun onInitResult(isSuccess: Boolean, user: User?) {
                    Data.prepare()
                }
            })
        // The second argument is true only when no login state is stored yet.
        UIHelper.initPhoneLogin(this, LoginState.current == null)
    }


    /**
     * Keeps key styling in step with system dark-mode changes without a restart.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        KeyUIStyleManager.onNightModeChanged(newConfig.isDarkMode())
    }

    /** The user has just accepted the privacy agreement: the lazy start runs now. */
    fun onPrivacyAccepted() {
        // A direct entry point for the lazy start, for a privacy acceptance given after onCreate.
        initLazy()
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set before anything else so later startup code can reach it.
        instance = this
        launchTimeMillis = Date().time
        // MMKV is built here because countLaunch and the flag reads below go through it.
        MMKvUtils.Builder()
            .setContext(this)
            .build()
        countLaunch()
        PridadorToaster.init(this)
        initCore()
        // 注册 Activity 生命周期监听器以实现全面屏适配
        setAARActivitySize()
        // Without a stored acceptance, lazy init waits for onPrivacyAccepted.
        if (MMKvUtils.getBoolean("PrivacyAccepted")) {
            initLazy()
        }
        // LogUtils output is switched off at the end of onCreate, so the logs in handleConfig,
        // which run later from the coroutine, print nothing.
        LogUtils.getConfig().setLogSwitch(false)

    }

    private fun initAnalytics() {
        // Firebase is initialised before ReportManager.init.
        FirebaseApp.initializeApp(context)
        ReportManager.init(this)
    }

    private fun scheduleInit() {
        // Runs off the main thread so the asset copy does not block onCreate.
        ThreadPoolUtils.execute { initAndApplyTheme(this) }

    }

    private fun setAARActivitySize() {
        // The two listed pay activities get edge-to-edge layout; class names must match exactly.
        val edgeToEdgeActivities =
            listOf(
                "com.tools.pay.ui.SubInfoActivity",
                "com.tools.pay.ui.SubRecordActivity"
            )

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
                if (edgeToEdgeActivities.contains(activity.javaClass.name)) {
                    // The cast throws if a listed activity is not an AppCompatActivity.
                    val appCompatActivity = activity as AppCompatActivity
                    // Handle Activity with edgeToEdge
                    appCompatActivity.enableEdgeToEdge()
                    ViewCompat.setOnApplyWindowInsetsListener(
                        appCompatActivity.getWindow().getDecorView()
                    ) { v: View, insets: WindowInsetsCompat ->
                        val systemBars =
                            insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        // Padding the decor view by the system-bar insets keeps content clear of
                        // the bars; the insets are returned unconsumed.
                        v.setPadding(
                            systemBars.left,
                            systemBars.top,
                            systemBars.right,
                            systemBars.bottom
                        )
                        insets
                    }
                }
            }

            // The remaining callbacks are required by the interface and do nothing.
            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(
                activity: Activity,
                outState: Bundle
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }
}
