package com.pridador.smartkeyboard.utils

import app.model.Sku
import com.tools.pay.platform.getShowPrice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SkuTextTest {

    private fun sku(price: Long, origin: Long = 0, extra: String? = null) =
        Sku(id = "s", price = price, originPrice = origin, period = 2, extra = extra)

    @Test
    fun pricesInYuanAndPerDay() {
        // Prices are in fen: 1990 fen shows as 19.9, with the trailing zero dropped.
        assertEquals("19.9", sku(1990).yuanPrice())
        assertEquals("9.9", sku(1990, extra = """{"member_price":990}""").memberYuanPrice())
        // no member price: the price itself
        assertEquals("19.9", sku(1990, extra = """{"title":"x"}""").memberYuanPrice())
        // The result is rounded to two places: 98 / 365 = 0.2684 gives 0.27, and a whole 3.0 shows
        // as 3.
        assertEquals("0.27", (98.0 / 365).roundPrice())
        assertEquals("3", 3.0.roundPrice())
        assertTrue(sku(1990, extra = """{"day_price":true}""").isDayPrice())
        // a malformed extra counts as no keys
        assertFalse(sku(1990, extra = "{oops").isDayPrice())
        assertEquals("月会员", sku(1990).fallbackName())
    }

    @Test
    fun savingOnlyWhenTheOriginalPriceIsHigher() {
        // The saving is origin minus price: 3000 - 1990 = 1010 fen, which shows as 10.1. There is
        // no label when origin is 0 or equal to the price.
        assertEquals("立省¥10.1", getSkuSaveLabel(sku(1990, origin = 3000)))
        assertNull(getSkuSaveLabel(sku(1990)))
        assertNull(getSkuSaveLabel(sku(1990, origin = 1990)))
    }

    @Test
    fun countdownAndCampaignConfigsComeFromExtra() {
        val plan = sku(1990, extra = """{"splash_countdown":{"countdown_enabled":true,"countdown_duration_seconds":600},"campaign":{"a":1}}""")
        // Nested objects come back as their JSON text, and a missing key or an empty extra gives
        // null.
        assertEquals("""{"countdown_enabled":true,"countdown_duration_seconds":600}""", getSplashCountdownJson(plan))
        assertEquals("""{"a":1}""", getCampaignJson(plan))
        assertNull(getSplashSubscribeJson(plan))
        assertNull(getSplashCountdownJson(sku(1990)))
    }

    @Test
    fun huaweiShowPriceFallsBackToTheServersShowPrice() {
        // without the store's product details, the price comes from extra's showPrice (fen)
        assertEquals(690L, sku(1990, extra = """{"showPrice":690}""").getShowPrice())
        assertEquals(0L, sku(1990).getShowPrice())
    }
}
