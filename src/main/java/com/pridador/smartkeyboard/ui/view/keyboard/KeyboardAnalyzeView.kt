package com.pridador.smartkeyboard.ui.view.keyboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemKeyboardAnalyzeResultBinding
import com.pridador.smartkeyboard.databinding.ItemKeyboardAnalyzeScreenshotBinding
import com.pridador.smartkeyboard.databinding.ViewKeyboardAnalyzeBinding
import com.pridador.smartkeyboard.entity.KeyboardV3AnalysisGenerateData
import com.pridador.smartkeyboard.entity.KeyboardV3SuggestedReply
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.keyboard.InputView
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Chat screenshot analysis, opened from the reply panel: the user picks one of the recent
 * screenshots, which is uploaded as JPEG to a presigned address and analysed; the result is the
 * chat's analysis, a next step and suggested replies that go into the host field.
 * One container shows at a time: entry, gallery permission, select, loading, result, error, limit.
 */
class KeyboardAnalyzeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: ViewKeyboardAnalyzeBinding
    private var inputView: InputView? = null
    private val scope = MainScope()
    private var job: Job? = null
    private var screenshots: List<Uri> = emptyList()
    /**
     * Index into screenshots; -1 means none is picked, and getOrNull in the confirm and retry
     * handlers then finds nothing to analyse.
     */
    private var selected = -1
    private var replies: List<KeyboardV3SuggestedReply> = emptyList()
    private val httpClient by lazy { OkHttpClient() }

    private val screenshotAdapter = object : RecyclerView.Adapter<ScreenshotHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ScreenshotHolder(ItemKeyboardAnalyzeScreenshotBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = screenshots.size

        override fun onBindViewHolder(holder: ScreenshotHolder, position: Int) {
            holder.binding.image.setImageURI(screenshots[position])
            holder.binding.checkbox.isSelected = position == selected
            holder.binding.root.setOnClickListener {
                // The selection follows the tapped holder's current adapter position, and the full
                // refresh moves the check mark off the old item.
                selected = holder.bindingAdapterPosition
                notifyDataSetChanged()
            }
        }
    }

    private val resultAdapter = object : RecyclerView.Adapter<ResultHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ResultHolder(ItemKeyboardAnalyzeResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = replies.size

        override fun onBindViewHolder(holder: ResultHolder, position: Int) {
            val reply = replies[position]
            holder.binding.tvText.text = reply.text
            holder.binding.tvExplanation.text = reply.explanation.orEmpty()
            // A suggested reply takes the place of what the field holds.
            holder.binding.ivSend.setOnClickListener { inputView?.commitText(reply.text.orEmpty(), true) }
        }
    }

    init {
        View.inflate(context, R.layout.view_keyboard_analyze, this)
        binding = ViewKeyboardAnalyzeBinding.bind(this)
        binding.rvScreenshots.layoutManager = GridLayoutManager(context, 3)
        binding.rvScreenshots.adapter = screenshotAdapter
        binding.rvResult.layoutManager = LinearLayoutManager(context)
        binding.rvResult.adapter = resultAdapter
        // Each state has its own close button, and all of them close the panel the same way.
        listOf(binding.ivEntryClose, binding.ivErrorClose, binding.ivLimitClose, binding.ivLoadingClose,
            binding.ivPermissionClose, binding.ivResultClose, binding.ivSelectClose).forEach { close ->
            close.setOnClickListener { inputView?.closePanel() }
        }
        binding.btnEntryStart.setOnClickListener { openScreenshots() }
        binding.tvPermissionCancel.setOnClickListener { show(binding.containerEntry) }
        binding.btnPermissionConfirm.setOnClickListener { openPermissionSettings() }
        // Does nothing until a screenshot is selected.
        binding.btnSelectConfirm.setOnClickListener { screenshots.getOrNull(selected)?.let { analyze(it) } }
        // Retries the selected screenshot; with no selection it goes back to the picker instead.
        binding.btnErrorAction.setOnClickListener { screenshots.getOrNull(selected)?.let { analyze(it) } ?: openScreenshots() }
        binding.btnLimitOpen.setOnClickListener { inputView?.showPrompt() }
        binding.btnResultSend.setOnClickListener { inputView?.performSend() }
    }

    /**
     * Each attach starts over at the entry state and is reported as an entry.
     */
    fun attachInput(inputView: InputView) {
        this.inputView = inputView
        ReportManager.report("click_chat_analysis_entry")
        show(binding.containerEntry)
        visibility = View.VISIBLE
    }

    fun resetAndHide() {
        job?.cancel()
        // Dropping the selection makes the confirm and retry buttons wait for a new pick.
        selected = -1
        visibility = View.GONE
    }

    /**
     * Exactly one container is visible, and the loading animation runs only while the loading
     * container shows.
     */
    private fun show(container: View) {
        listOf(binding.containerEntry, binding.containerGalleryPermission, binding.containerSelect, binding.containerLoading,
            binding.containerResult, binding.containerError, binding.containerAnalyzeLimit).forEach {
            it.visibility = if (it === container) View.VISIBLE else View.GONE
        }
        if (container === binding.containerLoading) binding.lottieLoading.playAnimation() else binding.lottieLoading.cancelAnimation()
    }

    private fun hasGalleryPermission(): Boolean {
        // Image access is READ_MEDIA_IMAGES from API 33 and READ_EXTERNAL_STORAGE below that.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun openPermissionSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // The view's context need not be an Activity, and starting an activity from any other
        // context needs FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The recent screenshots to pick from; the gallery permission comes first. */
    private fun openScreenshots() {
        if (!hasGalleryPermission()) {
            show(binding.containerGalleryPermission)
            return
        }
        screenshots = loadScreenShotList()
        // The first screenshot is preselected; with none, confirm stays disabled.
        selected = if (screenshots.isEmpty()) -1 else 0
        screenshotAdapter.notifyDataSetChanged()
        binding.btnSelectConfirm.isEnabled = screenshots.isNotEmpty()
        show(binding.containerSelect)
    }

    /** The screenshot's bytes as JPEG (what the upload is presigned for); null when it can't be read. */
    fun loadImageBytes(uri: Uri): ByteArray? = try {
        // Null when the stream can't be opened or BitmapFactory can't decode it; any thrown
        // exception also ends as null.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        // Re-encoded at JPEG quality 90, whatever the source format.
        bitmap?.let { ByteArrayOutputStream().also { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) }.toByteArray() }
    } catch (e: Exception) {
        null
    }

    private fun analyze(uri: Uri) {
        // The limit check comes before the start report and the loading state, so a blocked
        // attempt only shows the limit page.
        if (inputView?.shouldBlockGenerate() == true) {
            show(binding.containerAnalyzeLimit)
            return
        }
        ReportManager.report("click_chat_analysis_start")
        show(binding.containerLoading)
        // A new attempt replaces any analysis still running.
        job?.cancel()
        job = scope.launch {
            val result = try {
                // OkHttp's execute blocks, so the upload runs on the IO dispatcher.
                withContext(Dispatchers.IO) { upload(uri) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A result without chat_analysis counts as a failure, like an exception or null; when
            // it is present, result is non-null, so the !! holds.
            if (result?.chat_analysis.isNullOrEmpty()) showError() else showResult(result!!)
        }
    }

    /** Presign, PUT the bytes with the given headers, then analyse what was stored. */
    private suspend fun upload(uri: Uri): KeyboardV3AnalysisGenerateData? {
        // Any missing piece (bytes, presign data, upload address) ends the attempt with null,
        // which shows the error page.
        val bytes = readImageBytes(uri) ?: return null
        val presign = requestPresign().data ?: return null
        val url = presign.upload_url ?: return null
        // The PUT carries every header the presign returned, with a JPEG body to match the encoded
        // bytes.
        val request = Request.Builder().url(url)
            .apply { presign.headers?.forEach { (k, v) -> header(k, v) } }
            .put(bytes.toRequestBody("image/jpeg".toMediaType()))
            .build()
        // use closes the response; an upload that isn't successful stops before analysis.
        httpClient.newCall(request).execute().use { if (!it.isSuccessful) return null }
        // Analysis is requested for the stored object's key, or for the upload address when no key
        // came back.
        return requestAnalysis(presign.object_key ?: url).data
    }

    private fun showResult(data: KeyboardV3AnalysisGenerateData) {
        binding.tvChatAnalysis.text = data.chat_analysis
        binding.tvNextSuggestion.text = data.next_suggestion.orEmpty()
        // Replies without text are dropped, so every row has something to send.
        replies = data.suggested_replies.orEmpty().filter { !it.text.isNullOrEmpty() }
        resultAdapter.notifyDataSetChanged()
        show(binding.containerResult)
    }

    private fun showError() {
        binding.tvErrorTitle.text = context.getString(R.string.keyboard_analyze_error_title)
        binding.tvErrorTip.text = context.getString(R.string.keyboard_analyze_error_tip)
        show(binding.containerError)
    }

    class ScreenshotHolder(val binding: ItemKeyboardAnalyzeScreenshotBinding) : RecyclerView.ViewHolder(binding.root)

    class ResultHolder(val binding: ItemKeyboardAnalyzeResultBinding) : RecyclerView.ViewHolder(binding.root)
}
