/*
 * Provides a paired start and stop for a looping scale pulse on a view. The start call returns its
 * animator, which the caller must keep and pass to the stop call.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/** 为 CTA 按钮生成轻量收缩-回弹的循环动画。 */
fun View.startPulseAnimation(): Animator {
    val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.9f)
    val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.9f)
    return ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY).apply {
        // Each direction takes 700 ms, so one 1 → 0.9 → 1 cycle lasts 1,400 ms. It repeats until
        // cancelled.
        duration = 700
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        interpolator = AccelerateDecelerateInterpolator()
        start()
    }
}

/** 停止动画并还原初始缩放。 */
fun View.stopPulseAnimation(animator: Animator?) {
    animator?.cancel()
    // Cancel leaves the view at its mid-animation scale, so the scale is reset here. A null
    // animator only resets the scale.
    scaleX = 1f
    scaleY = 1f
}
