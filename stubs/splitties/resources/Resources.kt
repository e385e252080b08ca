// Stand-in for splitties-resources (Splitties is not served here): drawables and theme colours
// looked up for the settings screens.
package splitties.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.drawable(@DrawableRes drawableResId: Int): Drawable? = ContextCompat.getDrawable(this, drawableResId)

/** The colour that the theme's attribute [attr] points at (a colour value or a colour resource). */
fun Context.styledColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    require(theme.resolveAttribute(attr, value, true)) { "Attribute $attr not in the theme" }
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

fun View.styledColor(@AttrRes attr: Int): Int = context.styledColor(attr)
