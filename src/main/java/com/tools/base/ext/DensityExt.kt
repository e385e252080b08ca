package com.tools.base.ext

import android.content.res.Resources

/*
 * dp to pixels, on the screen's density, in each form that the app calls: plain functions, and
 * extension properties and functions on Int (whole pixels, rounded) and Float (exact pixels).
 */

private val density: Float
    get() = Resources.getSystem().displayMetrics.density

private fun Int.toPx(): Int = (this * density + 0.5f).toInt()

private fun Float.toPx(): Float = this * density

fun dpToPx(dp: Int): Int = dp.toPx()

fun dpToPx(dp: Float): Float = dp.toPx()

fun dpToPxInt(dp: Int): Int = dp.toPx()

fun dpToPxFloat(dp: Float): Float = dp.toPx()

fun dp2px(dp: Int): Int = dp.toPx()

val Int.dp: Int
    get() = toPx()

val Float.dp: Float
    get() = toPx()

fun Int.dp(): Int = toPx()

fun Float.dp(): Float = toPx()

val Int.dpToPxInt: Int
    get() = toPx()

val Float.dpToPx: Float
    get() = toPx()

@JvmName("intDpToPx")
fun Int.dpToPx(): Int = toPx()

@JvmName("floatDpToPx")
fun Float.dpToPx(): Float = toPx()
