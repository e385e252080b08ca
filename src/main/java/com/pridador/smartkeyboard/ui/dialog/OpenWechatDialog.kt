/*
 * Bottom sheet with one button that tries to launch the app whose package is hard-coded in
 * openWechatApp, then dismisses. When that app cannot be launched, a toast from wx_not_install is
 * shown instead.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogOpenWechatBinding
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseDialog

class OpenWechatDialog(context: Context) : BaseDialog(context) {

    private val binding = DialogOpenWechatBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window = window
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setNavigationBarColor(Color.WHITE)
            window.setWindowAnimations(R.style.BottomDialogAnimation)
            window.setBackgroundDrawable(ColorDrawable())
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }

        binding.openWechat.setOnClickListener {
            // dismiss runs whether or not the launch succeeded; in the failure case the toast
            // appears first.
            openWechatApp(context)
            dismiss()
        }
    }

    private fun openWechatApp(context: Context) {
        val packageName = "com.tencent.mm"
        val packageManager: PackageManager = context.packageManager
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; on Android 11 and later it also depends on the package being visible
        // to this app under package visibility rules.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            PridadorToaster.showToastText(context.getString(R.string.wx_not_install))
        }
    }
}
