package com.tools.base

import android.app.Application
import android.content.Context

/**
 * The app's application class extends this; it publishes the application as a context that code
 * without one of its own can use.
 */
open class BaseApplication : Application() {
    companion object {
        lateinit var context: Context
            private set
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = this
    }
}
