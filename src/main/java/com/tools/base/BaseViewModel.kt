package com.tools.base

import androidx.lifecycle.ViewModel
import com.tools.base.event.EventLiveData

/**
 * Base of the app's view models. Besides its own data, a view model asks its screen, through these
 * events, to show or hide the loading dialog, to open an activity and to close itself; BaseActivity
 * and BaseFragment carry them out.
 */
open class BaseViewModel : ViewModel() {
    val loadingChange = UiLoadingChange()

    val startActivityEvent = EventLiveData<Class<*>>()

    val finishEvent = EventLiveData<Boolean>()

    fun finish() {
        finishEvent.value = true
    }

    class UiLoadingChange {
        /** true shows the loading dialog, false hides it. */
        val showDialog = EventLiveData<Boolean>()
    }
}
