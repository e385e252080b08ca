package com.pridador.smartkeyboard.ui.activity.home

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.entity.ReplyScenesUsedItem
import com.pridador.smartkeyboard.databinding.FragmentSetupBinding
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.unreachable
import com.pridador.smartkeyboard.ui.activity.LauncherActivity
import com.pridador.smartkeyboard.ui.activity.setup.SetupActivity
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.ui.activity.custompersona.CustomPersonaEntryActivity
import com.pridador.smartkeyboard.ui.activity.home.keyboard.KeyboardManageReplyAdapter
import com.pridador.smartkeyboard.ui.activity.custompersona.CustomPersonaHistoryActivity
import com.pridador.smartkeyboard.ui.activity.custompersona.CustomPersonaPreviewActivity
import com.pridador.smartkeyboard.ui.activity.custompersona.CustomPersonaSurveyActivity
import com.pridador.smartkeyboard.ui.activity.home.fragment.HomeFragment
import com.pridador.smartkeyboard.ui.activity.home.persona.PersonaAddDialog
import com.pridador.smartkeyboard.ui.activity.home.subscribe.SplashSubscribeActivity
import com.pridador.smartkeyboard.ui.dialog.CustomPersonaCreatedDialog
import com.pridador.smartkeyboard.ui.dialog.SplashSubscribeFirstDiscountDialog
import com.pridador.smartkeyboard.ui.dialog.TipDialog
import com.pridador.smartkeyboard.utils.CustomPersonaData
import com.pridador.smartkeyboard.utils.CustomPersonaDraft
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.ReplyScenesUsedData
import com.pridador.smartkeyboard.utils.RomanticLuckData
import com.pridador.smartkeyboard.utils.ScenesData
import com.pridador.smartkeyboard.page
import com.pridador.smartkeyboard.waitFor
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import payserver.PayServer
import server.StandInServer

