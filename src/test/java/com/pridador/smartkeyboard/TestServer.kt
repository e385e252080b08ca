package com.pridador.smartkeyboard

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/** The backend stand-in on a free port, with the app's API address pointed at it. */
fun startStandInServer(): StandInServer = StandInServer.start(0).also { System.setProperty("smartkeyboard.api.url", it.url()) }

fun StandInServer.stopStandIn() {
    System.clearProperty("smartkeyboard.api.url")
    stop()
}

/** Runs the main thread until [done] holds; with a [step] its clock moves on by that much each round. */
fun waitFor(step: Duration? = null, timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        if (step == null) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(step)
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}
