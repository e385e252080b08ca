package com.pridador.smartkeyboard

import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
class ManifestTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launcherOpensThePrivacyPage() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val found = app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        // A list equality, so a second launcher activity also fails this test.
        assertEquals(listOf("com.pridador.smartkeyboard.ui.activity.home.PrivacyActivity"), found)
    }

    @Test
    fun keyboardServiceIsAnInputMethod() {
        val ime = Intent("android.view.InputMethod").setPackage(app.packageName)
        // single() fails when the package declares no input method service, or more than one.
        val service = app.packageManager.queryIntentServices(ime, PackageManager.GET_META_DATA).single().serviceInfo
        assertEquals("com.pridador.smartkeyboard.service.ImeService", service.name)
        assertEquals("android.permission.BIND_INPUT_METHOD", service.permission)
        // The android.view.im meta-data has to name the method xml resource by id.
        assertEquals(R.xml.method, service.metaData.getInt("android.view.im"))
    }

    @Test
    fun navigationNamesReachTheirGraphs() {
        // aapt v1 has no res/navigation: R.navigation ids are aliases of the graphs in res/xml
        for (graph in listOf(R.navigation.settings_nav, R.navigation.pl_nav_graph)) {
            val parser = app.resources.getXml(graph)
            // Skips the start document and any events before the root element.
            while (parser.next() != XmlPullParser.START_TAG) Unit
            assertEquals("navigation", parser.name)
        }
    }
}
