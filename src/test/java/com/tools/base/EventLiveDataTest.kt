package com.tools.base

import com.tools.base.event.EventLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventLiveDataTest {
    @Test
    fun observerGetsOnlyEventsSetAfterItStarted() {
        val owner = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val event = EventLiveData<String>()
        event.value = "before"
        val seen = mutableListOf<String>()
        // The value set before observing is not delivered. Plain LiveData would replay its latest
        // value to a new observer.
        event.observeEvent(owner) { seen += it }
        event.value = "after"
        assertEquals(listOf("after"), seen)
    }
}
