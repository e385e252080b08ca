/*
 * Emits one navigation event half a second after the first request, and turns down every later
 * request.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.tools.base.BaseViewModel
import com.tools.base.event.EventLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PrivacyViewModel : BaseViewModel() {

    val navigationEvent = EventLiveData<Unit>()
    private var navigationJob: Job? = null

    fun navigateToSetup(): Boolean {
        // navigationJob is never cleared, so only the first call schedules navigation and returns
        // true.
        if (navigationJob != null) return false
        navigationJob = viewModelScope.launch {
            delay(500.toLong())
            navigationEvent.value = Unit
        }
        return true
    }
}
