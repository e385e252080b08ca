/*
 * Builds the key preview bubble: a `FrameLayout` with an elevation shadow and centred auto-scaling
 * text. The text size is fixed at construction, while the colours and corner radius come from
 * `applyTheme`, which must run before showing for the bubble to have a background.
 * `PopupComponent` reuses instances, resetting the show time and text each time one is shown.
 */
package com.pridador.smartkeyboard.view.popup

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyle
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.wrapCtxIfNeeded

/**
 * 按键按下时指示选中的按键的浮动气泡
 */
internal class PopupEntryUi(ctx: Context) : Ui {
    override val context = ctx
    private val textView: AutoScaleTextView

    override val root: FrameLayout

    private var showTime = -1L

    init {
        textView = AutoScaleTextView(
            context.wrapCtxIfNeeded(0)
        ).apply {
            id = View.NO_ID
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                EnvironmentSingleton.getInstance().smallPadding * 1.2f
            )
            setScaleMode(AutoScaleTextView.Mode.Proportional)
        }
        root = FrameLayout(context.wrapCtxIfNeeded(0)).apply {
            id = View.NO_ID
            // The outline is taken from the background so the elevation shadow follows the rounded
            // corners set in `applyTheme`.
            outlineProvider = ViewOutlineProvider.BACKGROUND
            elevation = context.resources.displayMetrics.density * 2.0f
            addView(
                textView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply { gravity = Gravity.CENTER }
            )
        }
    }

    fun applyTheme(theme: KeyUIStyle, radius: Float) {
        root.background = GradientDrawable().apply {
            // The bubble is filled with the key's pressed colour, so it matches a held-down key.
            setCornerRadius(radius)
            setColor(theme.keyPressedColor())
        }
        textView.setTextColor(theme.keyTextColor())
    }

    fun setShowTime(showTime: Long) {
        this.showTime = showTime
    }

    fun setText(text: String) {
        textView.text = text
    }
}
