// Stand-in for splitties-views-dsl-constraintlayout (Splitties is not served here): builds a
// ConstraintLayout in code and sets the constraints that the sidebar symbol screen calls.
package splitties.views.dsl.constraintlayout

import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID

inline fun Context.constraintLayout(
    @IdRes id: Int = View.NO_ID,
    initView: ConstraintLayout.() -> Unit = {}
): ConstraintLayout = ConstraintLayout(this).also {
    it.id = id
    it.initView()
}

@Suppress("unused")
inline val ConstraintLayout.matchConstraints: Int get() = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

/** Layout params for a child of this layout; [initParams] sets the constraints, then they are checked. */
inline fun ConstraintLayout.lParams(
    width: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
    height: Int = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
    initParams: ConstraintLayout.LayoutParams.() -> Unit = {}
): ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(width, height).apply(initParams).apply { validate() }

fun ConstraintLayout.LayoutParams.startOfParent() { startToStart = PARENT_ID }

fun ConstraintLayout.LayoutParams.endOfParent() { endToEnd = PARENT_ID }

fun ConstraintLayout.LayoutParams.topOfParent() { topToTop = PARENT_ID }

fun ConstraintLayout.LayoutParams.bottomOfParent() { bottomToBottom = PARENT_ID }

fun ConstraintLayout.LayoutParams.centerHorizontally() {
    startOfParent()
    endOfParent()
}

/** Puts the top edge below [view], which gets a generated id if it has none. */
fun ConstraintLayout.LayoutParams.topToBottomOf(view: View) {
    if (view.id == View.NO_ID) view.id = View.generateViewId()
    topToBottom = view.id
}
