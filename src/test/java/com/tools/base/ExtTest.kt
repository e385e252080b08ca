package com.tools.base

import android.os.Looper
import com.tools.base.ext.fenToYuan
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtTest {
    @Test
    fun fenToYuanDropsTrailingZeros() {
        // Amounts are in fen, 100 to a yuan: 1990 gives 19.9, 2000 gives 20, and 5 gives 0.05.
        assertEquals(listOf("19.9", "20", "0.05"), listOf(1990L, 2000L, 5L).map { it.fenToYuan })
    }

    @Test
    fun closingADialogCancelsItsWork() {
        val dialog = BaseDialog(Robolectric.buildActivity(TestActivity::class.java).setup().get())
        dialog.show()
        var finished = false
        // The yield lets dismiss run first. Idling the looper would then finish the block unless
        // dismissing cancelled it.
        dialog.launch { yield(); finished = true }
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(finished)
    }
}
