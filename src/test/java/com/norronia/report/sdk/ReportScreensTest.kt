package com.norronia.report.sdk

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norronia.app.report.sdk.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReportScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun statusScreenShowsItsTextAndOnlyOkLeavesIt() {
        val intent = Intent(app, AppStatusActivity::class.java).putExtra("content", "服务维护中")
        val activity = Robolectric.buildActivity(AppStatusActivity::class.java, intent).setup().get()

        assertEquals("服务维护中", activity.findViewById<TextView>(R.id.content)!!.text.toString())
        // Back is swallowed, so the status screen stays open; only the ok button finishes it.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.ok)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun upgradeScreenShowsTheVersionAndInstallsTheApk() {
        // The contents do not matter; a file only has to exist at extra_apk_file_path.
        val apk = File(app.filesDir, "update.apk").apply { writeText("apk") }
        val intent = Intent(app, AppUpgradeActivity::class.java)
            .putExtra("extra_force", 1)
            .putExtra("extra_app_version_name", "2.0")
            .putExtra("extra_app_content_description", "修复问题")
            .putExtra("extra_apk_file_path", apk.path)
        val activity = Robolectric.buildActivity(AppUpgradeActivity::class.java, intent).setup().get()

        // The label puts a fixed prefix and "V" before the extra_app_version_name value.
        assertEquals("AI键盘 V2.0", activity.findViewById<TextView>(R.id.app_version)!!.text.toString())
        assertEquals("修复问题", activity.findViewById<TextView>(R.id.app_content)!!.text.toString())
        // a forced upgrade offers no way out but installing
        assertEquals(View.GONE, activity.findViewById<View>(R.id.close)!!.visibility)
        // With extra_force set to 1, back does nothing either.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.findViewById<View>(R.id.upgrade)!!.performClick()
        // The apk is handed over as a content URI whose authority is the package name plus the
        // provider suffix.
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("${app.packageName}.XuanhuFileProvider", install.data!!.authority)
    }
}