/** The main screens that open on their own, each showing what the backend stand-in or the database holds. */
@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = startStandInServer()
    }

    @After
    fun tearDown() {
        server.stopStandIn()
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /** Lays the window out as on a phone and gives the views the user sees. */
    private fun shown(activity: Activity): List<View> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        return descendants(root).filter { it.isShown }
    }

    private fun texts(activity: Activity) = shown(activity).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the shown text where the user would: its nearest clickable container. */
    private fun tap(activity: Activity, text: String) {
        val view = shown(activity).filterIsInstance<TextView>().first { it.text.toString() == text }
        generateSequence<View>(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The persona catalogue, loaded from the stand-in as the first-run set-up loads it. */
    private fun loadPersonas() {
        ScenesData.reload()
        waitFor { ScenesData.replyScenes().isNotEmpty() }
    }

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
        // Opened before the fortune is cached: the list fills when it arrives.
        val activity = Robolectric.buildActivity(RomanticLuckDetailActivity::class.java).setup().get()
        val items = activity.findViewById<LinearLayout>(R.id.markdownContainer)!!
        waitFor { items.childCount == 2 }
        assertTrue(items.getChildAt(0).findViewById<TextView>(R.id.tvMarkdown)!!.text.contains("1998-8-8"))
        assertEquals(View.GONE, items.getChildAt(0).findViewById<View>(R.id.ivCopy)!!.visibility)
        items.getChildAt(1).findViewById<View>(R.id.ivCopy)!!.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(RomanticLuckData.getCache()!!.markdownList[1].copy_content, clip.getItemAt(0).text.toString())
    }

    @Test
    fun launcherOpensTheSideSymbolEditorOnTheDatabasesSymbols() {
        // Re-created by the system (a rotation, say), the editor's pages come back.
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().recreate().get()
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
        val screen = Robolectric.buildActivity(SetupActivity::class.java).setup()
        val activity = screen.get()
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
        // Re-created by the system (a rotation, say), the page it showed comes back.
        val restored = screen.recreate().get().supportFragmentManager.fragments.first()
        assertEquals(activity.getString(R.string.select_keyboard), DataBindingUtil.getBinding<FragmentSetupBinding>(restored.requireView())!!.tvOpen.text.toString())
    }

    /** Sends [query] on the Ask AI screen; gives the screen. */
    private fun askAi(query: String): ActivityController<AskAIActivity> {
        val screen = Robolectric.buildActivity(AskAIActivity::class.java).setup()
        screen.get().findViewById<EditText>(R.id.et_input)!!.setText(query)
        screen.get().findViewById<View>(R.id.iv_send)!!.performClick()
        return screen
    }

    /** The texts the Ask AI screen's conversation shows. */
    private fun conversation(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return descendants(list).filterIsInstance<TextView>().map { it.text.toString() }
    }

    @Test
    fun askAiShowsTheStandInsAnswerToAQuestionOnceAlsoWhenReopened() {
        val screen = askAi("3 + 4 等于几？")
        val expected = listOf("3 + 4 等于几？", "3 + 4 = 7")
        waitFor { conversation(screen.get()) == expected }
        // Reopened: the server's history and the answer the screen saved, each once.
        screen.pause().stop().destroy()
        val again = Robolectric.buildActivity(AskAIActivity::class.java).setup().get()
        waitFor { conversation(again).isNotEmpty() }
        assertEquals(expected, conversation(again))
    }

    @Test
    fun askAiStreamsAnAnswerToAStatement() {
        val screen = askAi("今天天气很好")
        waitFor { conversation(screen.get()).drop(1).any { it.contains("今天天气很好") } }
    }

    @Test
    fun aFailedAskAiStreamGivesTheSendButtonBack() = server.unreachable {
        val screen = askAi("今天天气很好").get()
        val send = screen.findViewById<ImageView>(R.id.iv_send)!!
        val idle = screen.getDrawable(R.mipmap.img_send_ai)!!.constantState
        assertTrue(send.drawable.constantState != idle)
        waitFor { send.drawable.constantState == idle }
    }

    @Test
    fun mainTabsShowTheFortuneThePersonasOnOfferAndTheUsersOwn() {
        MMKvUtils.putString("BirthdayStr", "1998-8-8")
        loadPersonas()
        val activity = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        waitFor { RomanticLuckData.getCache() != null }
        val fortune = RomanticLuckData.getCache()!!.dashboard!!
        waitFor { fortune.total_score.toString() in texts(activity) }
        assertTrue(fortune.title!!.content in texts(activity))

        tap(activity, activity.getString(R.string.nav_tab_persona_market))
        assertTrue(texts(activity).containsAll(ScenesData.replyScenes().map { it.name }))

        tap(activity, activity.getString(R.string.nav_tab_keyboard_manage))
        fun kept() = descendants(shown(activity).filterIsInstance<RecyclerView>().first { it.adapter is KeyboardManageReplyAdapter })
            .filter { it.id == R.id.tv_name }.map { (it as TextView).text.toString() }
        val names = ReplyScenesUsedData.buildUsedItems().map { if (it is ReplyScenesUsedItem.Scene) it.data.name else (it as ReplyScenesUsedItem.Custom).data.name }
        assertEquals(names, kept())
        // A long press starts editing; the stand-in's few personas are at the minimum, so none goes.
        shown(activity).first { it.id == R.id.tv_name }.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnLongClickListeners() } }.performLongClick()
        shown(activity).first { it.id == R.id.btn_delete }.performClick()
        assertEquals(activity.getString(R.string.keyboard_manage_min_reply_toast), ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        activity.findViewById<View>(R.id.btnDone)!!.performClick()
        assertEquals(names, kept())
    }

    @Test
    fun addingAPersonaInTheMarketsDialogPutsItFirstAmongTheUsersPersonas() {
        loadPersonas()
        val extra = ScenesData.replyScenes().first { it.id !in ScenesData.replySceneSelection().map { s -> s.id } }
        val intent = Intent(RuntimeEnvironment.getApplication(), MainContainerActivity::class.java).putExtra(MainContainerActivity.EXTRA_OPEN_TAB, 1)
        val activity = Robolectric.buildActivity(MainContainerActivity::class.java, intent).setup().get()
        tap(activity, extra.name!!)
        val dialog = ShadowDialog.getLatestDialog() as PersonaAddDialog
        dialog.findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertFalse(dialog.isShowing)
        assertEquals("scene:${extra.id}", ReplyScenesUsedData.buildUsedItems().first().key)
        // Its card now offers no second add.
        tap(activity, extra.name!!)
        assertFalse((ShadowDialog.getLatestDialog() as PersonaAddDialog).findViewById<View>(R.id.btnConfirm)!!.isEnabled)
    }

    @Test
    fun homeShowsThePayServersCampaignAndDiscountOffers() {
        val pay = PayServer()
        Request.baseUrl = pay.start()
        (RuntimeEnvironment.getApplication() as ImeApplication).onPrivacyAccepted()
        runBlocking { PaySdk.getUserInfo() } // the stand-in's guest, no member (a test before may have left one)
        waitFor { !Data.isVip() }
        val activity = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        val home = activity.page<HomeFragment>()
        // The campaign: its banner counts down the 24 hours from its show; its button pays the plan, unpaid.
        waitFor { home.findViewById<View>(R.id.campaignBanner)!!.isShown }
        assertEquals("限时折扣", home.findViewById<TextView>(R.id.tvCampaignDesc)!!.text.toString())
        assertTrue(home.findViewById<TextView>(R.id.tvCampaignCountdown)!!.text.startsWith("23:59:"))
        // Its price line: the highlighted price apart from the rest; its icon shows.
        assertEquals("68元/年", home.findViewById<TextView>(R.id.tvCampaignPriceHighlight)!!.text.toString())
        assertEquals(" 原价238.8元", home.findViewById<TextView>(R.id.tvCampaignPriceNormal)!!.text.toString())
        assertTrue(home.findViewById<ImageView>(R.id.ivCampaignIcon)!!.drawable != null)
        home.findViewById<View>(R.id.btnCampaignUpgrade)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is TipDialog }
        assertEquals(listOf("o1" to "UNPAID"), pay.orders())
        assertFalse(Data.isVip())
        // The discount: the icon shows the plan's picture and opens the discount page, whose dialog shows its own.
        val icon = home.findViewById<ImageView>(R.id.ivSubscribeDiscount)!!
        waitFor { icon.isShown && icon.drawable != null }
        icon.performClick()
        val page = Robolectric.buildActivity(SplashSubscribeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { ShadowDialog.getLatestDialog() is SplashSubscribeFirstDiscountDialog }
        val picture = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.iv_content_bg)!!
        waitFor { picture.drawable is BitmapDrawable }
        assertFalse(page.isFinishing)
        pay.stop()
        PaySdk.userInfoFlow.value = null
    }

    @Test
    fun aMemberAnswersTheCustomPersonaSurveyAndCreatesThePersonaOnTheServer() {
        val pay = PayServer()
        Request.baseUrl = pay.start()
        (RuntimeEnvironment.getApplication() as ImeApplication).onPrivacyAccepted()
        // The app's own refresh of the user, not the start's fetch, which was seen to stall in a full run.
        pay.grantMembership(runBlocking { PaySdk.getUserInfo() }!!.id, 30)
        runBlocking { PaySdk.restorePurchases() }
        waitFor { Data.isVip() }

        val entry = Robolectric.buildActivity(CustomPersonaEntryActivity::class.java).setup().get()
        entry.findViewById<View>(R.id.btnAction)!!.performClick() // the first tap loads the survey
        waitFor { CustomPersonaData.hasFlow() }
        entry.findViewById<View>(R.id.btnAction)!!.performClick()
        val survey = Robolectric.buildActivity(CustomPersonaSurveyActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        fun next() {
            survey.findViewById<View>(R.id.btnNext)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        survey.findViewById<View>(R.id.cardFemale)!!.performClick()
        next()
        for (page in CustomPersonaData.getFlowData()!!.pages!!) {
            tap(survey, page.questions!![0].options!![0].display_text!!)
            next()
        }
        survey.findViewById<EditText>(R.id.etName)!!.setText("小美")
        waitFor { CustomPersonaData.hasAvatars("female") }
        next()

        val preview = Robolectric.buildActivity(CustomPersonaPreviewActivity::class.java, shadowOf(survey).nextStartedActivity).setup().get()
        assertEquals("小美", preview.findViewById<TextView>(R.id.tvName)!!.text.toString())
        preview.findViewById<View>(R.id.btnAction)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is CustomPersonaCreatedDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnAdd)!!.performClick()
        assertTrue(preview.isFinishing)
        assertTrue(ReplyScenesUsedData.hasCustomScene(CustomPersonaDraft.getCreatedData()!!.id!!))

        val history = Robolectric.buildActivity(CustomPersonaHistoryActivity::class.java).setup().get()
        waitFor { "小美" in texts(history) }
        pay.stop()
        PaySdk.userInfoFlow.value = null
    }
}
