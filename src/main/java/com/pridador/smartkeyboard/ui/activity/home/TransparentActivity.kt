/*
 * Uses one activity for three short jobs, chosen by the "list_name" extra that the companion
 * startActivity puts in. "permission" shows a dialog and then asks for RECORD_AUDIO;
 * "accessibility" shows a layout with an animation that prompts the user to open the accessibility
 * settings. Any other value, a missing one included, goes straight to payment for a selected or
 * default SKU. Each path that closes the screen uses finishAndRemoveTask, and most also remove the
 * transition animation. Results go to storage through MMKvUtils, to the keyboard view through
 * InputMethodUtil.inputView, or to MainActivity after a successful payment.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityAccessibilityBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setting.SettingGuideActivity
import com.pridador.smartkeyboard.ui.view.keyboard.pay.KeyboardPaySelectionHolder
import com.pridador.smartkeyboard.ui.view.keyboard.pay.findSku
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.InputMethodUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.tools.pay.PaySdk
import permission.PermissionCallback
import permission.PermissionHelper
import kotlinx.coroutines.launch

class TransparentActivity : AppCompatActivity() {
    companion object {
        /**
         * 打开透明的Activity
         * @param context
         * @param from 来源标识（list_name），决定打开后执行的操作
         * @param isNew 是否需要在新的任务栈执行
         */
        fun startActivity(context: Context, from: String, isNew: Boolean) {
            val intent = Intent()
            intent.setClass(context, TransparentActivity::class.java)
            intent.putExtra("list_name", from)
            if (isNew) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Starts the system accessibility settings in a new task, then SettingGuideActivity, and
     * removes this task so the prompt does not remain behind them.
     */
    private fun onOpenAccessibilityClick(view: View) {
        ReportManager.reportEvent("keyboard_accessibility_open")
        ActivityUtils.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).apply {flags=Intent.FLAG_ACTIVITY_NEW_TASK })
        ActivityUtils.startActivity(Intent(this, SettingGuideActivity::class.java))
        finishAndRemoveTask()
    }

    private fun onCancelAccessibilityClick(view: View) {
        ReportManager.reportEvent("keyboard_accessibility_cancel")
        finishAndRemoveTask()
    }

    /**
     * The confirm button leads to the real runtime permission request.
     */
    private fun onPermissionPositive(dialog: DialogInterface, which: Int) {
        requestRecordAudio()
    }

    /**
     * The cancel button closes without asking for the permission.
     */
    private fun onPermissionNegative(dialog: DialogInterface, which: Int) {
        closeActivity()
    }

    /**
     * finishAndRemoveTask also takes the task out of recents, so this screen does not linger
     * there.
     */
    private fun closeActivity() {
        finishAndRemoveTask() // 关闭自身窗口
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extra is read again for each comparison; a null value matches neither branch and
        // falls through to payment.
        if (intent.getStringExtra("list_name") == "permission") {
            showPermissionDialog()
        } else if (intent.getStringExtra("list_name") == "accessibility") {
            val binding: ActivityAccessibilityBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_accessibility)
            ReportManager.reportEvent("keyboard_accessibility")
            // The image folder is set before the JSON so that the animation's image assets resolve
            // from assets/guide_heart/images.
            binding.anim.setImageAssetsFolder("guide_heart/images")
            binding.anim.setAnimation("guide_heart/data.json")

            // 设置 TextView33 的文本 SpannableString
            binding.textView33.text = SpanUtils.with(binding.textView33)
                .append("“心动模式”功能需要开启")
                .append("【无障碍】").setForegroundColor(getColor(R.color.FF6374F1))
                .append("权限")
                .create()

            binding.sure.setOnClickListener { onOpenAccessibilityClick(it) }
            binding.cancel.setOnClickListener { onCancelAccessibilityClick(it) }
        } else {
            initData()
        }
    }

    private fun initData() {
        // 使用支付页 page4 的数据
        lifecycleScope.launch {
            // The plan chosen in the keyboard's pay panel (its card's SKU), taken once; without one the last
            // page4 SKU is charged. last() throws on an empty list.
            val chosen = KeyboardPaySelectionHolder.selectedSku?.findSku()
            KeyboardPaySelectionHolder.clearSelection()
            val targetSku = chosen ?: Data.loadSkusByPage("page4").last()
            // On success the SKU id is stored under "skuId", and MainActivity opens with a "login"
            // extra before this task closes. On failure the SDK's message is shown and the task
            // closes. Both paths skip the transition animation.
            PaySdk.startPay(
                activity = this@TransparentActivity,
                sku = targetSku,
                paySuccess = {
                    Toast.makeText(this@TransparentActivity, R.string.pay_sdk_pay_success, Toast.LENGTH_SHORT).show()
                    MMKvUtils.putString("skuId", targetSku.skuId)
                    val intent = Intent(this@TransparentActivity, MainActivity::class.java)
                    intent.putExtra("login", "login") // 增加标志位
                    startActivity(intent)
                    finishAndRemoveTask()
                    overridePendingTransition(0, 0)
                },
                payFail = { sku, code, message ->
                    Toast.makeText(this@TransparentActivity, message, Toast.LENGTH_SHORT).show()
                    finishAndRemoveTask()
                    overridePendingTransition(0, 0)
                }
            )
        }
    }


    /**
     * The dialog is not cancelable, because dismissing it by back or an outside tap would leave
     * this screen open with no buttons left to close it.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.need_record_permission))
            .setMessage(getString(R.string.need_record_permission_content))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.sure)) { dialog, which -> onPermissionPositive(dialog, which) }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which -> onPermissionNegative(dialog, which) }
            .show()
    }

    private fun requestRecordAudio() {
        PermissionHelper.with(this)
            .permission(Manifest.permission.RECORD_AUDIO)
            .build()
            .request(object : PermissionCallback {
                // Only a denial with do-not-ask-again closes the screen and calls
                // onRecordPermissionDenied on the keyboard view, and only if inputView is not
                // null.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain) {
                        // 如果请求被拒绝时doNotAskAgain为true说明用户勾选了不再询问选项

                        finishAndRemoveTask()
                        overridePendingTransition(0, 0)
                        InputMethodUtil.inputView?.onRecordPermissionDenied()
                    }
                }

                // A grant stores "auto_open_tts" as true before the screen closes without an
                // animation.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    MMKvUtils.putBoolean("auto_open_tts", true)
                    finishAndRemoveTask()
                    overridePendingTransition(0, 0)
                }
            })
    }

}
