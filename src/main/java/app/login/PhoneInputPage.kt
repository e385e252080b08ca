package app.login

import android.view.View

/** A page whose next button follows its input (PhoneTextWatcher). */
abstract class PhoneInputPage(@JvmField val nextButton: View)
