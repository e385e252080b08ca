package com.pridador.smartkeyboard.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.DialogScoreBinding
import com.pridador.smartkeyboard.ui.activity.setting.FeedbackActivity
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.tools.base.BaseDialog

/**
 * 评价: "like" opens the app's page in the app store for a rating, "don't like" opens the
 * feedback screen. Either closes the dialog.
 */
class ScoreDialog(context: Context) : BaseDialog(context) {

    init {
        val binding: DialogScoreBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_score,
            null,
            false
        )
        setContentView(binding.root)
        window?.apply {
            // Three quarters of the screen width, e.g. 810 px on a 1080 px screen; the height
            // follows the content.
            setLayout((context.resources.displayMetrics.widthPixels * 0.75).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // An empty ColorDrawable is transparent, so the layout's own background shows instead
            // of the default window frame.
            setBackgroundDrawable(ColorDrawable())
        }
        binding.like.setOnClickListener {
            dismiss()
            val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            // With no app that handles market: links, startActivity would throw
            // ActivityNotFoundException, so a toast shows instead.
            if (market.resolveActivity(context.packageManager) != null) {
                context.startActivity(market)
            } else {
                PridadorToaster.showToastText(context.getString(R.string.no_app_store))
            }
        }
        binding.dontlike.setOnClickListener {
            // Closed before the feedback screen opens, so the dialog is not left behind when the
            // user comes back.
            dismiss()
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }
}
