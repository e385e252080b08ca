package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.login.VerifyDialogViewFactory
import com.callaren.phonelogin.R

/**
 * Asks for the agreement before a code is sent; agreeing runs onAgree.
 */
class DialogHost(context: Context, private val onAgree: () -> Unit) : Dialog(context, R.style.pl_customDialog) {

    /**
     * Lazy, so the views are first built when onCreate asks for binding.root.
     */
    val binding by lazy(VerifyDialogViewFactory(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cancel.setOnClickListener { dismiss() }
        binding.agree.setOnClickListener {
            // The dialog is dismissed first, so it is already closing when onAgree runs.
            dismiss()
            onAgree()
        }
    }
}
