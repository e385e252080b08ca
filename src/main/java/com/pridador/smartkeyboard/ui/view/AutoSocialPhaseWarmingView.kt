/*
 * Runs the warming phase of the social flow: one start button that, once the accessibility service
 * is enabled, asks the parent AutoSocialNewView to show its result. show stores the parent and
 * reveals the panel, while hide makes it gone and calls the empty onHide.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseWarmingBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.AccessibilityUtils

class AutoSocialPhaseWarmingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var binding: KeyboardAutoSocialPhaseWarmingBinding
    private var socialNewView: AutoSocialNewView? = null

    init {
        inflate(context, R.layout.keyboard_auto_social_phase_warming, this)
        binding = KeyboardAutoSocialPhaseWarmingBinding.bind(this)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        ClickUtils.applySingleDebouncing(binding.btnStart) {
            onStartClick(it)
        }
    }

    private fun onStartClick(view: View) {
        ReportManager.reportEvent("keyboard_chase_intensify_button")
        // When the service is off, the click stops after passing text to copyText. That text is
        // the parent's accessibilityType, or "accessibility" if no parent is stored or the type is
        // null, as before show runs.
        if (!AccessibilityUtils.instance.isAccessibilityServiceEnabled(context)) {
            val accessibilityType = socialNewView?.accessibilityType ?: "accessibility"
            AccessibilityUtils.instance.copyText(context, accessibilityType)
            return
        }
        socialNewView?.showResult()
    }

    fun hide() {
        visibility = GONE
        onHide()
    }

    fun show(autoSocialNewView: AutoSocialNewView) {
        visibility = VISIBLE
        this.socialNewView = autoSocialNewView
    }

    fun onHide() {

    }
}
