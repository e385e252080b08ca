/*
 * Sets up the user session: on the first app open it logs out on the IO dispatcher, then loads the
 * user and reports login state and user to the optional callback on the main thread.
 */
package com.tools.pay

import callback.InitCallback
import com.tools.pay.net.Request
import logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitUserCoroutine(
    private val callback: InitCallback?
) {
    suspend fun run() {
        // 首次打开时确保已登出
        if (UserPrefs.isFirstOpen) {
            Logger.log("is first open, ensure logout")
            withContext(Dispatchers.IO) {
                Request.logout()
            }
            // The flag is cleared only after logout returns, so a throwing logout leaves it set
            // for the next run.
            UserPrefs.isFirstOpen = false
        }

        // 然后回调
        Logger.log("init user")
        val user = PayManager.loadUser()
        withContext(Dispatchers.Main) {
            callback?.onResult(UserPrefs.loginState(), user)
        }
    }
}
