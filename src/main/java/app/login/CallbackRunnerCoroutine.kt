package app.login

import app.ui.CallbackHolder

// Runs the holder's suspending work, or yields null when none is set
internal suspend fun CallbackRunner(holder: CallbackHolder): Any? = holder.onStart?.invoke()
