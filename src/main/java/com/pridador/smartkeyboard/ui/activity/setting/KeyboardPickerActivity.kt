/*
 * A transparent activity whose only job is to show the system input method picker and then close.
 * It puts up a blank full-screen view. On first window focus it shows the picker after 200 ms, and
 * once the picker has been shown, regaining focus schedules a finish. Touches and onStop also
 * schedule a finish. Every delayed action runs through one Handler, and each scheduling call first
 * clears what is pending, so only the latest task runs.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pridador.smartkeyboard.application.ImeApplication
import com.pridador.smartkeyboard.utils.inputMethodManager

class KeyboardPickerActivity : AppCompatActivity() {

    private val handler = Handler(Looper.getMainLooper())
    private var pickerShown = false
    /**
     * Both tasks are kept in fields, and each use goes through removeCallbacksAndMessages(null)
     * before posting.
     */
    private val showPickerTask = { showPicker() }
    private val finishTask = { finishAndRemoveTask() }
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, KeyboardPickerActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets launch start this activity from a context that is
                // not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 进来先占满屏幕（透明），等焦点再弹键盘选择器
        // 用一个空视图作为内容，setContentView 之后焦点到来会走下面 onWindowFocusChanged
        val blankView = createBlankView()
        setContentView(blankView)
    }

    private fun createBlankView(): View {
        // 创建一个透明的全屏视图，目的是让窗口拿到焦点
        val view = android.view.View(this)
        view.setBackgroundColor(getColor(android.R.color.transparent))
        view.layoutParams = android.view.ViewGroup.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 消费所有触摸，并在短暂延迟后关闭自己
        view.setOnTouchListener { _, _ ->
            scheduleShow(50)
            true
        }
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Only the first focus gain shows the picker. pickerShown is set inside showPicker, so
            // a second focus gain before the 200 ms pass re-posts the task instead of closing.
            if (!pickerShown) {
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(showPickerTask, 200)
            } else {
                // 键盘选择器弹出之后再回来，关闭自己
                scheduleShow(500)
            }
        }
    }

    /**
     * Clears any pending task and queues finishTask, so the most recent call sets when the
     * activity closes.
     */
    private fun scheduleShow(delayMillis: Long) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(finishTask, delayMillis)
    }

    private fun showPicker() {
        ImeApplication.instance.inputMethodManager().showInputMethodPicker()
        pickerShown = true
    }

    override fun onStop() {
        super.onStop()
        // Leaving the foreground also queues a finish after 200 ms, replacing any pending picker
        // task.
        scheduleShow(200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending tasks so none of them runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
