/*
 * Backs a fixed two-page pager where page 0 shows reply categories and page 1 shows polish
 * categories, each in a PersonaTabPageView. Bound pages are tracked by position in tabPages, so
 * collapse progress, the expand-overlay listener and overlay resets can be pushed to every live
 * page. onViewRecycled removes the page from tabPages and clears its listener. The latest collapse
 * fraction and listener are kept in fields, so a page bound later starts with the same state.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem

class PersonaOuterPagerAdapter(
    private val replyCategories: List<PersonaCategory>,
    private val polishCategories: List<PersonaCategory>,
    private val onCardClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit,
    private val onAddClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit,
    private val onCategoryClick: (String) -> Unit
) : RecyclerView.Adapter<PersonaOuterPagerAdapter.VH>() {

    /**
     * Maps position to the currently bound page view. Entries are added in onBindViewHolder and
     * removed in onViewRecycled.
     */
    private val tabPages = SparseArrayCompat<PersonaTabPageView>()
    private var expandOverlayVisibleChangedListener: ((Boolean) -> Unit)? = null
    private var appBarCollapseFraction = 0f
    private var subTabMode = PersonaSubTabMode.EXPANDED_INLINE

    class VH(
        val pageView: PersonaTabPageView
    ) : RecyclerView.ViewHolder(pageView) {
        /**
         * Holds the position this holder was last bound to, or NO_POSITION after recycling, so the
         * matching tabPages entry can be removed.
         */
        var boundPosition = -1
    }

    override fun getItemCount(): Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val pageView = PersonaTabPageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return VH(pageView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.boundPosition = position
        val categories = if (position == 0) replyCategories else polishCategories
        // Registering before setup means later fraction and listener updates reach this page.
        tabPages.put(position, holder.pageView)
        holder.pageView.setExpandOverlayVisibleChangedListener(expandOverlayVisibleChangedListener)

        holder.pageView.setupCategories(
            categories = categories,
            onCardClick = onCardClick,
            onAddClick = onAddClick,
            onCategoryClick = onCategoryClick
        )

        // 绑定时同步当前折叠进度
        holder.pageView.setAppBarCollapseFraction(appBarCollapseFraction)
    }

    override fun onViewRecycled(holder: VH) {
        if (holder.boundPosition != RecyclerView.NO_POSITION) {
            tabPages.remove(holder.boundPosition)
        }
        holder.pageView.setExpandOverlayVisibleChangedListener(null)
        holder.boundPosition = RecyclerView.NO_POSITION
        super.onViewRecycled(holder)
    }

    /**
     * 接收折叠进度。
     * 0 = 完全展开，1 = 完全折叠。
     *
     * 当 fraction >= 1f 时，切换为 COLLAPSED_BAR 模式。
     */
    fun setAppBarCollapseFraction(fraction: Float) {
        val fullyCollapsedThreshold = 1.0f
        // The fraction is clamped to 0..1 before use. For example, 1.3 becomes 1.0 and selects
        // COLLAPSED_BAR, while 0.99 stays EXPANDED_INLINE.
        val clampedFraction = fraction.coerceIn(0f, 1f)

        val newMode = if (clampedFraction < fullyCollapsedThreshold)
            PersonaSubTabMode.EXPANDED_INLINE
        else
            PersonaSubTabMode.COLLAPSED_BAR

        // 记录最新的折叠进度和模式，新绑定的页面会用到折叠进度
        appBarCollapseFraction = clampedFraction
        subTabMode = newMode

        // 通知所有当前已绑定的子页面
        for (i in 0 until tabPages.size()) {
            tabPages.valueAt(i).setAppBarCollapseFraction(clampedFraction)
        }
    }

    /**
     * Stores the listener for future binds and applies it at once to every bound page; passing
     * null detaches it from all of them.
     */
    fun setExpandOverlayVisibleChangedListener(listener: ((Boolean) -> Unit)?) {
        expandOverlayVisibleChangedListener = listener
        for (index in 0 until tabPages.size()) {
            tabPages.valueAt(index).setExpandOverlayVisibleChangedListener(listener)
        }
    }

    /**
     * Collapses the expand overlay on each currently bound page only.
     */
    fun resetAllPages() {
        for (index in 0 until tabPages.size()) {
            tabPages.valueAt(index).collapseExpandOverlay()
        }
    }
}
