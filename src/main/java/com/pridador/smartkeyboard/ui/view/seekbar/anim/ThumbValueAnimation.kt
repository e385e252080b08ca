/*
 * A ValueAnimator that runs a float from 1 down to 0 over 300 ms. The pendingRestart flag,
 * together with isRunning, decides whether a restart may begin.
 */
package com.pridador.smartkeyboard.ui.view.seekbar.anim

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper

import androidx.annotation.FloatRange

class ThumbValueAnimation : ValueAnimator() {
    companion object

    val handler = Handler(Looper.getMainLooper())
    var pendingRestart = false

    init {
        setFloatValues(1f, 0f)
        duration = 300
    }

    @FloatRange(from = 0.0, to = 1.0)
    fun getFraction() = getAnimatedValue().toString().toFloat()

    fun canRestart() = pendingRestart && !isRunning

    override fun getAnimatedValue(): Any = super.getAnimatedValue()
}
