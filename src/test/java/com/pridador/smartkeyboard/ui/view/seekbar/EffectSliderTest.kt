package com.pridador.smartkeyboard.ui.view.seekbar

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.pridador.smartkeyboard.databinding.ViewSocialStageBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EffectSliderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val changes = mutableListOf<Pair<Int, Boolean>>()

    private fun touch(slider: View, action: Int, x: Float) {
        val t = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, slider.height / 2f, 0))
    }

    @Test
    fun setValueIsKeptWithinTheLevelsAndOnASteps() {
        val slider = KeyboardEffectSlider(context)
        slider.setOnValueChangeListener { _, value, fromUser -> changes += value to fromUser }
        // Values are clamped to 0..2 and rounded to the nearest whole step: 5 becomes 2, 0.6
        // becomes 1 and -3 becomes 0.
        slider.setValue(5f)
        assertEquals(2f, slider.value)
        slider.setValue(0.6f)
        assertEquals(1f, slider.value)
        slider.setValue(-3f)
        assertEquals(0f, slider.value)
        // Setting the value already held fires no change, so three entries are recorded, all with
        // fromUser false.
        slider.setValue(0f)
        assertEquals(listOf(2 to false, 1 to false, 0 to false), changes)
    }

    @Test
    fun aTouchMovesToTheNearestStepAsTheUsersChange() {
        val slider = KeyboardEffectSlider(context).apply {
            // Touch positions are mapped against the laid-out width, so the slider is measured and
            // laid out first.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, measuredWidth, measuredHeight)
        }
        slider.setOnValueChangeListener { _, value, fromUser -> changes += value to fromUser }
        // 0.55 of the width is nearest step 1. A point past the right end clamps to step 2, and UP
        // at the same spot adds nothing.
        touch(slider, MotionEvent.ACTION_DOWN, slider.width * 0.55f)
        touch(slider, MotionEvent.ACTION_MOVE, slider.width + 50f)
        touch(slider, MotionEvent.ACTION_UP, slider.width + 50f)
        assertEquals(listOf(1 to true, 2 to true), changes)
    }

    @Test
    fun theSocialStageSliderTakesItsRangeFromTheLayout() {
        // This slider's range and start value come from the inflated layout. It starts at 1, 3.4
        // rounds to 3, and 0 is raised to 1.
        val slider = ViewSocialStageBinding.inflate(LayoutInflater.from(context)).sliderStage
        slider.addOnChangeListener { _, value, fromUser -> changes += value to fromUser }
        assertEquals(1f, slider.value)
        slider.setValue(3.4f, false)
        slider.setValue(0f, false)
        assertEquals(listOf(3 to false, 1 to false), changes)
    }
}
