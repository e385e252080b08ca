package com.pridador.smartkeyboard.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MMKvUtilsTest {

    private fun start() = MMKvUtils.Builder().setContext(RuntimeEnvironment.getApplication()).build()

    @Test
    fun valuesSurviveARestartOfTheStore() {
        start()
        MMKvUtils.putString("Sex", "FEMALE")
        MMKvUtils.putInt("sound", 2)
        MMKvUtils.putLong("splash", 1_700_000_000_000L)
        MMKvUtils.putBoolean("PrivacyAccepted", true)
        MMKvUtils.put("contact", "wx-123")
        MMKvUtils.putString("skuId", "vip_month")
        // A removed key reads back as null, or as the default given.
        MMKvUtils.remove("skuId")

        // Building again reopens the store, and the reads below must still see what was written
        // before it.
        start()

        assertEquals("FEMALE", MMKvUtils.getNullableString("Sex"))
        assertEquals(2, MMKvUtils.getInt("sound", 0))
        assertEquals(1_700_000_000_000L, MMKvUtils.getLong("splash", 0L))
        assertEquals(true, MMKvUtils.getBoolean("PrivacyAccepted"))
        assertEquals("wx-123", MMKvUtils.getString("contact"))
        assertNull(MMKvUtils.getNullableString("skuId"))
        assertEquals("none", MMKvUtils.getString("skuId", "none"))
    }

    @Test
    fun clearEmptiesTheStoreOnDisk() {
        start()
        MMKvUtils.putInt("FreeTrialCount", 3)
        MMKvUtils.clear()

        start()

        // After clear, the missing Int reads back as the default, 0.
        assertEquals(0, MMKvUtils.getInt("FreeTrialCount"))
    }
}
