package com.pridador.smartkeyboard.ui.activity.setting

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.dialog.BetaTesterDialog
import com.pridador.smartkeyboard.ui.dialog.BottomTipsDialog
import com.pridador.smartkeyboard.ui.dialog.FindKeyboardDialog
import com.pridador.smartkeyboard.ui.dialog.OpenWechatDialog
import com.pridador.smartkeyboard.ui.dialog.SexEditDialog
import com.pridador.smartkeyboard.ui.viewmodel.MainViewModel
import com.pridador.smartkeyboard.utils.PridadorToaster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The help screens and the small dialogs of the settings branch. */
@RunWith(RobolectricTestRunner::class)
class HelpScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Utils.init(app)
        PridadorToaster.init(app)
    }

    private fun installWechat() {
        val launcher = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    @Test
    fun helpStartsThroughBaseActivityAndShowsTheHelpAsTextThereAndInTheFindKeyboardSheet() {
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        assertSame(help.binding.root, help.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        assertSame(ViewModelProvider(help)[MainViewModel::class.java], help.viewModel)
        assertEquals(help.getString(R.string.find_keyboard), help.binding.toolbar.title.toString())
        val text = help.binding.tvContent.text.toString()
        assertTrue(text, text.startsWith("1. ") && "\n2. " in text && "<br>" !in text)
        help.binding.close.performClick()
        assertTrue(help.isFinishing)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FindKeyboardDialog().show(host.supportFragmentManager, "tag")
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(text, sheet.findViewById<TextView>(R.id.tvContent)!!.text.toString())
        sheet.findViewById<View>(R.id.close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
    }

    @Test
    fun screenHelpShowsItsTipsAndOpensWechatOnlyWhereItIsInstalled() {
        val screen = Robolectric.buildActivity(ScreenHelpActivity::class.java).setup().get()
        screen.binding.tvTips.performClick()
        val tips = ShadowDialog.getLatestDialog() as BottomTipsDialog
        tips.findViewById<View>(R.id.ok)!!.performClick()
        assertFalse(tips.isShowing)

        screen.binding.openWechat.performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
        installWechat()
        screen.binding.openWechat.performClick()
        assertEquals("com.tencent.mm", shadowOf(screen).nextStartedActivity.component?.packageName)

        val dialog = OpenWechatDialog(screen).apply { show() }
        dialog.findViewById<View>(R.id.open_wechat)!!.performClick()
        assertEquals("com.tencent.mm", shadowOf(screen).nextStartedActivity.component?.packageName)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun betaTesterDialogCopiesTheWechatIdAndCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = BetaTesterDialog(host).apply { show() }
        dialog.findViewById<View>(R.id.btn_copy)!!.performClick()
        val clip = (app.getSystemService(ClipboardManager::class.java))!!.primaryClip!!
        assertEquals("example_wechat_id", clip.getItemAt(0).text)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sexDialogHandsOnTheOtherChoiceAndCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val dialog = SexEditDialog(host, "FEMALE") { chosen += it }.apply { show() }
        dialog.findViewById<View>(R.id.btnMale)!!.performClick()
        assertEquals(listOf("MALE"), chosen)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun settingGuideClosesOnATapOrWhenLeft() {
        val tapped = Robolectric.buildActivity(SettingGuideActivity::class.java).setup().get()
        tapped.binding.root.performClick()
        assertTrue(tapped.isFinishing)
        val left = Robolectric.buildActivity(SettingGuideActivity::class.java).setup().pause().get()
        assertTrue(left.isFinishing)
    }
}
