package com.tools.pay

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.model.Sku
import app.model.User
import com.pridador.smartkeyboard.waitFor
import com.tools.pay.net.Request
import com.tools.pay.ui.VipAccountDialog
import kotlinx.coroutines.runBlocking
import listener.LoginListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.PayConfig
import payment.PayInitCallback
import payment.PayUiConfig
import payserver.PayServer

@RunWith(RobolectricTestRunner::class)
class PaySdkTest {
    private val server = PayServer()
    private var initUser: User? = null
    private var initDone = false

    @Before
    fun setUp() {
        // Set before init, so every request of the SDK goes to this test's own server.
        Request.baseUrl = server.start()
        // Reset so that a user left from an earlier test does not carry over into this init.
        PayOrderService.userInfo.value = null
        val config = PayConfig(false, null, false, PayUiConfig({}, {}, { _, _ -> }))
        PaySdk.init(RuntimeEnvironment.getApplication(), config, object : PayInitCallback {
            override fun onInitResult(isSuccess: Boolean, user: User?) {
                initUser = user
                initDone = isSuccess
            }
        })
        // init answers asynchronously, and every test needs its user and its registered platforms.
        waitFor { initDone }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun initGetsTheUserAndListsThePlansWithPrices() {
        assertEquals(initUser, PaySdk.userInfoFlow.value)
        assertFalse(PaySdk.isLoggedIn())
        // Init registers exactly these channel ids.
        assertEquals(setOf(0, 1, 5, 7, 12), PlatformRegistry.platforms.keys)

        val skus = runBlocking { PaySdk.querySkuList() }!!
        val year = skus.first { it.id == "year-1" }
        // Prices are in fen: 9800 is 98 yuan and 23880 is 238.8 yuan.
        assertEquals(9800L, year.price())
        assertEquals(23880L, year.originPrice())
        assertEquals(1, year.channel())
        assertTrue(year.isSubscription())
        assertTrue(runBlocking { PaySdk.getSkuConfig() }!!.ready())
    }

    @Test
    fun payOnEachChannelGoesToItsPlatformAndFailsUnpaid() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val skus = runBlocking { PaySdk.querySkuList() }!!
        val failures = mutableMapOf<Int, Pair<Int, String>>()
        var paid = false
        // WeChat: not installed; Alipay: its SDK answers failed; Huawei: HMS is not available
        for (id in listOf("month-0", "life-1", "year-5")) {
            val sku = skus.first { it.id == id }
            // The failure is keyed by the sku's payChannel, so the three failures land under 0, 1
            // and 5.
            PaySdk.startPay(activity, sku, null, { paid = true }, { s: Sku, code, msg -> failures[s.payChannel] = code to msg })
        }
        // Each channel fails asynchronously, so this waits until all three have answered.
        waitFor { failures.size == 3 }

        assertFalse(paid)
        assertEquals(-10 to "未安装微信", failures[0])
        assertEquals(-1 to "支付失败", failures[1])
        // Only the code is checked here, not the message.
        assertEquals(-1, failures[5]!!.first)
        // the WeChat and Alipay orders were made on the pay server and stay unpaid
        assertEquals(listOf("o1" to "UNPAID", "o2" to "UNPAID"), server.orders())
        assertEquals("UNPAID", runBlocking { PaySdk.queryPayResult() }!!.status)
        assertFalse(PaySdk.isVip())
    }

    @Test
    fun membershipStaysOffUntilTheServerGrantsIt() {
        val userId = initUser!!.id
        assertFalse(PaySdk.isVip())
        assertFalse(runBlocking { PaySdk.isStopTimeValid() })
        // Restoring fails while the server holds no membership for this user.
        assertFalse(runBlocking { PaySdk.restorePurchases() }!!.isSuccess)

        // Restore, isVip and isStopTimeValid turn true only after the server grants a membership.
        server.grantMembership(userId, 30)

        assertTrue(runBlocking { PaySdk.restorePurchases() }!!.isSuccess)
        assertTrue(PaySdk.isVip())
        assertTrue(runBlocking { PaySdk.isStopTimeValid() })
    }

    @Test
    fun channelLoginGivesTheServersUserAndLogoutAGuestAgain() {
        var loggedIn: User? = null
        val listener = object : LoginListener {
            override fun onLoginSuccess(user: User?) { loggedIn = user }
            override fun onLoginFailed(code: Int, messageInfo: String, message: String) {}
        }
        runBlocking { PayAuth.login(1, "alipay-code", null, listener) }
        // The user the login reports is the one the SDK now holds as current.
        assertEquals(loggedIn, PaySdk.userInfoFlow.value)
        assertTrue(PaySdk.isLoggedIn())

        assertTrue(runBlocking { PaySdk.logout() })
        assertFalse(PaySdk.isLoggedIn())
        // Logout leaves a different guest user, not null.
        assertTrue(PaySdk.userInfoFlow.value!!.id != loggedIn!!.id)
    }

    @Test
    fun vipAccountDialogFindsOnlyAMembersAccount() {
        // an account that paid elsewhere: it logged in once through Alipay, and is a member
        val member = runBlocking {
            // A null listener is accepted.
            PayAuth.login(1, "member", null, null)
            PaySdk.userInfoFlow.value!!
        }
        server.grantMembership(member.id, 30)
        // Logged out, so that only the dialog's lookup can make the SDK a member again.
        runBlocking { PaySdk.logout() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        for (account in listOf("nobody", member.id)) {
            val dialog = VipAccountDialog(activity) { answers += it }
            dialog.show()
            // The account field is the form's second child.
            val form = dialog.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
            (form.getChildAt(1) as EditText).setText(account)
            val asked = answers.size
            dialog.findViewById<android.view.View>(R.id.ok)!!.performClick()
            // Each answer comes asynchronously, so this waits for it before the next dialog opens.
            waitFor { answers.size == asked + 1 }
        }
        // An unknown account answers false and the member's id answers true. Finding the member
        // makes the SDK a member too.
        assertEquals(listOf(false, true), answers)
        assertTrue(PaySdk.isVip())
        assertNotNull(PaySdk.getUserId())
    }
}
