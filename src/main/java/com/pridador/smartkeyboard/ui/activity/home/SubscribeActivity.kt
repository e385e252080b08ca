package com.pridador.smartkeyboard.ui.activity.home

import android.content.Context
import com.pridador.smartkeyboard.ui.activity.home.subscribe.CommonSubscribeActivity
import com.pridador.smartkeyboard.ui.activity.home.subscribe.subscribeIntent

/**
 * The subscribe page as the older screens open it (settings, Ask AI, the old home): the page of
 * CommonSubscribeActivity, opened from a place; isNew opens CommonSubscribeActivity itself.
 */
class SubscribeActivity : CommonSubscribeActivity() {

    companion object {
        fun start(context: Context, from: String, isNew: Boolean = false) {
            // Both pages take the same intent with the source; only the class differs.
            val page = if (isNew) CommonSubscribeActivity::class.java else SubscribeActivity::class.java
            context.startActivity(subscribeIntent(context, page, from))
        }
    }
}
