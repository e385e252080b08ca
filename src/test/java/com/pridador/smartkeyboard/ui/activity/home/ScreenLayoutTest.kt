package com.pridador.smartkeyboard.ui.activity.home

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pridador.smartkeyboard.startStandInServer
import com.pridador.smartkeyboard.page
import com.pridador.smartkeyboard.stopStandIn
import com.pridador.smartkeyboard.ui.activity.home.fragment.HomeFragment
import com.pridador.smartkeyboard.ui.activity.setup.SetupInfoActivity
import com.pridador.smartkeyboard.ui.activity.setup.fragment.SetupSexFragment
import com.pridador.smartkeyboard.ui.view.btn.CommonButton
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import server.StandInServer

/** The start screens at a phone's size: every word and button has room of its own. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real text measures, as on a phone
class ScreenLayoutTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Frames run only as the clock moves, so the measure and layout calls below are the only
        // layout pass the checks rely on.
        ShadowChoreographer.setPaused(true)
        server = startStandInServer()
    }

    @After
    fun tearDown() {
        server.stopStandIn()
        // The frame pause is global to Robolectric; it is lifted so later tests get frames again.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * Depth first, each view before its children, the root included.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /** The part of the view the window shows, clipped by its parents (Robolectric's window gives no location). */
    private fun View.onScreen(): Rect? {
        // Starts in the view's own coordinates and climbs one parent at a time, clipping at each
        // step.
        val r = Rect(0, 0, width, height)
        var v = this
        while (true) {
            r.offset(v.left + v.translationX.toInt(), v.top + v.translationY.toInt())
            // The top view has no View parent: clip to the 1080×2400 window, or null if none of it
            // falls inside.
            val p = v.parent as? View ?: return r.takeIf { it.intersect(0, 0, 1080, 2400) }
            // A scrolled parent shows its children shifted the other way.
            r.offset(-p.scrollX, -p.scrollY)
            // Wholly outside one parent means hidden, whatever the view's own size.
            if (!r.intersect(0, 0, p.width, p.height)) return null
            v = p
        }
    }

    private fun View.isInside(other: View) = generateSequence(parent) { it.parent }.any { it === other }

    private fun assertApart(activity: Activity) {
        val root = activity.window.decorView
        // 1080×2400 px is the qualifier's 360×800 dp at xxhdpi's factor of 3.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2400)
        val views = descendants(root).filter { it.isShown && (it is CommonButton || it is TextView && it.text.isNotEmpty()) }
        // A view with no id makes getResourceEntryName throw, so its text or class name names it
        // instead.
        val name = { v: View -> "${activity.javaClass.simpleName}: " + runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { (v as? TextView)?.text ?: v.javaClass.simpleName } }
        val shown = views.map { v ->
            assertTrue("${name(v)} has no size", v.width > 0 && v.height > 0)
            if (v is CommonButton) assertTrue("${name(v)} has no word", v.textView.text.isNotEmpty())
            v to v.onScreen()
        }.filter { it.second != null }
        // At least three views on screen, so a blank or half-built page can't pass.
        assertTrue(activity.javaClass.simpleName, shown.size >= 3)
        for ((i, a) in shown.withIndex()) for (b in shown.drop(i + 1)) {
            // A view always overlaps its ancestors, such as a button and its own text.
            val nested = b.first.isInside(a.first) || a.first.isInside(b.first)
            assertFalse("${name(a.first)} ${a.second} covers ${name(b.first)} ${b.second}", !nested && Rect.intersects(a.second!!, b.second!!))
        }
    }

    @Test
    fun privacySetupAndHomeKeepTheirWordsApart() {
        val app = RuntimeEnvironment.getApplication()
        assertApart(Robolectric.buildActivity(PrivacyActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get())

        val setup = Robolectric.buildActivity(SetupInfoActivity::class.java, Intent(app, SetupInfoActivity::class.java)).setup()
        setup.get().page<SetupSexFragment>()
        assertApart(setup.get())
        setup.pause().stop().destroy()

        val main = Robolectric.buildActivity(MainContainerActivity::class.java).setup().get()
        main.page<HomeFragment>()
        assertApart(main)
    }
}
