/*
 * Builds a circular back button. A 34dp icon sits inside a shadow layout whose corner radius is
 * half the icon size, and the outer frame takes the clicks.
 */
package com.pridador.smartkeyboard.ui.view.btn

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.ui.view.shadow.ShadowSpacingCompensateLayout
import com.tools.base.ext.dpToPx

class CommonBackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val shadowLayout: ShadowSpacingCompensateLayout
    /**
     * Public so callers can change the icon after construction.
     */
    val imageView: AppCompatImageView

    init {
        shadowLayout = ShadowSpacingCompensateLayout(context).apply {
            // Half of the 34dp icon size, so the rounded outline is a circle;
            // setShadowCornerRadius can replace it later.
            setCornerRadius(dpToPx(34f) / 2f)
            addShadow(
                ShadowConfig(
                    0x1F000000,
                    dpToPx(2f),
                    dpToPx(0f),
                    dpToPx(0f),
                    dpToPx(1f),
                    false
                )
            )
        }

        imageView = AppCompatImageView(context).apply {
            // Stretches the image to the 34dp square whatever its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.mipmap.img_common_back)
        }

        shadowLayout.addView(
            imageView,
            LayoutParams(
                dpToPx(34f).toInt(),
                dpToPx(34f).toInt()
            )
        )

        addView(
            shadowLayout,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        // The outer frame takes clicks and focus for the whole button.
        isClickable = true
        isFocusable = true
    }

    /**
     * Takes pixels, unlike the dp values used in init.
     */
    fun setShadowCornerRadius(radiusPx: Float) {
        shadowLayout.setCornerRadius(radiusPx)
    }

}
