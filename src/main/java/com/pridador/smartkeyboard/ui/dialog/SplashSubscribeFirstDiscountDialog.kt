/*
 * Shows a full-screen promotional card that grows in with a scale animation and counts down from
 * 3. It shrinks away when the countdown ends or the accept button is tapped. The constructor
 * starts the card at 30% scale, loads the background image and sets the window edge-to-edge with
 * transparent system bars. show() applies the window setup again, plays the grow animation and
 * starts the CountDownTimer. dismiss() cancels the timer and starts the shrink, and only
 * finishDismiss, run when the shrink ends, closes the window. The dialog cannot be cancelled with
 * back or an outside touch.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.WindowCompat
import com.bumptech.glide.Glide
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogSplashSubscribeFirstDiscountBinding
import com.tools.base.BaseDialog
import com.tools.base.ext.setRoundCorner

class SplashSubscribeFirstDiscountDialog(
    context: Context,
    backgroundUrl: String,
    buttonColors: IntArray?,
) : BaseDialog(context) {

    /**
     * Kept so the countdown can be cancelled on dismiss or restarted on show; it is null when no
     * countdown is running.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while the shrink animation runs. It blocks repeat calls to dismiss and is cleared in
     * show and finishDismiss.
     */
    private var dismissing = false

    private val binding = DialogSplashSubscribeFirstDiscountBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setWindowAnimations(0)

        // Starts small so the first frame matches the starting point of the enter animation.
        binding.contentContainer.scaleX = 0.3f
        binding.contentContainer.scaleY = 0.3f

        binding.ivContentBg.setRoundCorner(28f)

        // When null, the button keeps the layout's background. Otherwise the colours form a
        // left-to-right gradient with 30 dp corners, which is 90 px at density 3.
        buttonColors?.let { colors ->
            val radius = context.resources.displayMetrics.density * 30f
            binding.btnAccept.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
            }
        }
        // The transparent placeholder and error drawables leave the card blank while the image
        // loads or if it fails.
        Glide.with(binding.ivContentBg)
            .load(backgroundUrl)
            .placeholder(ColorDrawable(Color.TRANSPARENT))
            .error(ColorDrawable(Color.TRANSPARENT))
            .into(binding.ivContentBg)

        // Sets the label before the first tick so the full count shows from the start.
        setCountdownText(3)
        binding.btnAccept.setOnClickListener { dismiss() }
        window?.let { win ->
            applyTransparentSystemBars(win)
            win.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            win.setGravity(Gravity.CENTER)
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show() {
        super.show()
        // If the window is not showing after super.show(), the animation and countdown are
        // skipped.
        if (!isShowing) return
        dismissing = false
        window?.let { win ->
            applyTransparentSystemBars(win)
            win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        playEnterAnimation()
        startCountdown()
    }

    override fun dismiss() {
        // The timer is cancelled even when the call returns early below, so no dismiss path leaves
        // it running.
        countDownTimer?.cancel()
        countDownTimer = null
        // A timer finish and a button tap during the shrink produce only one animation and one
        // close.
        if (!isShowing || dismissing) return
        dismissing = true
        // Stops any unfinished enter animation so the shrink starts from the current scale.
        binding.contentContainer.animate().cancel()
        binding.contentContainer.animate()
            .scaleX(0.3f)
            .scaleY(0.3f)
            .setDuration(270L)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                // The window closes only after the 270 ms shrink has finished.
                finishDismiss()
            }
            .start()
    }

    private fun finishDismiss() {
        // Repeats the cleanup from dismiss on the path that really closes the window. Clearing
        // dismissing lets the same instance be shown again.
        countDownTimer?.cancel()
        countDownTimer = null
        binding.contentContainer.animate().cancel()
        dismissing = false
        // Calls BaseDialog's dismiss directly, which bypasses the animated override.
        super.dismiss()
    }

    private fun playEnterAnimation() {
        binding.contentContainer.animate().cancel()
        // Resets the scale so every show grows from 30%, not from wherever the last shrink
        // stopped.
        binding.contentContainer.scaleX = 0.3f
        binding.contentContainer.scaleY = 0.3f
        binding.contentContainer.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(450L)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    private fun startCountdown() {
        countDownTimer?.cancel()
        // Runs for 3000 ms with 1000 ms ticks; onFinish goes through the animated dismiss.
        countDownTimer = object : CountDownTimer(3000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 2999 ms left gives (2999+999)/1000 = 3, and 1500 ms
                // gives 2.
                val seconds = ((millisUntilFinished + 999L) / 1000L).toInt()
                setCountdownText(seconds)
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
    }

    private fun setCountdownText(seconds: Int) {
        binding.tvCountdown.text = context.getString(R.string.splash_first_discount_countdown, seconds)
    }

    private fun applyTransparentSystemBars(window: Window) {
        // Lets the content draw behind the system bars so the MATCH_PARENT layout covers the whole
        // screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // The contrast-enforcement properties exist only from API 29 (Q) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // False selects light-coloured icons for the status and navigation bars.
        controller?.isAppearanceLightStatusBars = false
        controller?.isAppearanceLightNavigationBars = false
    }

    companion object
}
