package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.os.Looper
import android.widget.TextView
import app.model.User
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.pay.PaySdk
import com.tools.pay.net.Request
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payment.PayConfig
import payment.PayInitCallback
import payment.PayUiConfig
import payserver.PayServer

/** The subscribe screens over the pay server stand-in, started as the app starts the pay SDK and Data. */
@RunWith(RobolectricTestRunner::class)
class SubscribeScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = PayServer()
    private var user: User? = null

    @Before
    fun setUp() {
        Request.baseUrl = server.start()
        Utils.init(app)
        MMKvUtils.Builder().setContext(app).build()
        MMKvUtils.clear()
        PridadorToaster.init(app)
        PaySdk.userInfoFlow.value = null
        PaySdk.init(app, PayConfig(false, null, false, PayUiConfig({}, {}, { _, _ -> })), object : PayInitCallback {
            override fun onInitResult(isSuccess: Boolean, user: User?) {
                this@SubscribeScreensTest.user = user
            }
        })
        Data.prepare()
        waitFor { user != null && Data.getUserState().value.id == user!!.id }
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the main looper until the condition holds (server calls run on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("timed out", condition())
    }

    /** The message of the TipDialog the screen shows, once it shows one. */
    private fun shownTip(): String {
        waitFor { ShadowDialog.getShownDialogs().any { it is TipDialog && it.isShowing } }
        val dialog = ShadowDialog.getShownDialogs().last { it is TipDialog }
        return dialog.findViewById<TextView>(R.id.tv_content)!!.text.toString()
    }

    /** A test's own call makes the user a member, as a paid order would. */
    private fun becomeMember() {
        server.grantMembership(user!!.id, 30)
        runBlocking { PaySdk.restorePurchases() }
        waitFor { Data.isVip() }
    }

    @Test
    fun campaignOfferCountsDownAndItsPaymentStaysUnpaid() {
        runBlocking { SkuCampaignManager.refreshNow() }
        SkuCampaignManager.recordShowIfDue()
        assertTrue(SkuCampaignManager.shouldShow())
        val controller = Robolectric.buildActivity(CampaignSubscribeActivity::class.java).setup()
        val page = controller.get()

        // the campaign lasts 24 hours from its show; the saving is 238.80 - 68.00
        assertTrue(page.binding.tvCountdown.text.toString(), page.binding.tvCountdown.text.startsWith("23:59:"))
        assertEquals("立省¥170.8", page.binding.tvSaveLabel.text.toString())

        page.binding.btnPay.performClick()
        assertEquals("未安装微信", shownTip())
        assertEquals(listOf("o1" to "UNPAID"), server.orders())
        assertFalse(PaySdk.isVip())
        assertFalse(Data.isVip())
        assertFalse(page.isFinishing)

        becomeMember()
        controller.pause().resume()
        assertTrue(page.isFinishing)
    }
}
