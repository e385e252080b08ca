package com.pridador.smartkeyboard.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import app.model.User
import com.blankj.utilcode.util.AppUtils
import com.pridador.smartkeyboard.config.ime.ImePrefs
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.ui.activity.home.GuildActivity
import com.pridador.smartkeyboard.ui.activity.home.SelectSexActivity
import com.pridador.smartkeyboard.ui.activity.home.SelectTimeActivity
import com.pridador.smartkeyboard.databinding.FragUploadMemeActionBinding
import com.pridador.smartkeyboard.databinding.FragUploadMemeHistoryBinding
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.prefs.InputFeedbacks
import com.pridador.smartkeyboard.ui.dialog.SelectModelsDialog
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.ui.fragment.UploadMemeFrag
import com.pridador.smartkeyboard.ui.fragment.UploadMemeHistoryFrag
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.ZodiacUtils
import com.pridador.smartkeyboard.ui.view.TimerPickerView
import com.pridador.smartkeyboard.waitFor
import com.tools.pay.PayOrderService
import com.tools.pay.PaySdk
import com.tools.pay.R as PayR
import com.tools.pay.net.Request
import com.tools.pay.ui.VipAccountDialog
import java.io.File
import kotlinx.coroutines.runBlocking
import androidx.appcompat.app.AppCompatActivity
import com.tools.pay.PayAuth
import com.callaren.phonelogin.R as PlR
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.pridador.smartkeyboard.application.ImeApplication
import java.time.Duration
import org.robolectric.android.controller.ActivityController
import loginserver.LoginServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import payment.PayConfig
import payment.PayInitCallback
import payment.PayUiConfig
import payserver.PayServer
import server.StandInServer

