/*
 * Hosts the keyboard's auto-social panels: a phase bar, three phase panels, a screenshot panel, a
 * result view and a permission prompt. The show*Phase methods and layoutScreenshot each show one
 * panel, hide the others and end with hideResult. A chosen screenshot passes through checkAccess.
 * A coroutine then turns its Uri into a file and gives it, with the current stage id, to the
 * result view that resetPhaseViews reveals. showResult loads a stored result the same way, and
 * keepScreenOn stays set until hideResult clears it.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.UriUtils
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialNewContainerBinding
import com.pridador.smartkeyboard.entity.StageSequence
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.checkAccess
import com.tools.base.ext.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class AutoSocialNewView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /** The stage the phase bar shows, which a screenshot is analysed and a result loaded for. */
    private val stageSequence: StageSequence? get() = binding.phaseBar.currentStage

    private var inputView: InputView? = null

    private var screenshotJob: Job? = null

    lateinit var binding: KeyboardAutoSocialNewContainerBinding

    val accessibilityType: String
        get() = inputView?.accessibilityType ?: "accessibility"

    /**
     * A true flag only brings the keyboard back. False starts analysis, but only when the phase
     * bar has a current stage.
     */
    private fun onScreenshotSelected(uri: Uri, screenshot: Boolean) {
        if (screenshot) {
            restoreInput()
        } else stageSequence?.let {
            // Cancels any earlier analysis so the newer selection wins. Cancellation is
            // cooperative, so the old job stops at its next suspension point.
            screenshotJob?.cancel()
            screenshotJob = Data.appScope().launch {
                // Suspends once, and exits here if a newer selection has already cancelled this
                // job.
                yield()
                val file = UriUtils.uri2File(uri)
                // When the Uri cannot be turned into a file, the panels stay as they are and
                // nothing is analysed.
                if (file != null) {
                    resetPhaseViews()
                    binding.resultView.analyzeScreenshot(it.id, file)
                }
            }
        }
    }

    private fun resetPhaseViews() {
        binding.screenshot.hide()
        binding.phaseStart.hide()
        binding.phaseWarming.hide()
        binding.phaseDating.hide()
        binding.resultView.show(this)
        inputView?.keepScreenOn = true
    }

    fun doSelectScreenShotOnPhaseStart(uri: Uri) {
        checkAccess { onScreenshotSelected(uri, it) }
    }

    fun showResult() {
        stageSequence?.let {
            InputView.setResultShowing(true)
            InputView.setAutoSocialActive(true)
            resetPhaseViews()
            binding.resultView.loadResult(it.id)
        }
    }

    fun hideResult() {
        binding.resultView.visibility = View.GONE
        binding.resultView.reset()
        inputView?.keepScreenOn = false
    }

    fun showPermission() {
        binding.permission.show()
    }

    fun restoreInput() {
        inputView?.let {
            it.showKeyboard()
        }
    }

    fun updatePhaseBar(phase: Int) {
        binding.phaseBar.setPhase(phase)
    }

    fun showDatingPhase() {
        binding.screenshot.hide()
        binding.phaseStart.hide()
        binding.phaseWarming.hide()
        binding.phaseDating.show(this)
        hideResult()
    }

    fun restorePhase() {
        // With no stored value this gets 0, the start phase. A value outside 0 to 2 leaves every
        // panel unchanged.
        when (MMKvUtils.getInt("key_last_phase_mode", 0)) {
            0 -> showStartPhase()
            1 -> showWarmingPhase()
            2 -> showDatingPhase()
        }
    }

    fun showStartPhase() {
        binding.screenshot.hide()
        binding.phaseStart.show(this)
        binding.phaseWarming.hide()
        binding.phaseDating.hide()
        hideResult()
    }

    fun showWarmingPhase() {
        binding.screenshot.hide()
        binding.phaseStart.hide()
        binding.phaseWarming.show(this)
        binding.phaseDating.hide()
        hideResult()
    }

    fun layoutScreenshot() {
        binding.phaseBar.clearPhase()
        // Reads measured sizes, so this must run after contentBase has been laid out.
        val totalWidth = binding.contentBase.width
        val paddingHorizontal = 36.dp
        // Two fifths of the content width left after padding. For example, 1080px with 36dp =
        // 108px at density 3 gives 972 * 2 / 5, about 389px.
        val width = (totalWidth - paddingHorizontal) * 2 / 5
        binding.screenshot.show(
            parentView = this,
            bottomPadding = binding.contentBase.height - 20.dp,
            defaultWidth = width
        )
        binding.phaseStart.hide()
        binding.phaseWarming.hide()
        binding.phaseDating.hide()
        hideResult()
    }

}
