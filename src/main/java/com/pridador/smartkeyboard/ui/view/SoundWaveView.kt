/*
 * Draws an audio level display as a row of rounded bars, symmetric about the vertical center and
 * laid out from the right edge. onSizeChanged fixes the bar count and a random scale for each bar.
 * setAmplitude down-samples a byte buffer into target heights. A posted runnable then eases the
 * drawn heights toward those targets about every 33 ms, redrawing until they settle.
 * startAnimation and stopAnimation decide whether new amplitudes restart that easing loop.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sin

/**
 * 一个动态声音波形视图，它会基于音频振幅实时生成动画效果。
 * 该视图根据输入的音频振幅从右向左绘制一系列垂直条形，这些条形以视图
 * 水平中线上下对称，为实时音频提供视觉反馈。
 *
 * @constructor 使用自定义属性创建 SoundWaveView。
 * @param context Android 上下文。
 * @param attrs 用于自定义视图的属性集。
 */
class SoundWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs) {

    // 条形画笔
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF5E75F9.toInt()
        style = Paint.Style.FILL
    }
    // 音频波形的矩形
    private val barRect = RectF()

    // 可调整的参数
    private val barWidth = SizeUtils.dp2px(3f)
    private val barSpacing = SizeUtils.dp2px(3f)
    private val minBarHeight = SizeUtils.dp2px(4f) // 最小高度，让空白没声音的时候也有些高度
    private val maxBarHeight = SizeUtils.dp2px(120f)
    private val cornerRadius = SizeUtils.dp2px(2f).toFloat() // 圆角半径

    /**
     * Number of bars that fit the width, set only in onSizeChanged; while it is zero, setAmplitude
     * ignores its input.
     */
    private var barCount = 0
    private var running = false
    /**
     * Per-bar multiplier between 0.6 and 1.4, one entry per bar, rerolled at random on amplitude
     * updates; onDraw uses 1 for any missing index.
     */
    private val scales = mutableListOf<Float>()

    // 动画关键变量
    private val targetHeights = mutableListOf<Int>()
    /**
     * Heights actually drawn, eased each frame toward targetHeights; values sit on the 0–128 scale
     * of averaged absolute byte values.
     */
    private val currentHeights = mutableListOf<Float>()

    // 平滑刷新与动画
    private val updateRunnable = object : Runnable {
        override fun run() {
            var needsInvalidate = false
            for (i in currentHeights.indices) {
                val current = currentHeights[i]
                // A missing target, for example before the first setAmplitude, pulls the bar
                // toward zero.
                val target = targetHeights.getOrNull(i)?.toFloat() ?: 0f
                val diff = target - current
                if (abs(diff) > 1) {
                    // Moves a fifth of the remaining gap per frame: a current of 30 with a target
                    // of 80 becomes 40, then 48, and snaps to the target once within 1.
                    currentHeights[i] = current + diff * 0.2f // 柔和动画
                    needsInvalidate = true
                } else {
                    currentHeights[i] = target
                }
            }
            // 只有没追平时才继续动画
            if (needsInvalidate) {
                invalidate()
                // Reschedules itself about every 33 ms; once all bars settle the loop ends until
                // startAnimation or setAmplitude posts it again.
                postDelayed(this, 33)
            }
        }
    }

    // 给每个区段一个随机系数
    private fun randomScale(): Float = 0.6f + Math.random().toFloat() * 0.8f  // 0.6~1.4

    fun startAnimation() {
        // Repeat calls are ignored while running, so stopAnimation must clear the flag before a
        // restart.
        if (running) return
        running = true
        // Removing first leaves a single pending copy of the runnable.
        removeCallbacks(updateRunnable)
        post(updateRunnable)
    }

    fun stopAnimation() {
        running = false
        removeCallbacks(updateRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f

        // 从右往左绘制条形
        var right = width.toFloat()
        for (i in currentHeights.indices.reversed()) {  // 从后往前
            // Half-height of the bar: the level over 128, times maxBarHeight, times a sine
            // envelope that is zero for the first bar and peaks mid-row, times the bar's scale,
            // never below minBarHeight. For example, level 64 at mid-row with scale 1 gives half
            // of maxBarHeight above and below the center.
            val h = max(
                currentHeights[i] / 128f * maxBarHeight * (sin(i.toFloat() / currentHeights.size * PI).toFloat()) * scales.getOrElse(i) { 1f },
                minBarHeight.toFloat()
            )

            barRect.set(right - barWidth, cy - h, right, cy + h)
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint)

            right -= barWidth + barSpacing
            // Stops once further bars would start past the left edge.
            if (right < 0) break
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Bars per width, rounded down: if barWidth and barSpacing each come to 6 px, a 300 px
        // view gets 25 bars.
        barCount = if (w > 0) (w / (barWidth + barSpacing)) else 0
        scales.clear()
        for (i in 0 until barCount) scales.add(randomScale())
        currentHeights.clear()
        // Starts every bar at level 30 so the row shows shape before any audio arrives.
        currentHeights.addAll(List(barCount) { i -> (30f) })
    }

    // 外部接口：传入音频字节数据
    fun setAmplitude(byteArray: ByteArray) {
        if (barCount == 0) return
        // 下采样：每 step 个字节取一个均值
        val step = byteArray.size / barCount.coerceAtLeast(1)
        if (step <= 0) return
        targetHeights.clear()
        for (i in 0 until barCount) {
            var max = 0
            for (j in 0 until step) {
                val idx = i * step + j
                if (idx < byteArray.size) {
                    val v = abs(byteArray[idx].toInt())
                    max += v
                }
            }
            // Mean absolute byte value for the segment, 0 to 128, despite the accumulator's name.
            targetHeights.add(max / step)               // 只用平均值适合波形动画
        }

        // 随机变化系数，制造“随动”错觉
        for (i in 0 until scales.size) {
            if (Math.random() < 0.2) scales[i] = randomScale()
        }

        // 初始化
        if (currentHeights.size != targetHeights.size) {
            currentHeights.clear()
            currentHeights.addAll(targetHeights.map { it.toFloat() })
        }

        // 立即触发平滑刷新
        if (running) {
            removeCallbacks(updateRunnable)
            post(updateRunnable)
        }
    }
}
