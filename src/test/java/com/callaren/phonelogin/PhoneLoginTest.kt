package com.callaren.phonelogin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.DialogHost
import com.callaren.phonelogin.page.PlNoteLoginActivity
import loginserver.LoginServer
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
import org.robolectric.shadows.ShadowToast
import phonelogin.LoginCallback2
import phonelogin.LoginConfig
import phonelogin.LoginSecret
import phonelogin.ProtocolUrls
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    private val server = LoginServer(SECRET)
    private val events = mutableListOf<String>()

    @Before
    fun startAsTheAppDoes() {
        System.setProperty("phonelogin.baseUrl", server.baseUrl)
        val app = RuntimeEnvironment.getApplication()
        PhoneLoginHelper.init(
            app, LoginConfig("com.pridador.smartkeyboard", 143, "1.4.3", "qq", "device-1", "cn"), false,
            secret = LoginSecret(SECRET, isSandBox = false),
            protocolUrl = ProtocolUrls(servicePrivacyUrl = "about:blank", disclaimerUrl = "about:blank"),
        )
        PhoneLoginHelper.setSmsUiStyle(R.style.CustomPhonePageStyle, R.style.CustomPnDialogStyle, R.style.CustomVerifyPageStyle)
        PhoneLoginHelper.setLoginCallBack(object : LoginCallback2() {
            override fun onLoginSuccess(type: String) { events += "success:$type" }
            override fun onVerificationCodeSent() { events += "sent" }
            override fun onOneKeyLoginPageFail(aliCode: String, aliMsg: String) { events += "oneKeyFail:$aliCode" }
            override fun onLoginError(type: String, code: String, reason: String, msg: String) {
                events += "error:$type:$code:$reason"
            }
        })
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("phonelogin.baseUrl")
    }

    @Test
    fun oneKeyLoginFallsBackToTheSmsPage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        PhoneLoginHelper.startOneKeyLogin(host)
        idle()

        assertEquals(listOf("oneKeyFail:600024"), events)
        assertEquals(PlNoteLoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPhoneNumberWithTheAgreementTickedGetsACodeAndTheCodePageCountsDown() {
        val sheet = openSheet()
        requestCode(sheet)

        assertEquals("13812345678", server.outbox.single().phone)
        assertEquals(listOf("sent"), events)
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        assertEquals("验证码已发送至 +86138****5678", sheet.v<TextView>(R.id.tvPhoneInfo).text.toString())
        val resend = sheet.v<TextView>(R.id.tvResetGetVerify)
        assertFalse(resend.isEnabled)
        assertEquals("120秒后重新获取", resend.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500))
        assertEquals("117秒后重新获取", resend.text.toString())
    }

    @Test
    fun aWrongNumberShowsThePhoneError() {
        val sheet = openSheet()

        sheet.v<EditText>(R.id.etInputPhone).setText("12345678901")

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.v<TextView>(R.id.btnGetPhone).isEnabled)
    }

    @Test
    fun anUntickedAgreementAsksFirstAndAgreeingSendsTheCode() {
        val sheet = openSheet()
        sheet.v<EditText>(R.id.etInputPhone).setText("13812345678")
        sheet.v<TextView>(R.id.btnGetPhone).performClick()
        idle()

        val dialog = ShadowDialog.getLatestDialog() as DialogHost
        assertTrue(dialog.isShowing)
        assertEquals("请阅读并同意《隐私政策》和《用户协议》后获取验证码", dialog.binding.tvInfo.text.toString())
        assertTrue(server.outbox.isEmpty())

        dialog.binding.agree.performClick()
        assertTrue(sheet.v<View>(R.id.multipleIvAgree).isSelected)
        waitFor("the code") { server.outbox.size == 1 }
    }

    @Test
    fun theRightCodeLogsInAndClosesTheSheet() {
        val sheet = openSheet()
        requestCode(sheet)

        sheet.v<EditText>(R.id.etInputVerify).setText(server.outbox.last().code)
        sheet.v<TextView>(R.id.btnGetSubmit).performClick()
        waitFor("the login") { "success:sms_login" in events }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(sheet.isFinishing)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val sheet = openSheet()
        requestCode(sheet)
        val wrong = if (server.outbox.last().code == "000000") "111111" else "000000"

        sheet.v<EditText>(R.id.etInputVerify).setText(wrong)
        sheet.v<TextView>(R.id.btnGetSubmit).performClick()
        waitFor("the answer") { events.size > 1 }

        assertEquals(listOf("sent", "error:sms_login:401:H4003"), events)
        assertFalse(sheet.isFinishing)
    }

    @Test
    fun resendWorksAfterTheCountdownAndTheNewCodeLogsIn() {
        val sheet = openSheet()
        requestCode(sheet)
        val resend = sheet.v<TextView>(R.id.tvResetGetVerify)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125))
        assertTrue(resend.isEnabled)
        assertEquals("重新获取验证码", resend.text.toString())

        resend.performClick()
        waitFor("the second code") { server.outbox.size == 2 && !resend.isEnabled }
        assertEquals("120秒后重新获取", resend.text.toString())

        sheet.v<EditText>(R.id.etInputVerify).setText(server.outbox.last().code)
        sheet.v<TextView>(R.id.btnGetSubmit).performClick()
        waitFor("the login") { "success:sms_login" in events }
    }

    private fun openSheet(): PlNoteLoginActivity {
        val sheet = Robolectric.buildActivity(PlNoteLoginActivity::class.java).setup().get()
        idle()
        return sheet
    }

    private fun requestCode(sheet: PlNoteLoginActivity) {
        sheet.v<EditText>(R.id.etInputPhone).setText("13812345678")
        sheet.v<View>(R.id.multipleIvAgree).performClick()
        sheet.v<TextView>(R.id.btnGetPhone).performClick()
        waitFor("the code page") { sheet.findViewById<TextView?>(R.id.tvResetGetVerify) != null }
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle()
            Thread.sleep(10)
        }
    }

    private companion object {
        const val SECRET = "test-secret"
    }
}
