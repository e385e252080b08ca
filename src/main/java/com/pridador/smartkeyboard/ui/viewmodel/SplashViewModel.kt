/*
 * Runs the splash screen's start-up choice. checkPrivacy fires showPrivacyDialog while the
 * "PrivacyAccepted" flag in MMKvUtils is unset; otherwise it calls onPrivacyAccept.
 * onPrivacyAccept requests the guide video first. It then either sends MainActivity through
 * startActivityEvent and calls finish(), or fires loadAdEvent so the observer loads an ad. Which
 * path is taken depends on the debug build and the "isCloseAd" and "isVip" flags.
 */
package com.pridador.smartkeyboard.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.pridador.smartkeyboard.ui.activity.home.MainActivity
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.base.BaseViewModel
import com.tools.base.event.EventLiveData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {
    fun checkPrivacy() {
        // This class only reads the acceptance flag; nothing here writes it.
        if (!MMKvUtils.getBoolean("PrivacyAccepted")) {
            showPrivacyDialog()
        } else {
            onPrivacyAccept()
        }
    }

    fun onPrivacyAccept() {
        Data.requestGuideVideo()

        // When AppUtils.isAppDebug() is true, ads are skipped and MainActivity opens at once, with no delay.
        if (AppUtils.isAppDebug()) {
            viewModelScope.launch {
                startActivityEvent.value = MainActivity::class.java
                finish()
            }

        } else {
            // Ads are shown unless they were closed or the user is a VIP
            if (!MMKvUtils.getBoolean("isCloseAd") && !MMKvUtils.getBoolean("isVip")) {
                // Only the ad request is sent on this branch, with no startActivityEvent, so
                // leaving the splash is up to whoever observes loadAdEvent.
                loadAdEvent.value = true
            } else {
                viewModelScope.launch {
                    // Waits one second so the splash stays visible before MainActivity opens when
                    // no ad is shown.
                    delay(1000)
                    startActivityEvent.value = MainActivity::class.java
                    finish()
                }
            }

        }
    }


    /**
     * An event-style LiveData that is set to true to ask the observer to show the privacy dialog.
     */
    val showPrivacyDialog = EventLiveData<Boolean>()
    private fun showPrivacyDialog() {
        showPrivacyDialog.value = true
    }

    val loadAdEvent = EventLiveData<Boolean>()
}
