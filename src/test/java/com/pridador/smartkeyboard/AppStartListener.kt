package com.pridador.smartkeyboard

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Every test starts the app as a device does (application.ImeApplication), and the start copies the Rime
 * data and starts the engine on a worker thread ("ime-worker"). After each test this waits until that work
 * is done, so that it never runs on into the next test's engine or into the JVM's exit (librime aborts when
 * its folder is deleted under it). Registered in app/pom.xml (surefire's listener).
 */
class AppStartListener : RunListener() {
    override fun testFinished(description: Description) {
        // Waits at most 60 s per test; after that the next test starts anyway.
        val end = System.currentTimeMillis() + 60_000
        // A parked worker is WAITING. Any other state, TIMED_WAITING included, counts as busy.
        // With no such thread the loop ends at once.
        while (System.currentTimeMillis() < end &&
            Thread.getAllStackTraces().keys.any { it.name == "ime-worker" && it.state != Thread.State.WAITING }
        ) Thread.sleep(20)
    }
}
