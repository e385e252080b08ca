// Stand-in for splitties-views-dsl (Splitties is not served here): the few view-building functions
// that the keyboard's settings fragments call, creating and adding views in code.
package splitties.views.dsl.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes

inline val View.matchParent: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

inline val View.wrapContent: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

/** Creates a view of type [V] with this view's context, gives it [id] and runs [initView] on it. */
inline fun <reified V : View> View.v(@IdRes id: Int = View.NO_ID, initView: V.() -> Unit = {}): V =
    V::class.java.getConstructor(Context::class.java).newInstance(context).also {
        it.id = id
        it.initView()
    }

fun <V : View> ViewGroup.add(view: V, lp: ViewGroup.LayoutParams): V = view.also { addView(it, lp) }

inline fun LinearLayout.lParams(
    width: Int = wrapContent,
    height: Int = wrapContent,
    initParams: LinearLayout.LayoutParams.() -> Unit = {}
): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height).apply(initParams)
