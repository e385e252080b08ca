/*
 * Shows a prompt asking the user to grant album access, using a view that inflates its own layout.
 * show makes the view visible, fills in the title and a highlighted description, wires debounced
 * close and open buttons and reports an event. Both buttons hide the view and report their own
 * event, and open also starts MainActivity with a "permission" extra.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardAutoSocialPermissionBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.home.MainActivity

/**
 * DESC：自动社交 - 相册权限申请弹窗
 */
class AutoSocialPermissionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    lateinit var binding: KeyboardAutoSocialPermissionBinding

    init {
        // Inflates into this view first, because bind looks up the child views that this call
        // adds.
        inflate(context, R.layout.keyboard_auto_social_permission, this)
        binding = KeyboardAutoSocialPermissionBinding.bind(this)
    }

    private fun onCloseClicked(view: View) {
        hide()
        ReportManager.reportEvent("keyboard_chase_galleryPermission_close")
    }

    private fun onOpenPermissionClicked(view: View) {
        hide()
        ReportManager.reportEvent("keyboard_chase_galleryPermission_on")
        Intent().apply {
            setClass(context, MainActivity::class.java)
            putExtra("permission", "permission")
            // Android requires this flag to start an activity from a non-Activity context, which a
            // view's context may be.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let {
            context.startActivity(it)
        }
    }

    private fun getAlbumPermissionDesc(): SpannableString {
        val stringBuilder = StringBuilder("请在设置-应用-👉示例输入法👈中开启")
        // start and end are taken before and after the quoted word is appended, so the colour span
        // covers exactly that word and its quotes.
        var start = stringBuilder.length
        stringBuilder.append("“相册”")
        var end = stringBuilder.length
        stringBuilder.append("权限")
        val spannableString = SpannableString(stringBuilder)
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.color_permission_description_album)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    fun hide() {
        visibility = GONE
    }

    fun show() {
        visibility = VISIBLE
        binding.title.text = "相册权限申请"
        binding.description.text = getAlbumPermissionDesc()
        // Listeners are set again on every show, and the debounce drops repeat taps that come too
        // quickly.
        ClickUtils.applySingleDebouncing(binding.closeDialog, ::onCloseClicked)
        ClickUtils.applySingleDebouncing(binding.openPermission, ::onOpenPermissionClicked)
        ReportManager.reportEvent("keyboard_chase_gallery_permission")
    }

}
