package com.callaren.phonelogin.data

/** A page that the module can close. */
interface PlPageListener {
    fun onListener()
}
