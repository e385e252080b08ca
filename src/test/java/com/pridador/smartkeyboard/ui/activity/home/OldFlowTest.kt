package com.pridador.smartkeyboard.ui.activity.home

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.payment.PaymentCallback
import app.payment.PaymentService
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.ui.activity.setting.SettingActivity
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.ui.dialog.SelectModelsDialog
import com.pridador.smartkeyboard.ui.dialog.UpdateDialog
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.waitFor
import com.tools.base.network.state.ResultState
import com.tools.pay.PaySdk
import com.tools.pay.PlatformRegistry
import com.tools.pay.net.Request
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import payserver.PayServer
import server.StandInServer

/** The older launch flow: SplashActivity and the paid TransparentActivity open MainActivity. */
@RunWith(RobolectricTestRunner::class)
class OldFlowTest {
    private lateinit var server: StandInServer
    /**
     * JUnit makes a new instance for each test, so each test gets its own PayServer.
     */
    private val pay = PayServer()

    @Before
    fun setUp() {
        server = startStandInServer()
        // The pay base URL is set before any activity can start the SDK.
        Request.baseUrl = pay.start()
        // Frames run only as the clock is moved (idleFor): MainActivity's bullets loop and their animations never end.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        server.stopStandIn()
        pay.stop()
    }

    private fun waitFor(done: () -> Boolean) = waitFor(Duration.ofMillis(20), done = done)

    /**
     * Takes the intent off the queue, so each call gives the next started activity.
     */
    private fun opened() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun splashWithPrivacyAcceptedGoesOnToMain() {
        // Marks privacy as already accepted, so the splash goes straight on.
        MMKvUtils.putBoolean("PrivacyAccepted", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, opened().component!!.className)
    }

    @Test
    fun mainShowsTheBackendsBulletsAndModelsAndOpensItsScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lane = main.findViewById<FrameLayout>(R.id.fl_behind)!!
        // Waits for both the bullets and the models, which load separately.
        waitFor { lane.childCount > 0 && main.viewModel.models.value is ResultState.Success }
        val first = (main.viewModel.bullets.value as ResultState.Success<SuggestionListBean>).data.items[0]
        // The bullet's text is its emoji, then a space, then its name, in the first child of the
        // first view in the lane.
        assertEquals("${first.emoji} ${first.name}", ((lane.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text)
        main.binding.findKeyboard.performClick()
        waitFor { main.supportFragmentManager.findFragmentByTag("tag") != null }
        assertEquals(2, (main.supportFragmentManager.findFragmentByTag("tag") as SelectModelsDialog).models.size)

        // Each click starts one activity, and opened() consumes it in order.
        main.binding.ivSetting.performClick()
        assertEquals(SettingActivity::class.java.name, opened().component!!.className)
        main.binding.ivVip.performClick()
        assertEquals(SubscribeActivity::class.java.name, opened().component!!.className)
        main.binding.profileMode.performClick()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, opened()).setup().get()
        // The stand-in's profile of the current user, loaded and kept on the device.
        waitFor { profile.binding.profileRecycler.adapter!!.itemCount == 1 && Data.getProfile().items!!.size == 1 }
        assertEquals(android.view.View.GONE, profile.binding.profileEmpty.visibility)
    }

    @Test
    fun mainTellsWhatTheInstalledVersionBroughtInTheConfigsWords() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { ShadowDialog.getShownDialogs().any { it is UpdateDialog } }
        val shown = ShadowDialog.getShownDialogs().filterIsInstance<UpdateDialog>().single()
        // The expected text comes from the config, fetched directly.
        val config = runBlocking { apiService.getConfig() }.data.config.version!!["updateContent"]!!.asString
        assertEquals(config, shown.findViewById<TextView>(R.id.tv_update_content)!!.text.toString())
    }

    @Test
    fun paidTransparentPageOpensMainWithTheLoginExtra() {
        (RuntimeEnvironment.getApplication() as ImeApplication).onPrivacyAccepted() // starts the pay SDK
        waitFor { PaySdk.userInfoFlow.value != null }
        val sku = runBlocking { Data.loadSkusByPage("page4") }.last()
        // The test's own call: the plan's channel reports the order paid (the real channel is put back after).
        val real = PlatformRegistry.platforms.put(sku.payChannel, object : PaymentService {
            override fun getApiVersion() = sku.payChannel
            // Reports the payment as successful at once, with no order flow.
            override fun startPay(request: app.payment.PayRequest, callback: PaymentCallback) = callback.onSuccess()
            override fun startLogin(request: app.payment.LoginRequest, listener: listener.LoginListener?) {}
        })
        try {
            val page = Robolectric.buildActivity(TransparentActivity::class.java).setup().get()
            waitFor { page.isFinishing }
        } finally {
            // Puts back the previous service, or removes the channel if there was none, even when
            // the wait fails.
            if (real == null) PlatformRegistry.platforms.remove(sku.payChannel) else PlatformRegistry.platforms[sku.payChannel] = real
        }
        val main = opened()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("login", main.getStringExtra("login"))
    }
}
