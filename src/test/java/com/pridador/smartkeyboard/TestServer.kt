package com.pridador.smartkeyboard

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/**
 * The app reads its API base address from this system property.
 */
private const val API_URL = "smartkeyboard.api.url"

/** The backend stand-in on a free port, with the app's API address pointed at it. */
fun startStandInServer(): StandInServer = StandInServer.start(0).also { System.setProperty(API_URL, it.url()) }

fun StandInServer.stopStandIn() {
    // Cleared before stopping, so no later test follows the address to a closed port.
    System.clearProperty(API_URL)
    stop()
}

/** Runs [block] with the app's API address on a port where nothing answers, then points it back at this server. */
fun StandInServer.unreachable(block: () -> Unit) {
    // Port 1 on localhost normally refuses at once, so calls fail fast instead of timing out.
    System.setProperty(API_URL, "http://localhost:1/")
    try {
        block()
    } finally {
        // In finally, so the address comes back even when block's assertions throw.
        System.setProperty(API_URL, url())
    }
}

/** Runs the main thread until [done] holds; with a [step] its clock moves on by that much each round. */
fun waitFor(step: Duration? = null, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        // idle() runs what is due now. idleFor also moves the looper clock on, so delayed posts
        // fire.
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        // A real pause, so network and database threads can move on between rounds.
        Thread.sleep(10)
    }
    // Checks once more, so a success right at the deadline still passes.
    assertTrue("timed out", done())
}

/** Moves the clock until [T] is this activity's resumed page, and gives the page's view. */
inline fun <reified T : Fragment> FragmentActivity.page(): View {
    // The fragment has to be resumed, not just added, before its view is used.
    waitFor(Duration.ofMillis(100), 15_000) { supportFragmentManager.fragments.any { it is T && it.isResumed } }
    return supportFragmentManager.fragments.first { it is T }.requireView()
}
