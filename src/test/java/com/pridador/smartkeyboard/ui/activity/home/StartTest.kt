package com.pridador.smartkeyboard.ui.activity.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.page
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.ui.activity.home.fragment.HomeFragment
import com.pridador.smartkeyboard.ui.activity.home.fragment.PersonaMarketFragment
import com.pridador.smartkeyboard.ui.activity.setup.SetupInfoActivity
import com.pridador.smartkeyboard.ui.activity.setup.fragment.SetupAgeFragment
import com.pridador.smartkeyboard.ui.activity.setup.fragment.SetupPersonaFragment
import com.pridador.smartkeyboard.ui.activity.setup.fragment.SetupSexFragment
import com.pridador.smartkeyboard.ui.view.nav.BottomNavBar
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.StandInServer
import java.time.Duration

/** The first run as a user walks it, from the launcher to the main screen; the start command runs it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        ShadowChoreographer.setPaused(true) // frames only with the clock: the persona rows scroll every frame
        server = startStandInServer()
    }

    @After
    fun tearDown() {
        server.stopStandIn()
        // The frame pause outlives the test; it is lifted for the tests after.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Polls every 100 ms.
     */
    private fun waitFor(done: () -> Boolean) = waitFor(Duration.ofMillis(100), 15_000, done = done)

    private fun launcher() = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    private fun next(): Intent {
        var started: Intent? = null
        // Each try moves the main looper on by a second. nextStartedActivity takes the intent off
        // the queue, so the first one caught is kept rather than asked for again.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); started = started ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun firstRunGoesFromPrivacyThroughSetupToTheMainTabs() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, launcher()).setup().get()
        println("launcher opens ${privacy.javaClass.simpleName}")
        privacy.findViewById<View>(R.id.btn_continue)!!.performClick() // the first tap ticks the agreement
        privacy.findViewById<View>(R.id.btn_continue)!!.performClick()
        val toSetup = next()
        assertEquals(SetupInfoActivity::class.java.name, toSetup.component!!.className)
        // Privacy closes itself once it hands on to the set-up.
        assertTrue(MMKvUtils.getBoolean("PrivacyAccepted") && privacy.isFinishing)

        val setupController = Robolectric.buildActivity(SetupInfoActivity::class.java, toSetup).setup()
        val setup = setupController.get()
        println("accepting privacy opens ${setup.javaClass.simpleName}")
        setup.page<SetupSexFragment>().run { findViewById<View>(R.id.cardFemale)!!.performClick(); findViewById<View>(R.id.btnNext)!!.performClick() }
        assertEquals("FEMALE", MMKvUtils.getString("Sex", ""))
        // Next alone, with no age chosen, completes the step.
        setup.page<SetupAgeFragment>().findViewById<View>(R.id.btnNext)!!.performClick()
        assertTrue(MMKvUtils.getBoolean("SetBirthdayV2"))
        val personas = setup.page<SetupPersonaFragment>()
        val row = personas.findViewById<RecyclerView>(R.id.rvPersonaTop)!!
        waitFor { row.childCount > 0 } // the rows loop without end, so the first one on screen is picked
        row.getChildAt(0).performClick()
        personas.findViewById<View>(R.id.btnStart)!!.performClick()
        // Robolectric's windows never report themselves visible, which Lottie waits for before it plays.
        setup.findViewById<LottieAnimationView>(R.id.lottieKeyboardGeneration)!!.drawable.setVisible(true, false)
        val toMain = next()
        assertEquals(MainContainerActivity::class.java.name, toMain.component!!.className)
        assertTrue(MMKvUtils.getBoolean("SetScenes"))
        setupController.pause().stop().destroy() // finished: its persona rows would go on scrolling into later tests

        val main = Robolectric.buildActivity(MainContainerActivity::class.java, toMain).setup().get()
        println("the set-up ends on ${main.javaClass.simpleName}")
        main.page<HomeFragment>()
        // The bar's second child is the persona market tab.
        main.findViewById<BottomNavBar>(R.id.bottomNavBar)!!.getChildAt(1).performClick()
        main.page<PersonaMarketFragment>()
        // Tabs switch by hiding fragments, so Home stays in the manager.
        assertTrue(main.supportFragmentManager.fragments.first { it is HomeFragment }.isHidden)
    }

    @Test
    fun aSecondLaunchGoesOnToTheSetUpStepLeftOrToTheMainTabs() {
        // Privacy and the sex step are marked done, as after a first run cut short.
        MMKvUtils.putBoolean("PrivacyAccepted", true)
        MMKvUtils.putBoolean("SetSexV2", true)
        // With privacy accepted, the launcher screen finishes at once and starts the next screen
        // itself.
        fun launch() = Robolectric.buildActivity(PrivacyActivity::class.java, launcher()).setup().get().let { assertTrue(it.isFinishing); next() }
        val setup = Robolectric.buildActivity(SetupInfoActivity::class.java, launch()).setup()
        // Page 1 is the age step, the first one not yet done.
        assertEquals(1, setup.get().binding.viewPager.currentItem)
        setup.pause().stop().destroy()
        // With every step done, the launch skips the set-up.
        MMKvUtils.putBoolean("SetBirthdayV2", true)
        MMKvUtils.putBoolean("SetScenes", true)
        assertEquals(MainContainerActivity::class.java.name, launch().component!!.className)
    }

    @Test
    fun decliningPrivacyEndsTheApp() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, launcher()).setup().get()
        privacy.findViewById<View>(R.id.tv_exit)!!.performClick()
        assertTrue(privacy.isFinishing)
        // Exit starts no other screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
