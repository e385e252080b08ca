/*
 * Runs the start phase of the social flow. The panel offers an upload button and, when media-read
 * permission is held, a thumbnail of the most recent screenshot. show stores the parent
 * AutoSocialNewView, loads the latest screenshot on a coroutine and registers a ContentObserver so
 * later media changes reload it. hide and resetScreenshotState undo all of this. Every parent call
 * goes through the nullable socialNewView, so clicks only reach the parent after show has run.
 */
package com.pridador.smartkeyboard.ui.view

import android.Manifest
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseStartBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.ScreenshotUtils
import com.tools.base.ext.setRoundCorner
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import permission.PermissionHelper

class AutoSocialPhaseStartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var binding: KeyboardAutoSocialPhaseStartBinding
    private var socialNewView: AutoSocialNewView? = null
    private var contentObserver: ContentObserver? = null
    /**
     * Only one load runs at a time, because each loadScreenshot cancels the previous job before
     * starting another.
     */
    private var screenshotJob: Job? = null
    /**
     * Null until a load finds a screenshot, and again after resetScreenshotState; while it is
     * null, thumbnail clicks do nothing.
     */
    private var screenshotUri: Uri? = null

    init {
        inflate(context, R.layout.keyboard_auto_social_phase_start, this)
        binding = KeyboardAutoSocialPhaseStartBinding.bind(this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ClickUtils.applySingleDebouncing(binding.imageSelect) {
            onImageSelectClick(it)
        }
        ClickUtils.applySingleDebouncing(binding.imageUpload) {
            onImageUploadClick(it)
        }
        ClickUtils.applySingleDebouncing(binding.screenshotContent) {
            onScreenshotThumbnailClick(it)
        }
    }

    private fun onImageSelectClick(view: View) {
        ReportManager.reportEvent("keyboard_chase_icebreaker_upload")
        openImagePicker()
    }

    private fun onImageUploadClick(view: View) {
        ReportManager.reportEvent("keyboard_chase_icebreaker_upload")
        openImagePicker()
    }

    private fun onScreenshotThumbnailClick(view: View) {
        ReportManager.reportEvent("keyboard_chase_icebreaker_thumbnail")
        screenshotUri?.let { uri ->
            socialNewView?.selectScreenShot(uri)
        }
    }

    /**
     * The permission checked depends on the running SDK: API 34 checks READ_MEDIA_IMAGES, while
     * API 30 checks READ_EXTERNAL_STORAGE.
     */
    private fun hasMediaPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper.hasPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            PermissionHelper.hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun loadScreenshot() {
        screenshotJob?.cancel()
        screenshotJob = Data.getCoroutineScope().launch {
            // The field is overwritten even when the lookup returns null; the thumbnail then stays
            // as it was, but clicking it no longer forwards anything.
            screenshotUri = ScreenshotUtils.getLatestScreenshot(context, 8, LinkedHashMap())
            screenshotUri?.let { uri ->
                showScreenshot(uri)
            }
        }
    }

    /**
     * Stops observing media changes, cancels any pending load and restores the placeholder colour
     * and upload button; hide calls this, and it is also public.
     */
    fun resetScreenshotState() {
        contentObserver?.let {
            context.contentResolver.unregisterContentObserver(it)
        }
        // Clearing the field makes the next registerScreenshotObserver build a new observer.
        contentObserver = null
        binding.gpScreenshot.visibility = View.GONE
        binding.imageUpload.visibility = VISIBLE

        binding.imageScreenshot.setImageResource(R.color.color_phase_start_screenshot_place)
        screenshotJob?.cancel()
        screenshotJob = null
        screenshotUri = null
    }

    /**
     * Without media permission, the parent only shows its permission prompt.
     */
    private fun openImagePicker() {
        if (!hasMediaPermission()) {
            socialNewView?.showPermission()
            return
        }
        socialNewView?.layoutScreenshot()
    }

    fun hide() {
        visibility = GONE
        resetScreenshotState()
    }

    // Reloads the latest screenshot whenever the observed media content changes
    private fun registerScreenshotObserver() {
        // The observer is built once and reused until resetScreenshotState clears it.
        if (contentObserver == null) {
            val handler = Handler(Looper.getMainLooper())
            contentObserver = object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    // Changes without a URI are ignored, and permission is checked again on each
                    // change.
                    uri?.let {
                        if (hasMediaPermission()) {
                            loadScreenshot()
                        }
                    }
                }
            }
        }
        contentObserver?.let {
            // Passing true also reports changes to URIs below the content URI.
            context.contentResolver.registerContentObserver(
                ScreenshotUtils.getContentUri(),
                true,
                it
            )
        }
    }

    fun show(autoSocialNewView: AutoSocialNewView) {
        socialNewView = autoSocialNewView
        visibility = VISIBLE
        // Without permission the first load is skipped, but the observer is still registered.
        if (hasMediaPermission()) {
            loadScreenshot()
        }
        registerScreenshotObserver()
    }

    /**
     * Replaces the upload button with the screenshot group; resetScreenshotState reverses these
     * visibility changes.
     */
    private fun showScreenshot(uri: Uri) {
        binding.gpScreenshot.visibility = View.VISIBLE
        binding.imageUpload.visibility = View.GONE
        binding.imageScreenshot.setRoundCorner(8F)
        binding.imageScreenshot.setImageURI(uri)
    }
}
