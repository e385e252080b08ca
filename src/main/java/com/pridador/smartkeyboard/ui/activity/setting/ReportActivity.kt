/*
 * Feedback form that collects text plus up to ImageAdapter.MAX_IMAGES pictures from the system
 * content picker and submits them through FeedbackViewModel. Picked URIs are kept in photoUris,
 * which is passed to ImageAdapter and refreshed after every add or delete. On submit each image
 * becomes a base64 JPEG data URI, and the outcome arrives on feedResult, observed in initListener.
 */
package com.pridador.smartkeyboard.ui.activity.setting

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
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.ImageAdapter
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.databinding.ActivityReportBinding
import com.pridador.smartkeyboard.entity.ContentBean
import com.pridador.smartkeyboard.entity.FeedbackParams
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.viewmodel.FeedbackViewModel
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import token.TokenUtils
import com.tools.base.BaseActivity
import com.tools.base.ext.parseState
import java.io.ByteArrayOutputStream

class ReportActivity : BaseActivity<ActivityReportBinding, FeedbackViewModel>() {
    val photoUris = ArrayList<Uri>()

    val adapter = ImageAdapter(photoUris)
    /**
     * Read fresh each time from the current list size, it reaches zero once the list holds
     * MAX_IMAGES entries.
     */
    val remainingPhotos get() = ImageAdapter.MAX_IMAGES - photoUris.size // 可用照片数量
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes; picks above this are refused in onImagePicked, while
     * toDataUri later applies its own smaller 4 MB limit.
     */
    private val maxPhotoSize = 10 * 1024 * 1024 // 最大文件大小 10MB

    /** 注册图片选择器 */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> onImagePicked(uri) }

    override fun getLayoutId() = R.layout.activity_report

    override fun getTitleBarType(): Int? = 3

    override fun initListener() {
        // Success shows a toast and finishes the activity; failure only shows a toast, leaving the
        // form filled so the user can submit again.
        getViewModel().feedResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.showShort(getString(R.string.report_success))
                finish()
            }, {
                ToastUtils.showShort(getString(R.string.feedback_fail))
            })
        }
    }

    override fun initData() {
        getBinding().rvList.layoutManager = GridLayoutManager(this, 4)
        getBinding().rvList.adapter = adapter

        adapter.setOnItemClickListener(object : ImageAdapter.OnItemClickListener {
            override fun onAddClick() {
                // A zero count blocks picking.
                if (remainingPhotos == 0) return // 已达上限
                pickImageLauncher.launch("image/*")
            }

            override fun onDeleteClick(position: Int) {
                // The position comes from the adapter and indexes photoUris directly, so the list
                // order must match the grid order.
                photoUris.removeAt(position)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().toolbar.setTitle(getString(R.string.report_title))
        ClickUtils.applySingleDebouncing(getBinding().submit) {
            // The text is trimmed only for the emptiness check; the content sent below reads it
            // again untrimmed.
            val content = getBinding().contentInput.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(this, getString(R.string.report_content), Toast.LENGTH_SHORT).show()
                return@applySingleDebouncing
            }
            val reportParams = LinkedHashMap<String, Any>()
            reportParams["description"] = content
            // The analytics event is sent before the request, so it fires even if the feedback
            // upload later fails.
            ReportManager.reportEvent("setting_report", reportParams)
            showLoading(getString(R.string.feedback_ing))
            // Images that fail to convert come back as null from toDataUri and are dropped here,
            // so the request still goes out with the rest.
            val imageList = photoUris.mapNotNull { toDataUri(it) }.toMutableList()
            val accessToken = TokenUtils.getTK(ImeApplication.context)
            val contentBean = ContentBean(
                content = getBinding().contentInput.text.toString() + "    性别: ${MMKvUtils.getString("Sex")}, 年龄: ${MMKvUtils.getString("Birthday", "")}",
                title = getString(R.string.report_title),
                attachments = imageList
            )
            val params = FeedbackParams(
                user_id = accessToken,
                content = contentBean,
                username = Data.getUserState().value.name
            )
            getViewModel().feedback(params)
        }
    }

    /** 处理图片选择结果 */
    private fun onImagePicked(uri: Uri?) {
        uri ?: return
        if (getFileSize(uri) > maxPhotoSize) {
            ToastUtils.showShort(getString(R.string.photo_big))
            return
        }
        photoUris.add(uri)
        adapter.notifyDataSetChanged()
    }

    /** 获取文件大小 */
    private fun getFileSize(uri: Uri): Long {
        // The size stays 0 if the resolver returns no descriptor, so such a URI passes the 10 MB
        // check in onImagePicked.
        var size = 0L
        contentResolver.openAssetFileDescriptor(uri, "r")
            ?.use { size = it.length }
        return size
    }

    /* ---------------- 图片压缩 & Base64 ---------------- */

    fun toDataUri(uri: Uri, maxSizeMB: Int = 4): String? {
        try {
            val fileSize = getFileSize(uri)
            val maxSizeBytes = (maxSizeMB * 1024 * 1024).toLong()
            // With the default 4 MB limit, a 6 MB file (6,291,456 > 4,194,304 bytes) is decoded
            // and recompressed, while a 3 MB file is encoded from its raw bytes.
            return if (fileSize > maxSizeBytes) {
                compressBitmap(uri, maxSizeBytes)?.let { encodeBitmapToDataUri(it) }
            } else {
                "data:image/jpeg;base64," +
                        EncodeUtils.base64Encode2String(UriUtils.uri2Bytes(uri))
            }
        } catch (e: Exception) {
            // Any failure while reading, decoding or encoding ends in null rather than aborting
            // the submit.
            e.printStackTrace()
        }
        return null
    }

    private fun compressBitmap(uri: Uri, maxSizeBytes: Long): Bitmap? {
        val bitmap = decodeBitmap(uri) ?: return null
        // The compressed bytes are decoded back into a Bitmap, which encodeBitmapToDataUri then
        // encodes again as JPEG.
        return ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(bitmap, maxSizeBytes))
    }

    private fun decodeBitmap(uri: Uri): Bitmap? =
        contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }


    /**
     * Writes the bitmap as JPEG at quality 100 into memory and prefixes the base64 text to form a
     * data URI.
     */
    private fun encodeBitmapToDataUri(bitmap: Bitmap): String =
        ByteArrayOutputStream()
            .apply { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this) }
            .toByteArray()
            .let { "data:image/jpeg;base64," + EncodeUtils.base64Encode2String(it) }
}
