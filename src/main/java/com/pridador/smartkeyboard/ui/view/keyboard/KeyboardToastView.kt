/*
 * Shows a short text line over the keyboard and hides it again after a delay. show sets the text,
 * makes the view visible and posts one delayed hide task on a main-thread handler. hide cancels
 * that task and sets the view to GONE, so an early hide or a repeated show leaves no older timer
 * to fire later.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ViewKeyboardToastBinding

/**
 * 键盘通用轻提示条。
 * 显示短暂文本后自动消失。
 */
class KeyboardToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: ViewKeyboardToastBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so removeCallbacks cancels exactly the task that show posted.
     */
    private val hideRunnable = Runnable { hide() }

    init {
        View.inflate(context, R.layout.view_keyboard_toast, this)
        binding = ViewKeyboardToastBinding.bind(this)
        // 初始隐藏
        visibility = View.GONE
    }

    /**
     * 显示提示文本。
     * @param value 提示文案
     * @param durationMs 自动隐藏时长
     */
    @JvmOverloads
    fun show(value: String, durationMs: Long = 2000) {
        // 重复触发时先清除旧的隐藏任务。
        handler.removeCallbacks(hideRunnable)
        binding.toastText.text = value
        visibility = View.VISIBLE
        handler.postDelayed(hideRunnable, durationMs)
    }

    /** 立即隐藏提示。 */
    fun hide() {
        handler.removeCallbacks(hideRunnable)
        visibility = View.GONE
    }

    companion object
}
