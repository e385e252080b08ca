package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogUpdateBinding
import com.pridador.smartkeyboard.entity.VersionInfo
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseDialog

/**
 * 版本更新: with [isUpdate] it offers the new version (the app store's page of the app); without,
 * it tells what the installed version brought, once. A forced update (type other than 0 and 1)
 * cannot be closed.
 */
class UpdateDialog(
    context: Context,
    versionInfo: VersionInfo,
    updateContent: String,
    private val isUpdate: Boolean,
) : BaseDialog(context) {

    private val binding = DialogUpdateBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        window?.apply {
            // 80% of the screen width, e.g. 864 px on a 1080 px screen.
            setLayout((context.resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
        }
        // Only an update offer can be forced: types 0 and 1 leave it closable, and any other type
        // forces it. A notice of what the installed version brought is never forced.
        val forced = isUpdate && versionInfo.updateType != 0 && versionInfo.updateType != 1
        // Not cancelable: back and outside taps do nothing, and the close icon is hidden too.
        setCancelable(!forced)
        binding.ivClose.visibility = if (forced) View.GONE else View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.tvUpdateTips.visibility = View.GONE
        binding.tvUpdateTitle.text = context.getString(
            if (isUpdate) R.string.update_title_new else R.string.update_title_done, versionInfo.updateVersion
        )
        // The text carries the two characters backslash and n; each pair becomes a real line
        // break.
        binding.tvUpdateContent.text = updateContent.replace("\\n", "\n")
        binding.tvUpdate.setText(if (isUpdate) R.string.update_now else R.string.update_known)
        binding.tvUpdate.setOnClickListener {
            if (isUpdate) {
                openStore()
                // A forced update stays open after the store opens, so coming back to the app
                // meets it again.
                if (!forced) dismiss()
            } else {
                dismiss()
            }
        }
        binding.ivClose.setOnClickListener { dismiss() }
        // Only the notice records itself as shown, under the version followed by "updateInfo",
        // e.g. "3.0.0updateInfo". Any dismiss counts, whether by button, icon or back.
        setOnDismissListener {
            if (!isUpdate) MMKvUtils.putBoolean("${versionInfo.updateVersion}updateInfo", true)
        }
    }

    private fun openStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (market.resolveActivity(context.packageManager) != null) {
            context.startActivity(market)
        } else {
            PridadorToaster.showToastText(context.getString(R.string.no_app_store))
        }
    }
}
