package com.pridador.smartkeyboard.ui.view.keyboard

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.ui.view.CandidatesAskAiContainerView
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.unreachable
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.waitFor
import com.tools.pay.PayOrderService
import com.tools.pay.PaySdk
import com.tools.pay.net.Request
import com.pridador.smartkeyboard.ui.activity.home.TransparentActivity
import com.pridador.smartkeyboard.ui.activity.home.subscribe.SkuCampaignManager
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.SayHiCorpusData
import com.pridador.smartkeyboard.utils.ScenesData
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payserver.PayServer
import payment.PayConfig
import payment.PayUiConfig
import server.StandInServer

/**
 * The keyboard's AI panels with the keyboard up in a text field and the backend stand-in running:
 * each panel opens from its button in the menu row, sends what the user typed or copied, and its
 * result reaches the field.
 */
@RunWith(RobolectricTestRunner::class)
class AiPanelsTest {
    /**
     * One server for the class, stopped after its last test.
     */
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandInServer()
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stopStandIn()
        }
    }

    private lateinit var editText: EditText
    private lateinit var inputView: InputView
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun restoreStreams() {
        // Cleared after every test, so a stream URL set by one test does not reach the next.
        System.clearProperty("smartkeyboard.sse.url")
    }

    /** The app's start (store, scene lists) and the keyboard in a new field, as ImeServiceTest starts it. */
    private fun start() {
        // Utils and the store are set up here, as the app's start sets them up.
        Utils.init(app)
        MMKvUtils.Builder().setContext(app).build()
        // The metadata loader fails at once, so no emoji font is fetched.
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
        ScenesData.refresh()
        SayHiCorpusData.refresh()
        // The panels need the scenes and openers loaded from the server before they open.
        waitFor { ScenesData.getSceneData().isNotEmpty() && SayHiCorpusData.getItems().isNotEmpty() }
        // English QWERTY, so tapKeys finds letter keys by key code.
        InputModeSwitcherManager.setSkbLayout(InputModeSwitcherManager.SKB_QWERTY_EN)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        editText = EditText(activity).also { it.isSingleLine = true }
        activity.setContentView(editText)
        val info = EditorInfo()
        val connection = editText.onCreateInputConnection(info)
        val service = Robolectric.setupService(ImeService::class.java)
        inputView = service.onCreateInputView() as InputView
        // doStartInput is private in InputMethodService. Reflection binds the field's connection
        // before onStartInputView, as in a real start.
        InputMethodService::class.java.getDeclaredMethod(
            "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }.invoke(service, connection, info, false)
        service.onStartInputView(info, false)
    }

    /**
     * Polls every 100 ms.
     */
    private fun waitFor(done: () -> Boolean) = waitFor(Duration.ofMillis(100), done = done)

    private fun text() = editText.text.toString()

    /**
     * The only direct child of the input view of type T. single() throws if there is none or more
     * than one.
     */
    private inline fun <reified T : View> panel(): T = (0 until inputView.childCount).map { inputView.getChildAt(it) }.filterIsInstance<T>().single()

    private fun RecyclerView.item(position: Int): View {
        // A fixed 1080×1600 layout makes holders for the visible rows. A row without a holder
        // makes the !! throw, which is why the year plan is scrolled to first.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1600)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /** The pay panel's own root (view_keyboard_pay merges into it), which its close button hides. */
    private fun payPanel() = inputView.find<View>(R.id.pay_background).parent as View

    private fun copy(text: String) {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))
        // The looper runs so clipboard listeners see the new clip.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapKeys(word: String) {
        val keys = KeyboardManager.getInstance().getCurrentContainer()!!.keyboardView!!
        for (c in word) {
            // Key codes run from KEYCODE_A, so only the letters 'a' to 'z' map to keys.
            val key = keys.softKeyboard.findKeyByCode(KeyEvent.KEYCODE_A + (c - 'a'))!!
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // Down and up at the key's centre.
                keys.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, key.keyLeft() + key.keyWidth() / 2f, key.keyTop() + key.keyHeight() / 2f, 0))
            }
        }
    }

    @Test
    fun replyPanelStreamsAReplyToTheCopiedMessageIntoTheField() {
        start()
        // The message is copied before the panel opens, and the panel shows it in tv_paste.
        copy("明天一起吃饭吗？")
        inputView.binding.candidatesBar.menuBar.btnReply.performClick()
        val reply = panel<KeyboardReplyView>()
        assertEquals("明天一起吃饭吗？", reply.find<TextView>(R.id.tv_paste).text.toString())
        // The user's reply personas (the server's defaults) hold "boss" (💼), of a formal tone.
        val personas = reply.find<RecyclerView>(R.id.rv_persona)
        (0 until personas.adapter!!.itemCount).map { personas.item(it) }
            .first { it.find<TextView>(R.id.tv_name).text.startsWith("💼") }.performClick()
        // The reply streams in, so the test waits for its end before checking the whole text.
        waitFor { text().endsWith("你怎么看？") }
        assertEquals("好的。关于「明天一起吃饭吗」，我觉得可以，你怎么看？", text())
    }

    @Test
    fun aReplyThatCannotReachTheServerLeavesTheFieldAndEndsLoading() {
        start()
        editText.setText("mine")
        copy("在吗")
        // Port 1 on localhost, so stream requests fail to connect.
        System.setProperty("smartkeyboard.sse.url", "http://localhost:1/")
        inputView.binding.candidatesBar.menuBar.btnReply.performClick()
        val personas = panel<KeyboardReplyView>().find<RecyclerView>(R.id.rv_persona)
        personas.item(0).performClick()
        // The persona shows its loading animation until the request ends.
        assertEquals(View.VISIBLE, personas.item(0).find<View>(R.id.lottie).visibility)
        waitFor { personas.item(0).find<View>(R.id.lottie).visibility == View.GONE }
        // The failed request leaves the field's text unchanged.
        assertEquals("mine", text())
    }

    @Test
    fun aReplyWithNothingCopiedAsksForTheMessageInTheKeyboardsToast() {
        start()
        inputView.binding.candidatesBar.menuBar.btnReply.performClick()
        panel<KeyboardReplyView>().find<RecyclerView>(R.id.rv_persona).item(0).performClick()
        val toast = panel<KeyboardToastView>()
        assertEquals(View.VISIBLE, toast.visibility)
        assertEquals(app.getString(R.string.toast_paste_first), toast.find<TextView>(R.id.toast_text).text.toString())
        // The keyboard's own toast hides within 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, toast.visibility)
    }

    @Test
    fun aRefusedMicrophoneShowsTheVoicePanelsError() {
        start()
        // The denial path is called directly, with no permission dialog.
        inputView.onRecordPermissionDenied()
        val voice = inputView.binding.voiceInput
        assertEquals(View.VISIBLE, voice.root.visibility)
        assertEquals(View.VISIBLE, voice.llError.visibility)
        assertEquals(View.GONE, voice.gpInput.visibility)
    }

    @Test
    fun onceTheGiftIsUsedUpANonMembersGenerationIsRefusedAndThePayPanelShows() {
        start()
        // A null userInfo counts as not a member.
        PayOrderService.userInfo.value = null // no member
        // What the keyboard does when a stream answers 43070 (the free gift is used up).
        inputView.handleGiftUsedUp()
        inputView.binding.candidatesBar.menuBar.btnSayhi.performClick()
        panel<KeyboardSayHiView>().find<RecyclerView>(R.id.rv_sayhi).item(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Nothing is written to the field.
        assertEquals("", text())
        assertEquals(View.VISIBLE, payPanel().visibility)
        assertEquals(app.getString(R.string.keyboard_sayhi_gift_used_up), panel<KeyboardToastView>().find<TextView>(R.id.toast_text).text.toString())
    }

    @Test
    fun thePayPanelListsThePayServersPlansAndUnlockPaysTheChosenOneUnpaid() {
        val payServer = PayServer()
        Request.baseUrl = payServer.start()
        try {
            start()
            // The pay SDK as the app starts it; the stand-in's user is no member.
            PaySdk.init(app, PayConfig(false, null, false, PayUiConfig({}, {}, { _, _ -> })), null)
            // Waits until the SDK has loaded a user who is not a member.
            waitFor { PayOrderService.userInfo.value?.isVip == false }
            // The campaign is loaded and a new round is due, which the home tab has not shown yet.
            runBlocking { SkuCampaignManager.refreshNow() }
            // A show time of 0 makes the campaign's next round due.
            SkuCampaignManager.saveShowTime(0L)
            inputView.handleGiftUsedUp()
            val plans = inputView.find<RecyclerView>(R.id.rv_sku)
            waitFor { plans.adapter!!.itemCount == 4 } // the campaign first, then month, year, life
            // The panel records the show, so the campaign's countdown runs for its 24 hours.
            assertTrue(plans.item(0).find<TextView>(R.id.tv_countdown).text.startsWith("23:59:"))
            // Position 2 may be below the laid-out rows, so the list scrolls there before item(2).
            plans.scrollToPosition(2)
            plans.item(2).performClick() // the year plan
            assertEquals("年度会员", plans.item(2).find<TextView>(R.id.tv_name).text.toString())
            inputView.find<View>(R.id.btn_unlock).performClick()
            // The keyboard is a service: the pay runs in TransparentActivity, which it starts.
            Robolectric.buildActivity(TransparentActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast()) // the card's Huawei SKU: no store here
            assertFalse(PaySdk.isVip())
            assertEquals(View.VISIBLE, payPanel().visibility)
        } finally {
            payServer.stop()
        }
    }

    @Test
    fun sayHiPanelStreamsTheChosenOpenerIntoTheField() {
        start()
        inputView.binding.candidatesBar.menuBar.btnSayhi.performClick()
        // The second opener is the weekend invitation.
        panel<KeyboardSayHiView>().find<RecyclerView>(R.id.rv_sayhi).item(1).performClick()
        waitFor { text().endsWith("这周末有空一起出去走走吗？") }
        assertTrue(text().contains("约对方周末见面"))
    }

    @Test
    fun rewritePanelTakesTheKeysAndItsChosenResultReplacesTheField() {
        start()
        // The keys go to the panel's own input, and the field keeps "old" until a result is
        // picked.
        editText.setText("old")
        inputView.binding.candidatesBar.menuBar.btnPolish.performClick()
        tapKeys("seeyou")
        val polish = panel<KeyboardPolishView>()
        assertEquals("seeyou", polish.find<TextView>(R.id.tv_input_display).text.toString())
        assertEquals("old", text())
        polish.find<View>(R.id.btn_optimize).performClick()
        // The default scenes: formal first.
        val results = polish.find<RecyclerView>(R.id.rv_result)
        // The first scene's result for the tapped "seeyou".
        waitFor { results.item(0).find<TextView>(R.id.tv_content).text.toString() == "Hello, Seeyou." }
        results.item(0).performClick()
        assertEquals("Hello, Seeyou.", text())
        assertEquals(View.GONE, polish.visibility)
    }

    @Test
    fun scenePolishPolishesTheFieldsTextInTheChosenScene() {
        start()
        editText.setText("嗯 明天  见")
        inputView.binding.candidatesBar.binding.polishSay.performClick()
        val scene = inputView.binding.candidatesBar.binding.itemPolishView
        assertEquals(View.VISIBLE, scene.visibility)
        // The scenes come from the server's suggestions; the first is "formal".
        val scenes = scene.find<RecyclerView>(R.id.menu_list)
        waitFor { scenes.adapter!!.itemCount > 0 }
        scenes.item(0).find<View>(R.id.cl_item).performClick()
        val results = scene.find<RecyclerView>(R.id.result_List)
        waitFor { results.adapter!!.itemCount > 0 }
        results.item(0).find<View>(R.id.cl_item).performClick()
        assertEquals("您好，明天见。", text())
        assertEquals(View.GONE, scene.visibility)
    }

    @Test
    fun aFailedScenePolishShowsTheFailView() {
        start()
        editText.setText("明天见")
        inputView.binding.candidatesBar.binding.polishSay.performClick()
        val scene = inputView.binding.candidatesBar.binding.itemPolishView
        val scenes = scene.find<RecyclerView>(R.id.menu_list)
        waitFor { scenes.adapter!!.itemCount > 0 }
        server.unreachable {
            scenes.item(0).find<View>(R.id.cl_item).performClick()
            waitFor { scene.find<View>(R.id.fail_view).visibility == View.VISIBLE }
        }
        assertEquals("明天见", text())
    }

    @Test
    fun offlineTheScenePanelShowsTheScenesLoadedLast() {
        start()
        inputView.binding.candidatesBar.binding.polishSay.performClick()
        val scene = inputView.binding.candidatesBar.binding.itemPolishView
        waitFor { scene.find<RecyclerView>(R.id.menu_list).adapter!!.itemCount > 0 }
        Data.suggestion = null // as after a restart: only the stored copy is left
        server.unreachable {
            // With the server unreachable, resetToMenu fails to load, but the stored scenes still
            // show, so there is no fail view.
            scene.resetToMenu()
            waitFor { Data.requestStatus == RequestStatusMode.Fail }
        }
        assertEquals(View.GONE, scene.find<View>(R.id.fail_view).visibility)
    }

    @Test
    fun askAiStreamsEachQuestionsOwnAnswer() {
        start()
        editText.setText("3+4等于几？")
        inputView.binding.candidatesBar.binding.root.find<View>(R.id.ask_ai).performClick()
        val answer = panel<CandidatesAskAiContainerView>().find<TextView>(R.id.ai_result)
        waitFor { answer.text.toString() == "3 + 4 = 7" }
        editText.setText("12*7等于几？")
        inputView.binding.candidatesBar.binding.root.find<View>(R.id.ask_ai).performClick()
        // The answer shows with its last delta; the stream's end, which saves it, comes after.
        waitFor { answer.text.toString() == "12 * 7 = 84" && MMKvUtils.getString("lastSessionMessage", "").endsWith("84") }
        // The saved message is only the last answer, not both answers joined.
        assertEquals("12 * 7 = 84", MMKvUtils.getString("lastSessionMessage", ""))
    }

    @Test
    fun askAiOffersRewritesOfAMessageAndAPickGoesIntoTheField() {
        start()
        editText.setText("嗯 明天  见")
        inputView.binding.candidatesBar.binding.root.find<View>(R.id.ask_ai).performClick()
        val results = panel<CandidatesAskAiContainerView>().find<RecyclerView>(R.id.result_List)
        waitFor { (results.adapter?.itemCount ?: 0) > 0 }
        results.item(0).find<View>(R.id.cl_item).performClick()
        assertEquals("您好，明天见。", text())
    }

    @Test
    fun aFailedAskAiShowsTheFailView() {
        start()
        editText.setText("在吗")
        // The panel is opened while the server is unreachable.
        server.unreachable {
            inputView.binding.candidatesBar.binding.root.find<View>(R.id.ask_ai).performClick()
            val askAi = panel<CandidatesAskAiContainerView>()
            waitFor { askAi.find<View>(R.id.fail_view).visibility == View.VISIBLE }
        }
    }

    @Test
    fun morePanelSwitchesTheKeyboardAndOpensTheAppsTabs() {
        start()
        inputView.binding.candidatesBar.menuBar.btnMore.performClick()
        val more = panel<KeyboardMoreView>()
        more.find<View>(R.id.shadow_market).performClick()
        val market = shadowOf(app).nextStartedActivity
        assertEquals("com.pridador.smartkeyboard.ui.activity.home.MainContainerActivity", market.component!!.className)
        // Tab index 1 is asked for through extra_open_tab.
        assertEquals(1, market.getIntExtra("extra_open_tab", -1))
        more.find<View>(R.id.shadow_input).performClick()
        // The input switch sets T9 and closes the panel.
        assertEquals(InputModeSwitcherManager.SKB_T9, InputModeSwitcherManager.getSkbLayout())
        assertEquals(View.GONE, more.visibility)
    }

    /** The device's media store with one screenshot. */
    class Screenshots : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query answers one row with id 7. openAnalysis registers the image bytes under that
         * id.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media._ID)).apply { addRow(arrayOf(7L)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun openAnalysis(): KeyboardAnalyzeView {
        // Registered under the media store's authority, so media queries reach it.
        Robolectric.setupContentProvider(Screenshots::class.java, MediaStore.AUTHORITY)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), png.toByteArray().inputStream()
        )
        // Granted so the panel can read images without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        inputView.binding.candidatesBar.menuBar.btnReply.performClick()
        panel<KeyboardReplyView>().find<View>(R.id.btn_analyze).performClick()
        val analyze = panel<KeyboardAnalyzeView>()
        analyze.find<View>(R.id.btn_entry_start).performClick()
        assertEquals(View.VISIBLE, analyze.find<View>(R.id.container_select).visibility)
        analyze.find<View>(R.id.btn_select_confirm).performClick()
        return analyze
    }

    @Test
    fun analysisUploadsTheChosenScreenshotAndASuggestedReplyGoesIntoTheField() {
        start()
        val analyze = openAnalysis()
        waitFor { analyze.find<View>(R.id.container_result).visibility == View.VISIBLE }
        // The analysis text reflects the uploaded image's 60×120 size.
        assertEquals("截图：60×120，整体偏暗。", analyze.find<TextView>(R.id.tv_chat_analysis).text.toString())
        analyze.find<RecyclerView>(R.id.rv_result).item(0).find<View>(R.id.iv_send).performClick()
        assertEquals("我看到了，你说得对！", text())
    }

    @Test
    fun aFailedAnalysisShowsTheErrorState() {
        start()
        server.unreachable {
            val analyze = openAnalysis()
            waitFor { analyze.find<View>(R.id.container_error).visibility == View.VISIBLE }
        }
    }
}
