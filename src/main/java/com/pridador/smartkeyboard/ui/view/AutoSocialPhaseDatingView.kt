/*
 * Holds the button panel for the dating stage, which acts on an AutoSocialNewView passed in
 * through show. A debounced tap reports an event. Then it calls copyText on AccessibilityUtils if
 * the accessibility service is off, or calls showResult on the attached view if the service is on.
 * hide changes only visibility, so the attached view stays referenced until the next show.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPhaseDatingBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.utils.AccessibilityUtils

class AutoSocialPhaseDatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    var binding: KeyboardAutoSocialPhaseDatingBinding
    init {
        inflate(context, R.layout.keyboard_auto_social_phase_dating, this)
        binding = KeyboardAutoSocialPhaseDatingBinding.bind(this)
        bindListeners()
    }

    private fun bindListeners() {
        ClickUtils.applySingleDebouncing(binding.btnStart) {
            ReportManager.report("keyboard_chase_date_button")
            // Until show has been called the view reference is null. In that case the enabled
            // branch does nothing and the disabled branch passes the fallback "accessibility".
            if (!AccessibilityUtils.instance.isAccessibilityServiceEnabled(context)) {
                AccessibilityUtils.instance.copyText(context, socialNewView?.accessibilityType ?: "accessibility")
            } else {
                socialNewView?.showResult()
            }
        }
    }
    
    fun onHidden() {
        
    }

    fun hide() {
        visibility = View.GONE
        onHidden()
    }

    private var socialNewView: AutoSocialNewView? = null
    fun show(autoSocialNewView: AutoSocialNewView) {
        visibility = View.VISIBLE
        this.socialNewView = autoSocialNewView
    }
}
