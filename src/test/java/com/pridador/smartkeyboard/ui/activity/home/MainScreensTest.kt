package com.pridador.smartkeyboard.ui.activity.home

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.databinding.FragmentSetupBinding
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.ui.activity.LauncherActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupActivity
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.RomanticLuckData
import com.tools.pay.PaySdk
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
import server.StandInServer

/** The main screens that open on their own, each showing what the backend stand-in or the database holds. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("smartkeyboard.api.url", server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("smartkeyboard.api.url")
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun acceptingPrivacyRunsTheLazyStartWhosePaySdkOpensTheAppsAgreements() {
        val app = RuntimeEnvironment.getApplication() as ImeApplication
        app.onPrivacyAccepted()
        shadowOf(Looper.getMainLooper()).idle()
        PaySdk.payConfig.uiConfig.onAgreementClick("privacy")
        assertEquals(app.getString(R.string.privacy_url), shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun romanticLuckDetailShowsTodaysFortuneAndCopiesTheOpener() {
        MMKvUtils.putString("BirthdayStr", "1998-8-8")
        var done = false
        RomanticLuckData.refresh { done = true }
        waitFor { done }
        val activity = Robolectric.buildActivity(RomanticLuckDetailActivity::class.java).setup().get()
        val items = activity.findViewById<LinearLayout>(R.id.markdownContainer)!!
        assertEquals(2, items.childCount)
        assertTrue(items.getChildAt(0).findViewById<TextView>(R.id.tvMarkdown)!!.text.contains("1998-8-8"))
        assertEquals(View.GONE, items.getChildAt(0).findViewById<View>(R.id.ivCopy)!!.visibility)
        items.getChildAt(1).findViewById<View>(R.id.ivCopy)!!.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(RomanticLuckData.getCache()!!.markdownList[1].copy_content, clip.getItemAt(0).text.toString())
    }

    @Test
    fun launcherOpensTheSideSymbolEditorOnTheDatabasesSymbols() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val tabs = descendants(root).filterIsInstance<TabLayout>().single()
        assertEquals(activity.getString(R.string.sidebar_symbol_pinyin), tabs.getTabAt(0)!!.text)
        val pinyin = DataBaseKT.instance.sideSymbolDao().getPinyinSymbols()
        assertTrue(pinyin.isNotEmpty())
        val list = descendants(root).filterIsInstance<RecyclerView>().first { it.adapter?.itemCount == pinyin.size }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val first = descendants(list.findViewHolderForAdapterPosition(0)!!.itemView).filterIsInstance<TextView>()
        assertTrue(first.any { it.text.toString() == pinyin[0].displayText })
    }

    @Test
    fun keyboardGuideOpensTheSystemSettingsThenOffersTheSwitch() {
        val activity = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        fun button() = DataBindingUtil.getBinding<FragmentSetupBinding>(activity.supportFragmentManager.fragments.last().requireView())!!.tvOpen
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.open_keyboard), button().text.toString())
        button().performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The user enables the keyboard in the system's settings and comes back to the guide.
        shadowOf(activity.getSystemService(InputMethodManager::class.java)).setEnabledInputMethodInfoList(
            listOf(InputMethodInfo(activity.packageName, ImeService::class.java.name, "ime", null)))
        activity.onWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.select_keyboard), button().text.toString())
    }

    @Test
    fun askAiShowsTheStandInsAnswerToAQuestion() {
        val activity = Robolectric.buildActivity(AskAIActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_input)!!.setText("3 + 4 等于几？")
        activity.findViewById<View>(R.id.iv_send)!!.performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)!!
        fun shown(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1080, 1920)
            return descendants(list).filterIsInstance<TextView>().map { it.text.toString() }
        }
        waitFor { shown().any { it.contains("= 7") } }
        assertEquals("3 + 4 等于几？", shown().first())
    }
}
