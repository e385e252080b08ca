package com.pridador.smartkeyboard.flowbus

/** Posts [event] under its class name, for observers of that event type. */
fun flowBus(event: Any, timeMillis: Long = 0L) {
    // Observers are found by the event's exact runtime class name.
    FlowBusCore.postEvent(event.javaClass.name, event, timeMillis)
}
