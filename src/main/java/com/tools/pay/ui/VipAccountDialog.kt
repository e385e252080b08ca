package com.tools.pay.ui

import android.app.Activity
import android.app.Dialog
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.model.User
import com.tools.pay.ActivityScopes
import com.tools.pay.PayAuth
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.launch
import listener.LoginListener

/**
 * Finds a member's account on the pay server by its user id and logs this device in to it. The
 * callback hears true when that account is a member, false when there is no such account or it
 * is none. The view is built here; its OK button has the id ok.
 */
class VipAccountDialog(
    private val activity: Activity,
    private val callback: (Boolean) -> Unit,
) : Dialog(activity) {

    /**
     * The id may be typed with spaces around it. findAccount trims them.
     */
    private val account = EditText(activity).apply {
        hint = activity.getString(R.string.pay_sdk_vip_account_hint)
        inputType = InputType.TYPE_CLASS_TEXT
    }

    init {
        // Sixteen density-independent pixels as pixels. For example, at density 2.0 the padding is
        // 32 px.
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val buttons = LinearLayout(activity).apply {
            gravity = Gravity.END
            addView(Button(activity).apply {
                setText(R.string.cancel)
                setOnClickListener { dismiss() }
            })
            addView(Button(activity).apply {
                // The OK button carries the id ok.
                id = R.id.ok
                setText(R.string.ok)
                setOnClickListener { findAccount() }
            })
        }
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(activity).apply { setText(R.string.pay_sdk_vip_account_title) })
            addView(account)
            addView(buttons)
        })
    }

    private fun findAccount() {
        val id = account.text.toString().trim()
        // A blank or whitespace-only entry does nothing and leaves the dialog open.
        if (id.isEmpty()) return
        ActivityScopes.scopeFor(activity).launch {
            // Login type 0 looks up an existing account by this id. No extra data is sent.
            PayAuth.login(ACCOUNT_LOGIN, id, null, object : LoginListener {
                override fun onLoginSuccess(user: User?) {
                    // The dialog closes only on success. After a failure it stays open for another
                    // try.
                    dismiss()
                    // A login that succeeds on an account that is not a member still reports
                    // false.
                    callback(user?.isVip == true)
                }

                override fun onLoginFailed(code: Int, messageInfo: String, message: String) {
                    callback(false)
                }
            })
        }
    }

    companion object {
        /** pay-server login type: an existing account by its user id */
        const val ACCOUNT_LOGIN = 0
    }
}
