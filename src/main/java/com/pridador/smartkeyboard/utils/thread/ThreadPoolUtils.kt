package com.pridador.smartkeyboard.utils.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs background work (the start's asset copy and engine set-up) on a small shared pool. */
object ThreadPoolUtils {

    /**
     * At most two threads run and extra tasks wait in a queue. Daemon threads don't keep the
     * process alive.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2) { runnable ->
        Thread(runnable, "ime-worker").apply { isDaemon = true }
    }

    fun execute(task: () -> Unit) {
        executor.execute(task)
    }
}
