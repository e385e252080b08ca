/*
 * Loads drawables and strings through the application held by PhoneLoginHelper, so callers need no
 * Context.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.callaren.phonelogin.PhoneLoginHelper

object ResourceUtils {

    /** 加载图片资源 */
    fun loadDrawable(resId: Int): Drawable {
        return PhoneLoginHelper.application.resources.getDrawable(resId)
    }

    /** 加载字符串资源 */
    fun loadString(resId: Int): String {
        return PhoneLoginHelper.application.getString(resId)
    }
}
