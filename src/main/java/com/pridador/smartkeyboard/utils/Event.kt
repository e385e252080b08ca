package com.pridador.smartkeyboard.utils

import com.pridador.smartkeyboard.flowbus.flowBus

object Event {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    object PkgConfigLoadedEvent

    /** An Ask AI answer stream has ended. */
    object AskAiStreamClosedEvent
}

/** Tells the app that an Ask AI answer stream has ended. */
fun notifyStreamClosed() {
    flowBus(Event.AskAiStreamClosedEvent)
}
