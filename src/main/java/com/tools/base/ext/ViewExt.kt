package com.tools.base.ext

import android.content.Intent
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide

/** Loads an image from a URL with Glide, showing placeholder (a drawable or colour) until then and on failure. */
fun ImageView.loadImage(url: String?, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.loadIcon(url: String?) = loadImage(url)

/** Clips the view to its bounds with corners of radius dp. */
fun View.roundCorners(radius: Float) {
    val px = dpToPx(radius)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, px)
        }
    }
    clipToOutline = true
}

fun View.roundCorner(radius: Float) = roundCorners(radius)

fun View.setCornerRadius(radius: Float) = roundCorners(radius)

fun View.setRadius(radius: Float) = roundCorners(radius)

fun View.setRoundCorner(radius: Float) = roundCorners(radius)

fun Intent.putPairExtras(vararg pairs: Pair<String, Any?>): Intent = putExtras(bundleOf(*pairs))