/** The settings branch's screens, each doing its job against local storage or the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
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

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // as at a process start, where Android starts the manifest's providers and utilcode's starts
        // Utils; Robolectric starts one only when it is asked for
        app.contentResolver.acquireContentProviderClient("${app.packageName}.utilcode.fileprovider")!!.close()
        MMKvUtils.Builder().setContext(app).build()
    }

    private fun touch(view: View, action: Int, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, view.height / 2f, 0))
    }

    @Test
    fun keyEffectLevelsPersistAndTheKeyboardReadsThem() {
        val screen = Robolectric.buildActivity(KeyEffectActivity::class.java).setup().get().binding
        assertEquals(2f, screen.sliderSound.value)
        touch(screen.sliderSound, MotionEvent.ACTION_DOWN, screen.sliderSound.width * 0.5f)
        touch(screen.sliderSound, MotionEvent.ACTION_UP, screen.sliderSound.width * 0.5f)
        screen.swVibration.performClick()

        val keyboard = ImePrefs.getInstance().keyboard()
        assertEquals(1, keyboard.keySoundLevel().getValue())
        assertEquals(0, keyboard.keyVibrationLevel().getValue())
        val key = View(app)
        InputFeedbacks.performHapticFeedback(key)
        assertNotEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(key).lastHapticFeedbackPerformed())

        val again = Robolectric.buildActivity(KeyEffectActivity::class.java).setup().get().binding
        assertEquals(1f, again.sliderSound.value)
        assertEquals(0f, again.sliderVibration.value)
        assertFalse(again.swVibration.isChecked)
        again.swVibration.performClick()
        assertEquals(2, keyboard.keyVibrationLevel().getValue())
        InputFeedbacks.performHapticFeedback(key)
        assertEquals(HapticFeedbackConstants.KEYBOARD_TAP, shadowOf(key).lastHapticFeedbackPerformed())
    }

    @Test
    fun anUploadedMemeIsSentAndListedInTheHistory() {
        val screen = Robolectric.buildActivity(UploadMemeActivity::class.java).setup().visible()
        val activity = screen.get()
        shadowOf(Looper.getMainLooper()).idle()
        val upload = FragUploadMemeActionBinding.bind(activity.fragments.filterIsInstance<UploadMemeFrag>().single().requireView())

        upload.addMemeContent.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = File(app.cacheDir, "meme.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        upload.uploadMemeBtn.performClick()

        activity.binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val history = FragUploadMemeHistoryBinding.bind(activity.fragments.filterIsInstance<UploadMemeHistoryFrag>().single().requireView())
        waitFor { history.recyclerView.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, history.llNoResult.visibility)
        assertEquals(View.VISIBLE, upload.uploadMemeGuide.visibility)
        // Re-created by the system (a rotation, say), both pages come back.
        val pages = screen.recreate().get().supportFragmentManager.fragments
        assertEquals(2, pages.filter { it is UploadMemeFrag || it is UploadMemeHistoryFrag }.size)
    }

    /** Starts the pay SDK on a pay server stand-in, as the app's start does; answers the device's guest user. */
    private fun startPaySdk(pay: PayServer): User {
        Request.baseUrl = pay.start()
        PayOrderService.userInfo.value = null
        var guest: User? = null
        PaySdk.init(app, PayConfig(false, null, false, PayUiConfig({}, {}, { _, _ -> })), object : PayInitCallback {
            override fun onInitResult(isSuccess: Boolean, user: User?) {
                guest = user
            }
        })
        waitFor { guest != null }
        return guest!!
    }

    private fun View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    @Test
    fun aboutShowsTheVersionAndFiveTapsLogInToAMembersAccount() {
        val pay = PayServer()
        try {
            val member = startPaySdk(pay)
            pay.grantMembership(member.id, 30)
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("V" + AppUtils.getAppVersionName(), about.binding.version.text.toString())

            repeat(4) { about.binding.imageView12.performClick() }
            assertFalse(ShadowDialog.getLatestDialog() is VipAccountDialog)
            about.binding.imageView12.performClick()
            val dialog = ShadowDialog.getLatestDialog() as VipAccountDialog
            dialog.window!!.decorView.findEditText()!!.setText(member.id)
            dialog.findViewById<View>(PayR.id.ok)!!.performClick()
            waitFor { about.isFinishing }
            assertTrue(MMKvUtils.getBoolean("testLogin"))
        } finally {
            pay.stop()
        }
    }

    @Test
    fun aModelPickedInTheModelDialogIsTheOneSelected() {
        val models = runBlocking { apiService.getModels() }.data.items
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = host.get()
        var closed = false
        SelectModelsDialog(models) { closed = true }.show(activity.supportFragmentManager, "tag")
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.pridador.smartkeyboard.R.id.rv_models)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)

        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(models[1].name, Data.getSelectModel().name)
        assertTrue(closed)
        // An open sheet is re-created with the activity (a rotation, say).
        SelectModelsDialog(models) {}.show(activity.supportFragmentManager, "tag")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.recreate().get().supportFragmentManager.findFragmentByTag("tag") is SelectModelsDialog)
    }

    @Test
    fun logoutAndDeregisterEndTheAccountThatWasIn() {
        val pay = PayServer()
        try {
            val guest = startPaySdk(pay)
            runBlocking { PayAuth.login(7, "13800000000", null, null) }
            assertTrue(PaySdk.isLoggedIn())
            val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
            screen.binding.tvLogout.performClick()
            waitFor { !PaySdk.isLoggedIn() }
            assertEquals(guest.id, PaySdk.userInfoFlow.value!!.id)

            pay.grantMembership(guest.id, 30)
            MMKvUtils.putString("Sex", "FEMALE")
            screen.binding.llDeregister.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(com.pridador.smartkeyboard.R.id.sure)!!.performClick()
            waitFor { screen.isFinishing }
            assertEquals("", MMKvUtils.getString("Sex"))
            assertNull(PaySdk.userInfoFlow.value)
            assertFalse(runBlocking { PaySdk.getUserInfo() }!!.isVip)
        } finally {
            pay.stop()
        }
    }

    /**
     * The pay and login stand-ins (one account service), the secret setting pointed at the login one, the
     * app's lazy start on them; the settings' avatar opens the SMS page, where a code is asked for 13812345678.
     */
    private fun onTheSmsPageFromSettings(test: (ActivityController<SettingActivity>, PlNoteLoginActivity, LoginServer, guest: User) -> Unit) {
        val pay = PayServer()
        Request.baseUrl = pay.start()
        val login = LoginServer("stand-in-secret", onLogin = pay::phoneLogin)
        val settings = mapOf("phonelogin.secret" to "stand-in-secret", "phonelogin.baseUrl" to login.baseUrl, "phonelogin.sandboxUrl" to login.baseUrl)
        try {
            settings.forEach { (k, v) -> System.setProperty(k, v) }
            (app as ImeApplication).onPrivacyAccepted()
            waitFor { PaySdk.userInfoFlow.value != null }
            val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
            val screen = controller.get()
            screen.binding.ivHeader.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val smsPage = shadowOf(screen).nextStartedActivity
            assertEquals(PlNoteLoginActivity::class.java.name, smsPage.component!!.className)
            val sheet = Robolectric.buildActivity(PlNoteLoginActivity::class.java, smsPage).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            sheet.findViewById<EditText>(PlR.id.etInputPhone)!!.setText("13812345678")
            sheet.findViewById<View>(PlR.id.multipleIvAgree)!!.performClick()
            sheet.findViewById<View>(PlR.id.btnGetPhone)!!.performClick()
            waitFor { sheet.findViewById<View?>(PlR.id.etInputVerify) != null && login.outbox.isNotEmpty() }
            test(controller, sheet, login, PaySdk.userInfoFlow.value!!)
        } finally {
            settings.keys.forEach(System::clearProperty)
            login.close()
            pay.stop()
        }
    }

    private fun PlNoteLoginActivity.submit(code: String) {
        findViewById<EditText>(PlR.id.etInputVerify)!!.setText(code)
        findViewById<View>(PlR.id.btnGetSubmit)!!.performClick()
    }

    /** The texts the screen shows under [view], once a frame has run its bindings. */
    private fun shownTexts(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        fun texts(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is android.widget.TextView -> listOf(v.text.toString())
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return texts(view)
    }

    @Test
    fun theSmsCodeLogsInTheSettingsShowTheUserAndLogoutEndsIt() = onTheSmsPageFromSettings { controller, sheet, login, guest ->
        val logout = app.getString(com.pridador.smartkeyboard.R.string.activity_setting_logout)
        val asGuest = shownTexts(controller.get().binding.root)
        val userId = controller.get().viewModel.userId.get()
        assertTrue(asGuest.toString(), userId.length > 3 && asGuest.containsAll(listOf(app.getString(com.pridador.smartkeyboard.R.string.vip_type_3), userId)))
        assertFalse(logout in asGuest)

        sheet.submit(login.outbox.last().code)
        waitFor { sheet.isFinishing && PaySdk.isLoggedIn() }
        val screen = controller.pause().resume().get()
        assertTrue(screen.viewModel.isLogin.get())
        assertNotEquals(guest.id, Data.getUserState().value.id)
        assertTrue(shownTexts(screen.binding.root).containsAll(listOf(logout, screen.viewModel.userId.get())))

        screen.binding.tvLogout.performClick()
        waitFor { !PaySdk.isLoggedIn() }
        assertFalse(controller.pause().resume().get().viewModel.isLogin.get())
        assertEquals(guest.id, PaySdk.userInfoFlow.value!!.id)
    }

    @Test
    fun aWrongSmsCodeIsRefused() = onTheSmsPageFromSettings { _, sheet, login, guest ->
        sheet.submit(if (login.outbox.last().code == "000000") "111111" else "000000")
        val refused = app.getString(com.pridador.smartkeyboard.R.string.failed_to_verify_sms_code)
        waitFor { ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == refused }
        assertFalse(sheet.isFinishing)
        assertFalse(runBlocking { PaySdk.checkLoginState() })
        assertEquals(guest.id, PaySdk.userInfoFlow.value!!.id)
    }

    @Test
    fun feedbackWithoutTextIsRefusedAndWithTextAndAnImageIsSent() {
        val pay = PayServer()
        try {
            startPaySdk(pay)
            val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
            val form = activity.binding
            form.submit.performClick()
            assertEquals(activity.getString(com.pridador.smartkeyboard.R.string.feedback_content), ShadowToast.getTextOfLatestToast())

            val file = File(app.cacheDir, "shot.png")
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The add cell comes after the picked images.
            val cell = { at: Int ->
                form.rvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                form.rvList.layout(0, 0, 1080, form.rvList.measuredHeight)
                form.rvList.getChildAt(at)
            }
            repeat(2) {
                cell(it).performClick()
                val pick = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
            // Each pick takes one of the four places, and a deleted image gives its place back.
            cell(1).findViewById<View>(com.pridador.smartkeyboard.R.id.tv_delete)!!.performClick()
            assertEquals(3, activity.remainingSlots)
            form.contentInput.setText("keys lag")
            SystemClock.sleep(1100)
            form.submit.performClick()
            waitFor { server.feedbacks().isNotEmpty() }
            val sent = server.feedbacks().last().getAsJsonObject("content")
            assertTrue(sent.get("content").asString.startsWith("keys lag"))
            assertEquals(1, sent.getAsJsonArray("attachments").size())
            waitFor { activity.isFinishing }
        } finally {
            pay.stop()
        }
    }

    @Test
    fun aGenderChangedFromKeyboardSettingsIsStoredShownAndSentByTheKeyboard() {
        MMKvUtils.putString("Sex", "MALE")
        MMKvUtils.putBoolean("SetBirthday", true)
        val settings = Robolectric.buildActivity(KeyboardSettingActivity::class.java).setup()
        settings.get().binding.llSex.performClick()
        val edit = Robolectric.buildActivity(SelectSexActivity::class.java, shadowOf(settings.get()).nextStartedActivity).setup().get()
        edit.binding.female.performClick()
        edit.binding.save.performClick()
        assertTrue(edit.isFinishing)

        settings.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val sexRow = settings.get().binding.llSex.getChildAt(1) as android.widget.TextView // the row's value, after its label
        assertEquals(app.getString(com.pridador.smartkeyboard.R.string.female), sexRow.text.toString())
        assertEquals("FEMALE", ChatCompletionsHelper.getHeartTextMessage("s", "hi", ChatAction.reply).gender)
    }

    @Test
    fun theFirstRunBirthdayStepOpensTheGuideOnlyOnce() {
        MMKvUtils.putBoolean("ShowGuild", false)
        val time = Robolectric.buildActivity(SelectTimeActivity::class.java).setup().get()
        time.binding.save.performClick()
        val guide = shadowOf(time).nextStartedActivity
        assertEquals(GuildActivity::class.java.name, guide.component!!.className)
        Robolectric.buildActivity(GuildActivity::class.java, guide).setup()
        val again = Robolectric.buildActivity(SelectTimeActivity::class.java).setup().get()
        again.binding.save.performClick()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun aProfileEditIsStoredAndShownAgain() {
        MMKvUtils.putString("Sex", "MALE")
        MMKvUtils.putString("BirthdayStr", "")
        val screen = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get().binding
        screen.rowSex.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.pridador.smartkeyboard.R.id.btnFemale)!!.performClick()
        screen.rowAge.performClick()
        val age = ShadowDialog.getLatestDialog()
        val picked = age.findViewById<TimerPickerView>(com.pridador.smartkeyboard.R.id.dataView)!!
        val zodiac = ZodiacUtils.getAgeAndConstellation(picked.year, picked.month, picked.day)
        age.findViewById<View>(com.pridador.smartkeyboard.R.id.btnConfirm)!!.performClick()
        assertEquals("${picked.year}-${picked.month}-${picked.day}", MMKvUtils.getString("BirthdayStr"))
        assertEquals(zodiac, MMKvUtils.getString("Birthday"))

        val again = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get().binding
        assertEquals(app.getString(com.pridador.smartkeyboard.R.string.female), again.tvSexValue.text.toString())
        assertEquals(String.format("%d.%02d.%02d %s", picked.year, picked.month, picked.day, zodiac), again.tvAgeValue.text.toString())
    }
}
