/*
 * Shows a centered login prompt for a payment channel and hands off to a third-party login once
 * the user accepts the agreements. The constructor styles the icon, title and button from
 * payChannel, wires the close, agreement and privacy links, and makes the login button depend on
 * the checkbox. On login the dialog dismisses itself and passes the activity, the channel and the
 * optional onSuccess callback to UIHelper.thirdLogin.
 */
package com.pridador.smartkeyboard.ui.dialog

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogAuthBinding
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.UIHelper
import com.tools.base.BaseDialog
import com.tools.base.ext.roundCorners

class AuthDialog(
    private val activity: Activity,
    private val payChannel: Int,
    private val onSuccess: (() -> Unit)?
) :
    BaseDialog(activity) {

    private val binding: DialogAuthBinding = DialogAuthBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        binding.root.roundCorners(10f)

        // 5: Huawei channel, 7: Honor channel
        when (payChannel) {
            5 -> {
                binding.icon.setImageResource(R.mipmap.ic_pl_huawei_login)
                binding.title.setText(R.string.pl_login_huawei)
                binding.ok.setText(R.string.huawei_one_key_login)
                binding.ok.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#FC454F"))
                )
            }

            7 -> {
                binding.icon.setImageResource(R.mipmap.ic_pl_honor_login)
                binding.title.setText(R.string.str_pl_honor_login_title)
                binding.ok.setText(R.string.honor_one_key_login)
                binding.ok.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor("#256FFF"))
                )
            }
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.ok.setOnClickListener {
            // If the agreement box is unchecked, a toast is shown and the handler returns without
            // dismissing, so the user can tick the box and press again.
            if (!binding.checkbox.isChecked) {
                ToastUtils.showShort(R.string.pay_sdk_plz_agree_privacy)
                return@setOnClickListener
            }

            dismiss()
            UIHelper.thirdLogin(activity, payChannel, onSuccess)
        }

        binding.userAgreement.setOnClickListener {
            Data.openUserAgreement(activity)
        }

        binding.privacy.setOnClickListener {
            Data.openPrivacyPolicy(activity)
        }


        // The transparent background lets the rounded corners of the root show, the width comes
        // from dialogWidth(), and the height wraps the content.
        window?.apply {
            setBackgroundDrawable(ColorDrawable())
            val attributes = attributes
            attributes.width = dialogWidth()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER

            setAttributes(attributes)
        }
    }
}
