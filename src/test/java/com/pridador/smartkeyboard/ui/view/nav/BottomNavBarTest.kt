package com.pridador.smartkeyboard.ui.view.nav

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BottomNavBarTest {

    @Test
    fun tappingATabSelectsItAndReportsItOnce() {
        val bar = BottomNavBar(RuntimeEnvironment.getApplication())
        val picked = mutableListOf<Int>()
        bar.setOnTabSelectedListener { picked += it }
        // A second click on the tab already selected reports nothing, so 2 appears only once in
        // picked.
        bar.getChildAt(2).performClick()
        bar.getChildAt(2).performClick()
        // selectTab reports through the same listener as a click, so 1 follows 2.
        bar.selectTab(1)
        assertEquals(listOf(2, 1), picked)
        assertEquals(1, bar.selectedIndex)
        assertTrue(bar.getChildAt(1).isSelected && !bar.getChildAt(2).isSelected)
    }
}
