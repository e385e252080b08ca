/*
 * Converts between dp, sp and pixels, and routes key sounds and haptics to InputFeedbacks. The
 * screen getters read the Context passed in, while the dp and sp converters read display metrics
 * from Utils.getApp(). playKeySound picks a sound effect from the key code. tryPlayKeyDown and
 * tryVibrate only forward to the sound and haptic helpers.
 */
package com.pridador.smartkeyboard.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.prefs.InputFeedbacks

object DevicesUtils {
    /** The screen's size in pixels and its density, for the screenshot's virtual display. */
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * densityDpi is a dots-per-inch value such as 440, not the scale factor such as 2.75 that
     * dpToPx multiplies by.
     */
    fun getScreenDensity(context: Context): Int = context.resources.displayMetrics.densityDpi

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val scale: Float = Utils.getApp().getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds positive input to the nearest pixel: 10dp at density
        // 2.75 is 27.5, which becomes 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dpToPxInt(dpValue: Int): Int {
        val scale: Float = Utils.getApp().getResources().getDisplayMetrics().density
        // Same rounding as dpToPx, for an Int input.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(pxValue: Int): Float {
        val scale: Float = Utils.getApp().getResources().getDisplayMetrics().density
        return (pxValue / scale + 0.5f)
    }

    @JvmStatic
    fun spToPx(sp: Int): Int {
        val r: Resources = Utils.getApp().getResources()
        // applyDimension scales SP by the font-scaled density, so the user's text size setting
        // changes the result.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp.toFloat(),
            r.getDisplayMetrics()
        )
        // Truncates instead of rounding: 38.5px becomes 38.
        return px.toInt()
    }

    /**
     * 播放按键音效
     */
    @JvmStatic
    @JvmOverloads
    fun playKeySound(softKey: SoftKey? = null) {
        var effect = InputFeedbacks.SoundEffect.Standard
        // A null key, or any key code other than enter, space and delete, keeps the Standard
        // sound.
        if (softKey != null) when (softKey.keyCode()) {
            KeyEvent.KEYCODE_ENTER -> effect = InputFeedbacks.SoundEffect.Return
            KeyEvent.KEYCODE_SPACE -> effect = InputFeedbacks.SoundEffect.SpaceBar
            KeyEvent.KEYCODE_DEL -> effect = InputFeedbacks.SoundEffect.Delete
            else -> {}
        }
        InputFeedbacks.playSound(effect)
    }

    /**
     * 触发视图的输入反馈
     */
    @JvmStatic
    fun playViewFeedback(view: View?) {
        InputFeedbacks.performHapticFeedback(view!!)
    }

    /** Plays the key's sound when the key goes down. */
    @JvmStatic
    fun tryPlayKeyDown(softKey: SoftKey?) = playKeySound(softKey)

    /** Vibrates for a key touch on the given view. */
    @JvmStatic
    fun tryVibrate(view: View?) = playViewFeedback(view)
}
