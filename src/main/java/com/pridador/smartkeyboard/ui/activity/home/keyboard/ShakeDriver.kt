package com.pridador.smartkeyboard.ui.activity.home.keyboard

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.pridador.smartkeyboard.R

/** Rocks the cards of keyboard manage's edit mode to and fro, each after its own delay. */
object ShakeDriver {

    fun startShake(view: View, delayMs: Long, maxAngle: Float) {
        // Any earlier shake stops first, so a view never runs two animators.
        stopShake(view)
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, -maxAngle, maxAngle).apply {
            // 130 ms per swing; REVERSE rocks between -maxAngle and maxAngle until stopShake.
            duration = 130L
            startDelay = delayMs
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        view.setTag(R.id.km_shake_animator, animator)
        animator.start()
    }

    fun stopShake(view: View) {
        (view.getTag(R.id.km_shake_animator) as? ValueAnimator)?.cancel()
        view.setTag(R.id.km_shake_animator, null)
    }
}
