package com.pridador.smartkeyboard.ui.view.shadow

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FigmaBlurShadowLayoutTest {

    @Test
    fun dropShadowsReserveTheirReachOnlyWhenTheyAffectSpacing() {
        val layout = FigmaBlurShadowLayout(RuntimeEnvironment.getApplication())
        layout.addShadow(ShadowConfig(0x33000000, 10f, offsetY = 2f, spread = 1f))
        // an inner shadow stays inside and reserves nothing
        layout.addShadow(ShadowConfig(0x33000000, 30f, inner = true))
        // Padding is blur plus spread, moved by the offset: 10 + 1 = 11 on the sides, 11 - 2 = 9
        // on top and 11 + 2 = 13 at the bottom.
        assertEquals(listOf(11, 9, 11, 13), listOf(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom))
        layout.shadowAffectsSpacing = false
        assertEquals(listOf(0, 0, 0, 0), listOf(layout.paddingLeft, layout.paddingTop, layout.paddingRight, layout.paddingBottom))
    }
}
