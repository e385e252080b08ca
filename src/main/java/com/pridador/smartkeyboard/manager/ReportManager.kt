package com.pridador.smartkeyboard.manager

import android.app.Application
import app.loader.DeviceIds
import app.loader.SdkSettings
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.lanrabex.android.unolog.UnoLogConfig
import com.lanrabex.android.unolog.UnoLogManager
import com.norronia.report.sdk.SdkCore
import com.norronia.report.sdk.XHReportSdk
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.entity.SceneEventData
import com.pridador.smartkeyboard.entity.SceneEventParams
import com.pridador.smartkeyboard.net.createApiService
import com.pridador.smartkeyboard.utils.MMKvUtils
import core.SdkOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's reporting: events of the screens and the keyboard go to the report SDK (which uploads
 * them once it is started, after privacy consent, and keeps them until then), scene exposures to
 * the app's backend, and uncaught exceptions to the exception-log endpoint.
 */
object ReportManager {

    /**
     * SupervisorJob keeps one failed job from cancelling the others; IO suits the database and
     * network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the report SDK (with AppLog) and the exception-log upload; called once privacy is accepted. */
    fun init(application: Application) {
        val channel = DeviceIds.getDefaultChannel(application)
        XHReportSdk.getInstance().init(application, SdkOptions(channel, SdkSettings(true, null)))
        // versionName can be null, which is why orEmpty is applied below.
        val version = application.packageManager.getPackageInfo(application.packageName, 0).versionName
        UnoLogManager.initialize(
            UnoLogConfig(
                projectToken = application.getString(R.string.unolog_project_token),
                packageName = application.packageName,
                versionName = version.orEmpty(),
                endpointUrl = SdkCore.getBaseUrl() + "/unolog"
            )
        )
    }

    fun report(event: String) = report(event, emptyMap())

    fun report(event: String, params: Map<String, Any?>) {
        SdkCore.sendEvent(event, params, false)
    }

    /**
     * Each of these aliases ends in report, so they differ only in name.
     */
    fun reportEvent(event: String) = report(event)

    fun reportEvent(event: String, params: Map<String, Any?>) = report(event, params)

    fun reportEventWithParams(event: String, params: Map<String, Any?>) = report(event, params)

    fun onEvent(event: String) = report(event)

    fun logEvent(event: String, params: Map<String, Any?>) = report(event, params)

    /** A shown ad with its price (eCPM). */
    fun reportAdShow(ecpm: Int, info: MediationAdEcpmInfo?) {
        report("ad_show", mapOf("ecpm" to ecpm))
    }

    /**
     * Keeps the exposure counts of the scenes (each row replaced by its new count) and uploads
     * them to the backend; a failed upload is dropped.
     */
    fun uploadSceneEvents(events: List<SceneEvent>) {
        scope.launch {
            // Any failure, whether in the database insert or the upload, ends the job without an
            // error reaching the caller.
            runCatching {
                val dao = DataBaseKT.getDatabase().sceneEventDao()
                // Rows are written before the upload, so they remain even when the upload fails.
                events.forEach { dao.insert(it) }
                // Local time in the device zone; the string carries no zone offset.
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                // A new random id is made for every upload. "Sex" defaults to "MALE" when nothing
                // is stored.
                val params = SceneEventParams(
                    UUID.randomUUID().toString(), "cheer_app", MMKvUtils.getString("Sex", "MALE"),
                    SceneEventData(time, events)
                )
                createApiService().postSceneEvent(params)
            }
        }
    }
}
