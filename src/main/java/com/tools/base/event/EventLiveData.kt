package com.tools.base.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * LiveData for one-off events: an observer gets only the values set after it started observing, so
 * a screen that is recreated does not receive an earlier event a second time.
 */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    fun observeEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
        val startVersion = version
        observe(owner) { if (version > startVersion) onEvent(it) }
    }

    fun observeInActivity(activity: LifecycleOwner, onEvent: (T) -> Unit) = observeEvent(activity, onEvent)
}
