/*
 * Runs one shared countdown and publishes the remaining milliseconds as LiveData about every 100
 * ms. setDuration must come first: startCountdown does nothing while a countdown runs or while the
 * duration is 0, and running clears only in onFinish.
 */
package com.pridador.smartkeyboard.utils

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object GlobalCountdownTimer {
    private var countDownTimer: CountDownTimer? = null
    private val _remainingMillis = MutableLiveData<Long>()
    val remainingMillis: LiveData<Long> = _remainingMillis

    private var running: Boolean = false;
    private var duration = 0

    fun setDuration(endTime:Int) {
        duration = endTime;
    }

    public fun startCountdown() {
        if (running == true) return;
        if (duration == 0) return;
        countDownTimer?.cancel()
        running = true;
        // The duration is in seconds: setDuration(30) gives a 30000 ms countdown whose last
        // published value is 0.
        countDownTimer = object : CountDownTimer(duration * 1000L, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                _remainingMillis.value = millisUntilFinished
            }

            override fun onFinish() {
                _remainingMillis.value = 0L
                running = false;
            }
        }
        countDownTimer?.start()
    }
}
