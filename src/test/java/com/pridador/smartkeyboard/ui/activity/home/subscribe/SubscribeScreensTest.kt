package com.pridador.smartkeyboard.ui.activity.home.subscribe

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.User
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.activity.home.SubscribeActivity
import com.pridador.smartkeyboard.config.app.SkuPageConfig
import com.pridador.smartkeyboard.ui.dialog.AgreeDialog
import com.pridador.smartkeyboard.ui.dialog.BottomSkuDialog
import com.pridador.smartkeyboard.ui.dialog.CommonSubscribeRetentionDialog
import com.pridador.smartkeyboard.ui.dialog.RetentionDialog
import com.pridador.smartkeyboard.ui.dialog.SplashSubscribeFirstDiscountDialog
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.checkFreeTrial
import com.pridador.smartkeyboard.waitFor
import com.tools.base.BaseApplication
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import payment.PayConfig
import payment.PayInitCallback
import payment.PayUiConfig
import payserver.PayServer

/** The subscribe screens over the pay server stand-in, started as the app starts the pay SDK and Data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class) // publishes the context that the SKU texts read, without the whole app start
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

    /** The texts of one view (by id) in each row of the page's plan list, laid out as on a phone. */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.let { v -> if (v.visibility == View.VISIBLE) v.text.toString() else "" } }
    }

    @Test
    fun subscribePageListsPlansAndAChannelsPaymentStaysUnpaid() {
        MMKvUtils.putInt("FreeTrialCount", 3) // the free uses are spent: the gated features ask for membership
        val controller = Robolectric.buildActivity(SubscribeActivity::class.java, subscribeIntent(app, SubscribeActivity::class.java, "user")).setup()
        val page = controller.get()
        waitFor { page.binding.payList.adapter!!.itemCount == 3 }

        assertEquals(listOf("会员首月", "连续包年", "永久会员"), rowTexts(page.binding.payList, R.id.tv_name))
        assertEquals(listOf("9.9", "98", "198"), rowTexts(page.binding.payList, R.id.tv_price))
        assertEquals(listOf("¥29.9", "¥238.8", "¥398"), rowTexts(page.binding.payList, R.id.tv_origin))
        assertEquals(listOf("", "超值", ""), rowTexts(page.binding.payList, R.id.tv_badge))
        assertEquals("首月特惠", rowTexts(page.binding.payList, R.id.tv_discount)[0])
        assertEquals("次月起19.9元/月，可随时取消", page.binding.tvInfo.text.toString())

        page.binding.payList.getChildAt(1).performClick() // the year plan
        page.binding.payTypeView.getChildAt(1).performClick() // Alipay
        page.binding.llSubCheckbox.performClick()
        page.binding.subBtn.performClick()
        waitFor { server.orders().isNotEmpty() }
        assertEquals(listOf("o1" to "UNPAID"), server.orders())
        shownTip()
        assertFalse(Data.isVip())
        assertFalse(checkFreeTrial())
        page.binding.btnClose.performClick() // leaving unpaid offers the chosen plan once more
        val retention = ShadowDialog.getLatestDialog() as CommonSubscribeRetentionDialog
        assertEquals("98", retention.findViewById<TextView>(R.id.tvPrice)!!.text.toString())
        assertFalse(page.isFinishing)

        becomeMember()
        assertTrue(checkFreeTrial())
        controller.pause().resume()
        assertTrue(page.isFinishing)
    }

    @Test
    fun eachChannelOfThePageCanBeChosenAndItsPaymentStaysUnpaid() {
        val page = Robolectric.buildActivity(SubscribeActivity::class.java, subscribeIntent(app, SubscribeActivity::class.java, "user")).setup().get()
        waitFor { page.binding.payList.adapter!!.itemCount == 3 }
        val row = page.binding.payTypeView
        assertEquals(listOf("微信", "支付宝", "华为支付", "荣耀支付"), (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() })

        page.binding.llSubCheckbox.performClick()
        val tips = (0 until row.childCount).map { channel ->
            row.getChildAt(channel).performClick()
            page.binding.subBtn.performClick()
            shownTip().also { ShadowDialog.getShownDialogs().last { it is TipDialog }.dismiss() }
        }
        assertEquals(listOf("未安装微信", "未安装支付宝", "支付失败", "未安装荣耀支付"), tips)
        assertTrue(server.orders().all { it.second == "UNPAID" })
        assertFalse(Data.isVip())
    }

    @Test
    fun splashOfferCountsDownAndItsPaymentStaysUnpaid() {
        val page = Robolectric.buildActivity(SplashSubscribeActivity::class.java, subscribeIntent(app, SplashSubscribeActivity::class.java, "floating_discount")).setup().get()
        waitFor { page.binding.payList.adapter!!.itemCount == 2 }
        assertTrue(ShadowDialog.getShownDialogs().any { it is SplashSubscribeFirstDiscountDialog && it.isShowing })

        assertEquals(listOf("周会员", "年度会员"), rowTexts(page.binding.payList, R.id.tv_name))
        assertEquals(listOf("限时特惠", "每天不到3毛"), rowTexts(page.binding.payList, R.id.tv_subtitle))
        assertEquals(listOf("9.9", "¥0.27"), rowTexts(page.binding.payList, R.id.tv_price))
        val countdown = rowTexts(page.binding.payList, R.id.tv_countdown)
        assertTrue(countdown.toString(), countdown[0].startsWith("限时 00:1") && countdown[1].isEmpty())

        page.binding.llSubCheckbox.performClick()
        page.binding.subBtn.performClick() // WeChat, the first channel
        assertEquals("未安装微信", shownTip())
        assertEquals(listOf("o1" to "UNPAID"), server.orders())
        assertFalse(Data.isVip())
        assertFalse(page.isFinishing)
    }

    @Test
    fun offerDialogsShowThePlanAndItsPaymentStaysUnpaid() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val year = runBlocking { Data.loadSkusByPage(SkuPageConfig.mainPage) }.first { it.id() == "year-0" }

        var paid = false
        val offer = BottomSkuDialog(host, host, year) { paid = true }.apply { show() }
        assertEquals("超值", offer.findViewById<TextView>(R.id.badge)!!.text.toString())
        offer.findViewById<View>(R.id.sub_btn)!!.performClick() // not agreed yet: the agreement dialog asks first
        (ShadowDialog.getLatestDialog() as AgreeDialog).findViewById<View>(R.id.pay_btn)!!.performClick()
        assertEquals("未安装微信", shownTip())
        assertFalse(paid)

        val retention = RetentionDialog(host, year) {}.apply { show() }
        assertEquals("连续包年", retention.findViewById<TextView>(R.id.textView18)!!.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // 600 s count down
        assertEquals("09", retention.findViewById<TextView>(R.id.min)!!.text.toString())
        retention.findViewById<View>(R.id.iv_pay)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog } // the pay SDK's own message: no callback was given
        assertEquals("未安装微信", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(listOf("o1" to "UNPAID", "o2" to "UNPAID"), server.orders())
        assertFalse(Data.isVip())
        // Closed, the offer's countdown stops.
        val tenths = retention.findViewById<TextView>(R.id.millisecond)!!
        retention.findViewById<View>(R.id.iv_close)!!.performClick()
        val left = tenths.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(left, tenths.text.toString())
    }
}
