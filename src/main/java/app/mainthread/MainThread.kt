package app.mainthread

import android.os.Looper

/**
 * Both values are read once, when this object is first accessed, and are never reassigned.
 */
object MainThread {

    /** The 'main' [Looper] running in this process. */
    @JvmField
    val mainLooper: Looper = Looper.getMainLooper()!!

    /** The 'main' thread in this process. */
    @JvmField
    val mainThread: Thread = mainLooper.thread

}
