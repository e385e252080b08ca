/*
 * Panel over the keyboard with a close button and four cards: one switches the keyboard through
 * the attached InputView, and the other three open the main activity on a given tab. The custom
 * card also opens a persona entry screen. attachInputView makes the panel visible and gives the
 * close and input-card handlers a target; before it is called, those clicks do nothing. Card
 * shadows are set up once, at construction.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ViewKeyboardMoreBinding
import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode
import com.pridador.smartkeyboard.ui.activity.custompersona.CustomPersonaEntryActivity
import com.pridador.smartkeyboard.ui.activity.home.MainContainerActivity
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.isDarkMode
import com.tools.base.ext.dpToPx

class KeyboardMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewKeyboardMoreBinding

    private var inputView: InputView? = null

    /**
     * Inflating must come before bind, which finds the child views inside this layout; the shadow
     * and listener setup then need those bound views.
     */
    init {
        View.inflate(context, R.layout.view_keyboard_more, this)
        binding = ViewKeyboardMoreBinding.bind(this)
        setupCardShadows()
        setupClickListeners()
    }

    fun attachInputView(inputView: InputView) {
        this.inputView = inputView
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * Behaves exactly like hide, and neither one clears inputView.
     */
    fun dismiss() {
        hide()
    }

    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener {
            inputView?.hideMoreView()
        }
        binding.shadowInput.setOnClickListener {
            // The mode switch is applied before the panel is closed.
            inputView?.handleMenuMode(SkbMenuMode.SwitchKeyBoard)
            inputView?.hideMoreView()
        }

        binding.shadowMarket.setOnClickListener {
            openMainTab(1)
        }

        binding.shadowCustom.setOnClickListener {
            // The main activity is started on tab 0 first, and the persona entry screen is
            // launched right after it.
            openMainTab(0)
            startIntentWithNewTask(Intent(context, CustomPersonaEntryActivity::class.java))
        }

        binding.shadowManager.setOnClickListener {
            openMainTab(2)
        }
    }

    /**
     * Tab indices used by the click handlers are 0 for custom, 1 for market and 2 for manager.
     */
    fun openMainTab(tabIndex: Int) {
        startIntentWithNewTask(
            Intent(context, MainContainerActivity::class.java).apply {
                putExtra("extra_open_tab", tabIndex)
            },
        )
    }

    fun setupCardShadows() {
        listOf(
            binding.shadowInput,
            binding.shadowMarket,
            binding.shadowCustom,
            binding.shadowManager,
        ).forEach(::setupCardShadow)
    }

    private fun setupCardShadow(shadow: FigmaBlurShadowLayout) {
        // Dark mode is read only once here, so a later theme change keeps the shadow setting from
        // construction time.
        shadow.shadowDrawEnabled = !resources.configuration.isDarkMode()
        shadow.shadowAffectsSpacing = false
        shadow.cornerRadius = dpToPx(12f)
        shadow.addShadow(
            ShadowConfig(
                Color.parseColor("#295872FF"),
                dpToPx(3f),
                0f,
                0f,
                dpToPx(1f),
            ),
        )
    }

    /**
     * NEW_TASK is added because this view's context need not be an Activity, and starting an
     * activity from a non-Activity context requires that flag.
     */
    fun startIntentWithNewTask(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
