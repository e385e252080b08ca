package com.pridador.smartkeyboard.ui.activity.home.keyboard

import android.view.View
import com.pridador.smartkeyboard.R

fun View.applyShakeAnimation(phase: Int = 0, maxAngle: Float = 2.2f) {
    // The tag marks a view that is already shaking, so a repeated call is ignored.
    if (getTag(R.id.km_shake_tag) != null) return
    if (isLaidOut && !isLayoutRequested) {
        pivotX = width / 2f
        pivotY = height / 2f
    } else {
        // The pivot depends on the view's size, so wait for its first layout.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, l: Int, t: Int, r: Int, b: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Remove the listener after the first layout so the pivot is set only once.
                v.removeOnLayoutChangeListener(this)
                pivotX = width / 2f
                pivotY = height / 2f
            }
        })
    }
    setTag(R.id.km_shake_tag, true)
    // Offset each view by its phase so neighbouring views shake out of step.
    ShakeDriver.startShake(this, phase * 41L % 260L, maxAngle)
}

fun View.stopShakeAnimation() {
    if (getTag(R.id.km_shake_tag) == null) return
    setTag(R.id.km_shake_tag, null)
    ShakeDriver.stopShake(this)
    // Clear any rotation left at the moment the shake stopped.
    rotation = 0f
}
