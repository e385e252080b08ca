package com.tools.base

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren

/**
 * Base of the app's dialogs. It is a coroutine scope on the main thread (launch { }) whose work is
 * cancelled when the dialog closes, and helps bottom dialogs keep clear of the navigation bar.
 */
open class BaseDialog(context: Context) : Dialog(context), CoroutineScope by MainScope() {

    /**
     * Pads the bottom of view by the navigation bar's height, so that its background reaches under
     * the bar while its content stays above it.
     */
    fun applyBottomInsets(view: View) {
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }

    fun fitNavigationBar(view: View) = applyBottomInsets(view)

    fun setupBackground(view: View) = applyBottomInsets(view)

    /** Width of a centred dialog: 85% of the screen's. */
    fun dialogWidth(): Int = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()

    fun getResString(@StringRes id: Int): String = context.getString(id)

    override fun onStop() {
        super.onStop()
        coroutineContext.cancelChildren()
    }
}
