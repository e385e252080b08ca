package com.pridador.smartkeyboard.utils

object Event {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    object PkgConfigLoadedEvent
}
