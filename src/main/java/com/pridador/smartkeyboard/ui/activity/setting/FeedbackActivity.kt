package com.pridador.smartkeyboard.ui.activity.setting

import token.TokenUtils
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ImageAdapter
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.databinding.ActivityFeedbackBinding
import com.pridador.smartkeyboard.entity.ContentBean
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseActivity
import com.tools.base.ext.parseState

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, FeedbackViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_feedback
    }

    val imageUris = ArrayList<Uri>()
    val imageAdapter = ImageAdapter(imageUris)
    /** Free places: what the adapter's limit leaves beside the picked images. */
    val remainingSlots get() = ImageAdapter.MAX_IMAGES - imageUris.size

    /**
     * 10 * 1024 * 1024 = 10485760 bytes. Picks above this are rejected outright.
     */
    val maxImageBytes: Int = 10 * 1024 * 1024

    override fun createObserver() {

        viewModel().feedResult.observe(this) { resultState ->

            dismissLoading()

            parseState(resultState, {

                ToastUtils.showShort(getString(R.string.feedback_success))
                finish()
            }, {

                ToastUtils.showShort(getString(R.string.feedback_fail))
            })

        }

    }

    override fun initView(savedInstanceState: Bundle?) {

        binding().toolbar.title = resources.getString(R.string.setting_keyboard_feedback)

        // The submit handler is wrapped by ClickUtils rather than a plain listener.
        ClickUtils.applySingleDebouncing(binding().submit) {
            val message = binding().contentInput.text.toString().trim()
            // Whitespace-only input counts as empty because the text is trimmed first.
            if (message.isEmpty()) {
                Toast.makeText(this, getString(R.string.feedback_content), Toast.LENGTH_SHORT).show()
                return@applySingleDebouncing
            }

            val paramsMap: MutableMap<String, String> = LinkedHashMap()
            paramsMap["description"] = message
            paramsMap["contact"] = binding().contactInput.text.toString().trim()
            // The report event is sent before loading starts, so it is logged even when the upload
            // later fails.
            ReportManager.reportEvent("setting_feedback", paramsMap)

            showLoading(getString(R.string.feedback_ing))

            // mapNotNull drops any image whose conversion fails, so the request still goes out
            // with fewer images.
            val base64List = imageUris.mapNotNull { uri ->
                uriToDataUri(uri, 4)
            }.toMutableList()


            // The content sent is the untrimmed input with the stored "Sex" and "Birthday" values
            // appended.
            viewModel().feedback(
                FeedbackParams(
                    TokenUtils.getTK(ImeApplication.context),
                    ContentBean(
                        binding().contentInput.text.toString() +  "性别: " + MMKvUtils.getString(
                            "Sex") + ", 年龄: " + MMKvUtils.getString(
                            "Birthday", "")
                        , getString(R.string.feedback), base64List),
                    Data.userState.value.name,
                    binding().contactInput.text.toString().trim())
            )

        }

    }

    override fun initData() {

        // The grid has four columns, matching the initial remainingSlots of 4.
        binding().rvList.layoutManager = GridLayoutManager(this, 4)
        binding().rvList.adapter = imageAdapter

        imageAdapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onAddClick() {
                // A zero slot count blocks the picker.
                if (remainingSlots == 0) {
                    return
                }
                pickImageLauncher.launch("image/*")
            }

            override fun onDeleteClick(position: Int) {
                imageUris.removeAt(position)
                imageAdapter.notifyDataSetChanged()
            }

        })

    }

    override fun bindingVariable(): Int? {
        return 3
    }

    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            LogUtils.d(imageUris.size)
            uri?.let {
                val imageSize = getImageSize(it)
                // getImageSize returns 0 when the length is unknown, so such images always pass
                // this check.
                if (imageSize > maxImageBytes) {
                    ToastUtils.showShort(getString(R.string.photo_big))
                    return@let
                }

                imageUris.add(it)
                imageAdapter.notifyDataSetChanged()
            }
        }

    /**
     * Decode a [Bitmap] from a given content [uri] using an input stream.
     *
     * @param uri The image URI
     * @return A decoded [Bitmap], or null if the input stream cannot be opened or decoding fails
     */
    fun decodeBitmap(uri: Uri): Bitmap? {
        // use closes the stream even when decoding throws.
        return contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
    }

    /**
     * Get the size of an image in bytes from its content [uri].
     *
     * Tries to open an asset file descriptor and return its length.
     *
     * @param uri The image URI
     * @return The file size in bytes, or 0 if not available
     */
    fun getImageSize(uri: Uri): Long {
        // An unknown length comes back as 0, not as a failure. A provider with no descriptor also
        // yields 0.
        return contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
    }

    /**
     * Convert a content [uri] to a Data URI string (Base64-encoded with MIME type).
     *
     * If the image exceeds [maxSizeMB], it will be compressed before encoding.
     * Otherwise, the original file bytes will be encoded.
     *
     * @param uri The image URI
     * @param maxSizeMB The maximum allowed image size in megabytes
     * @return A Base64 Data URI string or null on failure
     */
    fun uriToDataUri(uri: Uri, maxSizeMB: Int = 4): String? {
        return try {
            val sizeInBytes = getImageSize(uri)
            // The default 4 gives 4194304. This is Int arithmetic, so maxSizeMB must stay below
            // 2048 or it overflows.
            val maxSizeBytes = maxSizeMB * 1024 * 1024

            if (sizeInBytes > maxSizeBytes) {
                // If decoding fails, let is skipped and the result is null, so the image is
                // dropped.
                decodeBitmap(uri)?.let {
                    "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(
                        ImageUtils.compressByQuality(it, maxSizeBytes.toLong()))
                }
            } else {
                // Small files are sent byte-for-byte without re-encoding.
                val base64 = EncodeUtils.base64Encode2String(UriUtils.uri2Bytes(uri))
                "data:image/jpeg;base64,$base64"
            }
        } catch (e: Exception) {
            // Any failure, such as an unreadable uri, becomes null, so one bad image cannot abort
            // the submit.
            e.printStackTrace()
            null
        }
    }

}
