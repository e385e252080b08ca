package com.pridador.smartkeyboard.ui.view

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RollingPriceTextViewTest {

    private val view = RollingPriceTextView(RuntimeEnvironment.getApplication())

    @Test
    fun thePriceRollsFromTheFirstToTheSecondKeepingItsSign() {
        // The sign of the second price is put on the first too, and both show one decimal: 298.00
        // becomes ¥298.0.
        view.animatePrice("298.00", "¥198.0")
        assertEquals("¥298.0", view.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val midway = view.text.toString()
        assertTrue(midway, midway.startsWith("¥") && midway.drop(1).toDouble() in 198.0..298.0)
        // After 1300 ms in all, the roll has ended on the second price.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("¥198.0", view.text.toString())
    }

    @Test
    fun showPriceStopsARollAndATextWithoutANumberShowsAtOnce() {
        view.animatePrice("30", "20")
        view.showPrice("¥25")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("¥25", view.text.toString())
        // A target with no number shows at once, without a roll.
        view.animatePrice("30", "限时免费")
        assertEquals("限时免费", view.text.toString())
    }
}
