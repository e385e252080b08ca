/*
 * Keeps one shared flow per event name in each of two maps, normal and sticky, created on first
 * request by getFlow; postEvent emits to both after a delay, and observeEvent collects one while
 * the owner's lifecycle is at least minState, passing each value to the callback on the given
 * dispatcher.
 */
package com.pridador.smartkeyboard.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object FlowBusCore {

    // Emitted in place of a null value; observers skip it.
    private val nullPlaceholder = Any()

    /**
     * Posts run here, not in any lifecycle scope, so a delayed emit still happens after observers
     * are gone.
     */
    private val scope: CoroutineScope = MainScope()

    private val normalFlows = HashMap<String, MutableSharedFlow<Any>>()

    private val stickyFlows = HashMap<String, MutableSharedFlow<Any>>()

    // Sticky flows replay the last event to new collectors.
    fun getFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        val flow = if (isSticky) stickyFlows[eventName] else normalFlows[eventName]
        // One extra buffer slot with DROP_OLDEST means emit never suspends; a slow collector loses
        // older events, and sticky replay hands new collectors the latest one.
        return flow ?: MutableSharedFlow<Any>(
            replay = if (isSticky) 1 else 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        ).also {
            if (isSticky) {
                stickyFlows[eventName] = it
            } else {
                normalFlows[eventName] = it
            }
        }
    }


    private fun <T> invokeReceived(value: Any, onReceived: (T) -> Unit) {
        try {
            // The callback's errors, including type mismatches from this erased cast, are
            // swallowed.
            @Suppress("UNCHECKED_CAST")
            onReceived(value as T)
        } catch (ignore: Exception) {
        }
    }

    fun <T> observeEvent(
        lifecycleOwner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ) {
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenStateAtLeast(minState) {
                getFlow(eventName, isSticky).collectLatest { value ->
                    if (value != nullPlaceholder) {
                        launch(dispatcher) { invokeReceived(value, onReceived) }
                    }
                }
            }
        }
    }

    fun postEvent(eventName: String, value: Any?, timeMillis: Long) {
        // Every post goes to both flows, so a sticky observer of the same name also receives it.
        listOfNotNull(getFlow(eventName, false), getFlow(eventName, true)).forEach {
            scope.launch {
                delay(timeMillis)
                // Null becomes the placeholder because the flows hold non-null values; observers
                // filter it out.
                it.emit(value ?: nullPlaceholder)
            }
        }
    }

}
