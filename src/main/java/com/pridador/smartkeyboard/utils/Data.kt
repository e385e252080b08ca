/*
 * Holds app-wide state in one object: suggestion data, the signed-in user as a state flow, the
 * payment package config and a SKU list, plus helpers that open web pages and download a guide
 * video chosen by device maker. prepare launches two coroutines on the main-thread scope: one
 * loads the package config and posts an event on the flow bus, and the other mirrors the pay SDK's
 * user stream into userState and caches it in MMKV. requestData serves the MMKV copy of the
 * suggestion first, then refreshes it over the network, using requestStatus to block overlapping
 * requests. The selected model and profile are read from MMKV and parsed from JSON on every call.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PathUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.ModelItem
import com.pridador.smartkeyboard.entity.ProfileList
import com.pridador.smartkeyboard.entity.SuggestionBean
import com.pridador.smartkeyboard.flowbus.flowBus
import com.pridador.smartkeyboard.net.getApiService
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.tools.pay.PaySdk
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.model.PkgConfig
import app.model.Sku
import app.model.User
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object Data {

    /**
     * Null until prepare's first coroutine finishes, so isPkgConfigReady reports false until then.
     */
    private var pkgConfig: PkgConfig? = null

    /**
     * MainScope pairs the main dispatcher with a SupervisorJob, so one failed launch does not
     * cancel the others.
     */
    private val scope = MainScope()

    /**
     * Set from the MMKV copy, or from the first successful network response when nothing was
     * stored.
     */
    var suggestion: SuggestionBean? = null

    /**
     * 用户状态
     */
    var userState = MutableStateFlow<User>(User())

    /**
     * 当前页面
     */
    var currentPage: String = ""

    /**
     * Guards requestData: while the value is InProgress, a further call only reads the cache and
     * starts no second request.
     */
    var requestStatus = RequestStatusMode.Default

    /**
     * loadSkus refills this list and returns this same instance, so a later loadSkus also changes
     * what earlier callers hold.
     */
    private val skuList = mutableListOf<Sku>()

    /** Java-style callers reach the object as Data.instance. */
    val instance: Data
        get() = this

    /**
     * Property form of getSelectModel for Java callers; every read parses MMKV again and nothing
     * is cached.
     */
    val selectModel: ModelItem
        @JvmName("selectModelValue") get() = getSelectModel()

    @JvmName("userStateFlow")
    fun getUserState(): MutableStateFlow<User> = userState

    /**
     * prepare emits into whatever flow userState holds at that moment, so collectors of a replaced
     * flow get no further updates.
     */
    @JvmName("replaceUserState")
    fun setUserState(state: MutableStateFlow<User>) {
        userState = state
    }

    /** The app-wide scope (main thread) for work that outlives a screen. */
    fun appScope(): CoroutineScope = scope


    /**
     * onComplete runs at most once per call. It gets true at once when a stored or in-memory
     * suggestion exists, and otherwise gets the network outcome. A call made while a request is in
     * progress, with nothing stored, gets no callback.
     */
    fun requestData(onComplete: (Boolean) -> Unit) {
        scope.launch {
            // The stored copy, which the last successful request saved, replaces the one in
            // memory; without one the one in memory stays.
            suggestion = GsonUtils.fromJson<SuggestionBean>(
                MMKvUtils.getString("SuggestionJson"),
                SuggestionBean::class.java
            ) ?: suggestion
            if (suggestion != null) {
                onComplete(true)
            }
            if (requestStatus != RequestStatusMode.InProgress) {
                requestStatus = RequestStatusMode.InProgress

                // The flow is cold, so the request runs only when collect subscribes below. catch
                // turns any failure into Fail and ends the flow without emitting.
                val flow = flow {
                    val params = mutableMapOf<String, String>()
                    params["schemas_version"] = "v2"
                    emit(getApiService().getSuggestion(params))
                }.catch {
                    it.printStackTrace()
                    requestStatus = RequestStatusMode.Fail
                    if (suggestion == null) {
                        onComplete(false)
                    }
                }

                // The response is always saved to MMKV, but memory is filled only when it was
                // empty. A refreshed value therefore reaches suggestion on the next requestData,
                // through the MMKV read at the top.
                flow.collect {
                    requestStatus = RequestStatusMode.Success
                    MMKvUtils.putString("SuggestionJson", GsonUtils.toJson(it.data))
                    if (suggestion == null) {
                        suggestion = it.data
                        onComplete(true)
                    }
                }

            }
        }
    }

    fun isPkgConfigReady(): Boolean {
        return pkgConfig?.ready() == true
    }

    /**
     * With nothing saved, the "{}" default parses to a ProfileList with no fields set instead of
     * null.
     */
    fun getProfile(): ProfileList {
        return GsonUtils.fromJson(
            MMKvUtils.getString("profileDataJson", "{}"),
            ProfileList::class.java
        )
    }

    /**
     * Falls back to the built-in model JSON until saveSelectModel has stored a choice.
     */
    fun getSelectModel(): ModelItem {
        return GsonUtils.fromJson(
            MMKvUtils.getString(
                "selectModelJson",
                "{\"name\":\"DeepSeek\",\"model\":\"deepseek-v3\",\"icon\":\"https://assets.example/keyboard/icons/deepseek.png\"}"
            ),
            ModelItem::class.java
        )
    }

    /**
     * The manufacturer string must match a case exactly, including letter case; any other maker
     * gets null, and requestGuideVideo then downloads nothing.
     */
    fun getGuideVideoUrl(): String? {
        return when (DeviceUtils.getManufacturer()) {
            "Xiaomi" -> "http://video.example/android/xiaomi.mp4"

            "Vivo" -> "http://video.example/android/vivo.mp4"

            "Huawei" -> "http://video.example/android/huawei.mp4"

            "Oppo" -> "http://video.example/android/oppo.mp4"

            "Honor" -> "http://video.example/android/rongyao.mp4"

            else -> {
                null
            }
        }
    }

    /**
     * Reads the current flow value, so it reflects the latest emission from prepare's collector.
     */
    fun isVip(): Boolean {
        return userState.value.isVip
    }

    suspend fun loadSkusByPage(page: String): List<Sku> {
        val data = PaySdk.querySkuList(page)
        // A null result from the pay SDK becomes an empty list.
        return data ?: listOf()
    }

    suspend fun loadSkus(): List<Sku> {
        // The list is cleared before the query, so it stays empty while the query suspends and
        // after a null result.
        skuList.clear()
        val data = PaySdk.querySkuList()
        skuList.addAll(data ?: listOf())
        return skuList
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the viewer. Any exception, such as
     * no app handling the URL, shows a short toast instead.
     */
    fun openPrivacyPolicy(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.privacy_url)))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (exception: Exception) {
            ToastUtils.showShort("没有找到可以打开的应用")
        }
    }

    /**
     * Same pattern as openPrivacyPolicy, with the user-agreement string resource.
     */
    fun openUserAgreement(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.user_text_url)))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (exception: Exception) {
            ToastUtils.showShort("没有找到可以打开的应用")
        }
    }


    /**
     * Same pattern as openPrivacyPolicy, with the subscription string resource.
     */
    fun openVipSubscription(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.vip_sub_url)))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (exception: Exception) {
            ToastUtils.showShort("没有找到可以打开的应用")
        }
    }

    /**
     * Same pattern as openPrivacyPolicy, with the service string resource.
     */
    fun openVipService(context: Context) {
        try {
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse(context.resources.getString(R.string.vip_ser_url)))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (exception: Exception) {
            ToastUtils.showShort("没有找到可以打开的应用")
        }
    }


    /**
     * Each call launches two more coroutines, including another collector of userInfoFlow.
     */
    fun prepare() {
        scope.launch {
            val pkgConfig = PaySdk.getSkuConfig()
            this@Data.pkgConfig = pkgConfig
            flowBus(Event.PkgConfigLoadedEvent)
        }

        scope.launch {
            PaySdk.userInfoFlow.collect {
                userState.tryEmit(
                    if (it != null) {
                        val user = it.copy()
                        runCatching {
                            MMKvUtils.putString("UserJson", GsonUtils.toJson(user))
                        }
                        user
                    } else {
                        // fall back to the last cached user
                        runCatching {
                            // runCatching turns a missing or malformed cached JSON into a default
                            // User.
                            GsonUtils.fromJson(
                                MMKvUtils.getString("UserJson"),
                                User::class.java
                            )
                        }.getOrNull() ?: User()
                    }
                )
                // Every emission that leaves a non-VIP user removes the stored skuId.
                if (!userState.value.isVip) {
                    MMKvUtils.remove("skuId")
                }
            }
        }
    }


    fun requestGuideVideo() {
        // The local name comes from the manufacturer, so an existing file for this maker skips all
        // network access.
        val fileName = DeviceUtils.getManufacturer() + ".mp4"
        val localFile = File(PathUtils.getInternalAppFilesPath(), fileName)
        // already downloaded
        if (localFile.exists()) return
        scope.launch {
            getGuideVideoUrl()?.let { url ->
                val request = Request.Builder()
                    .url(url)
                    .build()

                // enqueue runs these callbacks on OkHttp's background threads rather than on
                // scope's main thread, so the file writing happens off the main thread.
                OkHttpClient().newCall(request)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            e.printStackTrace()
                        }

                        override fun onResponse(call: Call, response: Response) {
                            if (!response.isSuccessful) return
                            // The body goes to a .tmp file that is renamed only after a full copy,
                            // so a half-written download is never seen as localFile by the exists
                            // check; the next attempt overwrites any leftover .tmp.
                            val tmpFile = File(localFile.path + ".tmp")
                            response.body?.byteStream()?.use { input ->
                                tmpFile.outputStream().use { output ->
                                    val buffer = ByteArray(4096)
                                    var bytesRead: Int
                                    while (input.read(buffer).also { bytesRead = it } != -1) {
                                        output.write(buffer, 0, bytesRead)
                                    }
                                    output.flush()
                                }
                                tmpFile.renameTo(localFile)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Stores the JSON that getSelectModel and selectModel read back.
     */
    fun saveSelectModel(model: ModelItem) {
        MMKvUtils.putString("selectModelJson", GsonUtils.toJson(model))
    }
}
