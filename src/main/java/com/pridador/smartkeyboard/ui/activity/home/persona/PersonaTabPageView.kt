/*
 * A FrameLayout that pages through persona categories and keeps three tab views in step with the
 * pager: an inline wrapping flex grid, a tab row, and a pop-up overlay grid. setupCategories
 * rebuilds the pager, the TabLayout mediator and the page callback, clears measured heights, then
 * posts a measurement pass. setAppBarCollapseFraction then blends the tab container height between
 * the measured inline and collapsed heights and cross-fades the two rows. The pager's page
 * callback is the single place where selection is copied into both flex adapters. The overlay
 * closes on an outside tap, an overlay tab tap, a zero collapse fraction or detach, and its
 * listener hears every show and hide.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridador.smartkeyboard.databinding.ItemPersonaSubTabBinding
import com.pridador.smartkeyboard.databinding.ViewPersonaTabPageBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.ui.keyboard.manager.CustomFlexboxLayoutManager
import com.tools.base.ext.dpToPx
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.roundToInt

class PersonaTabPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child and needs no
     * addView.
     */
    private val viewBinding = ViewPersonaTabPageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )
    /**
     * Both adapters show the same categories; an overlay tap also closes the overlay, while an
     * inline tap only switches page.
     */
    private val inlineTabAdapter = PersonaSubTabFlexAdapter(::onFlexTabClick)
    private val overlayTabAdapter = PersonaSubTabFlexAdapter(::onOverlayTabClick)
    /**
     * These three are kept so releaseTabListeners can detach them; without that, each
     * setupCategories call would stack another set on the same TabLayout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept across setupCategories calls and clamped to the new list's range there.
     */
    private var selectedPosition: Int = 0
    /**
     * 0 means the app bar is fully expanded and the inline grid shows; 1 means fully collapsed.
     */
    private var collapseFraction: Float = 0f
    private var tabMode = PersonaSubTabMode.EXPANDED_INLINE
    /**
     * A height of 0 means not measured yet; updateTabContainerHeight does nothing until both
     * heights are positive.
     */
    private var inlineTabsHeight: Int = 0
    private var collapsedTabHeight: Int = 0
    /**
     * The -1 sentinel matches no real height, so the first update always writes layout params.
     */
    private var lastContainerHeight: Int = -1
    /**
     * Only one layout listener is registered at a time; later calls just overwrite this offset,
     * and the listener reads the latest value.
     */
    private var pendingOffset: Float = 0f
    private var layoutListenerAttached: Boolean = false
    private var expandAnimator: ValueAnimator? = null
    private var categories: List<PersonaCategory> = emptyList()
    private var expandOverlayListener: ((Boolean) -> Unit)? = null
    private var categoryClickListener: ((String) -> Unit)? = null

    init {
        setupFlexRecyclers()
        // The same button toggles the overlay open or closed.
        viewBinding.btnExpandTabs.setOnClickListener {
            if (viewBinding.expandOverlay.isVisible) {
                hideExpandOverlay(true)
            } else {
                showExpandOverlay()
            }
        }
        // Only ACTION_DOWN is checked: a press outside the overlay's flex grid closes it and
        // consumes the event, while other touches pass through.
        viewBinding.expandOverlay.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && !isTouchInOverlayTabs(event)) {
                hideExpandOverlay(true)
                true
            } else {
                false
            }
        }
    }

    fun setupCategories(
        categories: List<PersonaCategory>,
        onCardClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit,
        onAddClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit,
        onCategoryClick: (String) -> Unit,
    ) {
        this.categories = categories
        categoryClickListener = onCategoryClick
        // Old listeners and the mediator must be dropped before a new adapter and mediator are
        // attached.
        releaseTabListeners()
        // With an empty list, lastIndex is -1, so the range becomes 0..0 and the position is 0. A
        // previous position of 5 with 3 categories becomes 2.
        selectedPosition = selectedPosition.coerceIn(0, categories.lastIndex.coerceAtLeast(0))
        viewBinding.subViewPager.adapter = PersonaSubPagerAdapter(categories, onCardClick, onAddClick)
        inlineTabAdapter.updateCategories(categories)
        overlayTabAdapter.updateCategories(categories)
        inlineTabAdapter.setSelectedPosition(selectedPosition)
        overlayTabAdapter.setSelectedPosition(selectedPosition)
        setupTabLayout(categories)
        registerPageListener()
        // Heights are cleared and the container goes back to WRAP_CONTENT, because a new category
        // count changes how many rows the grid wraps to.
        resetTabState()
        // Measuring is posted so it runs once the container has a width.
        viewBinding.tabContainer.post { measureTabRows() }
    }

    /**
     * 释放 TabLayout/ViewPager2 相关监听器。
     */
    private fun releaseTabListeners() {
        tabSelectedListener?.let { viewBinding.subTabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        pageChangeCallback?.let { viewBinding.subViewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
    }

    fun setAppBarCollapseFraction(fraction: Float) {
        // Any fraction below 1 keeps EXPANDED_INLINE; only exactly 1 gives COLLAPSED_BAR.
        collapseFraction = fraction.coerceIn(0f, 1f)
        tabMode = if (collapseFraction < 1f) {
            PersonaSubTabMode.EXPANDED_INLINE
        } else {
            PersonaSubTabMode.COLLAPSED_BAR
        }
        // Before both heights are known, no height can be blended, so a measurement is posted
        // instead. That measurement then forces one update itself.
        if (inlineTabsHeight > 0 && collapsedTabHeight > 0) {
            updateTabContainerHeight(false)
        } else {
            viewBinding.tabContainer.post { measureTabRows() }
        }
    }

    fun setExpandOverlayVisibleChangedListener(listener: ((Boolean) -> Unit)?) {
        expandOverlayListener = listener
        // The new listener is called at once with the current state, so it starts in sync.
        listener?.invoke(viewBinding.expandOverlay.isVisible)
    }

    fun collapseExpandOverlay() {
        hideExpandOverlay(true)
    }

    private fun setupTabLayout(categories: List<PersonaCategory>) {
        tabLayoutMediator = TabLayoutMediator(
            viewBinding.subTabLayout,
            viewBinding.subViewPager
        ) { tab, position ->
            val binding = ItemPersonaSubTabBinding.inflate(
                LayoutInflater.from(context),
                viewBinding.subTabLayout,
                false
            )
            val category = categories[position]
            binding.tvSubTab.text = category.name
            // The click goes on the custom view: it reports the category name and smooth-scrolls
            // the pager to that tab.
            binding.root.setOnClickListener {
                categoryClickListener?.invoke(category.name)
                viewBinding.subViewPager.setCurrentItem(position, true)
            }
            tab.setCustomView(binding.root)
        }.also { it.attach() }
        // Runs after attach, because the mediator creates the tabs during attach.
        applyTabSpacing()

        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                updateSubTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateSubTabStyle(tab, false)
            }
        }.also { viewBinding.subTabLayout.addOnTabSelectedListener(it) }

        // The initial tab is selected during attach, before this listener is added, so a posted
        // pass styles every tab by the current selection.
        viewBinding.subTabLayout.post {
            val selectedIndex = viewBinding.subTabLayout.selectedTabPosition
            for (index in 0 until viewBinding.subTabLayout.tabCount) {
                val tab = viewBinding.subTabLayout.getTabAt(index) ?: continue
                updateSubTabStyle(tab, index == selectedIndex)
            }
        }
    }

    private fun applyTabSpacing() {
        // In Material TabLayout the first child is the strip that holds the tab views. If that
        // cast fails, spacing is skipped.
        val tabStrip = viewBinding.subTabLayout.getChildAt(0) as? ViewGroup ?: return
        val spacingPx = dpToPx(8)
        for (index in 0 until tabStrip.childCount) {
            val child = tabStrip.getChildAt(index)
            val params = child.layoutParams as? ViewGroup.MarginLayoutParams ?: continue
            // The first tab gets no start margin and each later tab gets 8dp, so gaps appear only
            // between tabs.
            params.marginStart = if (index == 0) 0 else spacingPx
            child.layoutParams = params
        }
    }

    private fun updateSubTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        val tabView = tab.customView ?: return
        // Binds onto the custom view already created by the mediator; it does not inflate a new
        // one.
        val binding = ItemPersonaSubTabBinding.bind(tabView)
        applyTabStyle(binding.tvSubTab, selected)
    }

    private fun createFlexLayoutManager(): CustomFlexboxLayoutManager {
        return CustomFlexboxLayoutManager(context).apply {
            setFlexDirection(com.google.android.flexbox.FlexDirection.ROW)
            setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP)
            setJustifyContent(com.google.android.flexbox.JustifyContent.FLEX_START)
            setAlignItems(com.google.android.flexbox.AlignItems.FLEX_START)
        }
    }

    private fun updateTabContainerHeight(force: Boolean) {
        val inlineHeight = inlineTabsHeight
        val collapsedHeight = collapsedTabHeight
        if (inlineHeight <= 0 || collapsedHeight <= 0) return
        // Example with inline height 120, collapsed height 48 and fraction 0.3: exactHeight is 120
        // - 72*0.3 = 98.4, so baseHeight is 98 and offset is 0.4.
        val exactHeight = inlineHeight + (collapsedHeight - inlineHeight) * collapseFraction
        val baseHeight = exactHeight.roundToInt()
        val offset = exactHeight - baseHeight
        // A layout height must be a whole pixel, so the fractional remainder becomes the pager
        // host's translationY. When the rounded height is unchanged, only the translation moves
        // and no relayout is requested. When it changes, the translation waits for the next layout
        // so it matches the new height.
        if (force || baseHeight != lastContainerHeight) {
            viewBinding.tabContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                height = baseHeight
            }
            lastContainerHeight = baseHeight
            applyOffsetOnLayout(offset)
        } else {
            setSubPagerTranslationY(offset)
        }

        // Between 0.3 and 0.7 both rows are visible and cross-fading; touch and accessibility
        // switch over at 0.5 in updateTabRowVisibility.
        viewBinding.inlineFlexTabs.alpha = 1f - collapseFraction
        viewBinding.collapsedTabRow.alpha = collapseFraction
        viewBinding.inlineFlexTabs.isInvisible = collapseFraction >= 0.7f
        viewBinding.collapsedTabRow.isInvisible = collapseFraction <= 0.3f
        updateTabRowVisibility(collapseFraction)

        // Once the app bar is fully expanded, the overlay closes without animation.
        if (collapseFraction <= 0f) {
            hideExpandOverlay(false)
        }
    }

    private fun setTabInteractive(view: View, interactive: Boolean) {
        view.isClickable = interactive
        view.isEnabled = interactive
        // NO_HIDE_DESCENDANTS keeps a faded row and its tabs from being announced, in addition to
        // blocking taps.
        view.importantForAccessibility = if (interactive) {
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    /**
     * Maps the animated value to progress with dead zones at both ends. For example, 0.5 gives
     * (0.5-0.2)/0.6 = 0.5, 0.65 gives 0.75, and anything below 0.2 gives 0.
     */
    private fun computeExpandProgress(value: Float): Float {
        val start = 0.2f
        val end = 0.8f
        return when {
            value < start -> 0f
            value > end -> 1f
            else -> (value - start) / (end - start)
        }
    }

    private fun setSubPagerTranslationY(offset: Float) {
        viewBinding.subPagerHost.translationY = offset
    }

    /**
     * 高度变化后，待下次布局时再应用偏移。
     */
    private fun applyOffsetOnLayout(offset: Float) {
        // The listener removes itself after the first layout it sees and clears the flag, so the
        // next height change can register again.
        pendingOffset = offset
        if (layoutListenerAttached) {
            return
        }
        layoutListenerAttached = true
        viewBinding.subPagerHost.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    layoutListenerAttached = false
                    setSubPagerTranslationY(pendingOffset)
                }
            }
        )
    }

    private fun resetTabState() {
        inlineTabsHeight = 0
        collapsedTabHeight = 0
        lastContainerHeight = -1
        pendingOffset = 0f
        layoutListenerAttached = false
        viewBinding.tabContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        viewBinding.subPagerHost.translationY = 0f
        viewBinding.inlineFlexTabs.isVisible = true
        viewBinding.collapsedTabRow.isVisible = true
    }

    private fun measureTabRows() {
        // Falls back to this view's width; if neither has been laid out, it retries on the next
        // post until a width appears.
        val measuredWidth = viewBinding.tabContainer.width.takeIf { it > 0 } ?: width
        if (measuredWidth <= 0) {
            viewBinding.tabContainer.post { measureTabRows() }
            return
        }
        // An EXACTLY width makes the flex grid wrap as it will on screen; an UNSPECIFIED height
        // returns the full height of all wrapped rows.
        val widthSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        viewBinding.inlineFlexTabs.measure(widthSpec, heightSpec)
        viewBinding.collapsedTabRow.measure(widthSpec, heightSpec)
        inlineTabsHeight = viewBinding.inlineFlexTabs.measuredHeight
        collapsedTabHeight = viewBinding.collapsedTabRow.measuredHeight
        // If either row measures 0, the heights stay unusable, and a later
        // setAppBarCollapseFraction posts another measurement.
        if (inlineTabsHeight > 0 && collapsedTabHeight > 0) {
            updateTabContainerHeight(true)
        }
    }

    private fun updateTabRowVisibility(fraction: Float) {
        val inlineVisible = fraction < 0.5f
        val collapsedVisible = fraction >= 0.5f
        setTabInteractive(viewBinding.inlineFlexTabs, inlineVisible)
        setTabInteractive(viewBinding.collapsedTabRow, collapsedVisible)
    }

    override fun onDetachedFromWindow() {
        // Hides without animation so no animator keeps running on a detached view and the listener
        // learns the overlay is closed.
        hideExpandOverlay(animated = false)
        super.onDetachedFromWindow()
    }

    private fun setupFlexRecyclers() {
        // Each RecyclerView gets its own layout manager, because RecyclerView does not allow one
        // to be shared.
        viewBinding.inlineFlexTabs.layoutManager = createFlexLayoutManager()
        viewBinding.inlineFlexTabs.adapter = inlineTabAdapter
        viewBinding.overlayFlexTabs.layoutManager = createFlexLayoutManager()
        viewBinding.overlayFlexTabs.adapter = overlayTabAdapter
    }

    private fun registerPageListener() {
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            // Swipes, TabLayout taps and flex taps all end in a page change, so this is where both
            // flex adapters get the selection.
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                inlineTabAdapter.setSelectedPosition(position)
                overlayTabAdapter.setSelectedPosition(position)
            }
        }.also { viewBinding.subViewPager.registerOnPageChangeCallback(it) }
    }

    private fun isTouchInOverlayTabs(event: MotionEvent): Boolean {
        val rect = Rect()
        // getHitRect gives bounds in the parent's coordinates; adding the parent's left and top
        // moves them one level up to compare with the overlay's touch coordinates.
        viewBinding.overlayFlexTabs.getHitRect(rect)
        val parentView = viewBinding.overlayFlexTabs.parent as? View ?: return false
        rect.offset(parentView.left, parentView.top)
        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    private fun onFlexTabClick(position: Int) {
        notifyCategoryClick(position)
        viewBinding.subViewPager.setCurrentItem(position, true)
    }

    private fun onOverlayTabClick(position: Int) {
        notifyCategoryClick(position)
        viewBinding.subViewPager.setCurrentItem(position, true)
        hideExpandOverlay(true)
    }

    private fun notifyCategoryClick(position: Int) {
        // A position outside the current list is ignored and no callback is sent.
        val name = categories.getOrNull(position)?.name ?: return
        categoryClickListener?.invoke(name)
    }

    private fun notifyOverlayVisibility(isVisible: Boolean) {
        expandOverlayListener?.invoke(isVisible)
    }

    private fun showExpandOverlay() {
        // Android's cancel also calls onAnimationEnd, so a running hide finishes its onEnd (hiding
        // the overlay) before visibility is set back here.
        expandAnimator?.cancel()
        val overlay = viewBinding.expandOverlay
        overlay.isVisible = true
        notifyOverlayVisibility(true)
        overlay.alpha = 0f
        // A pivot of 0 makes the scale grow from the top edge downward.
        overlay.pivotY = 0f
        animateExpandOverlay(
            fromFraction = 0f,
            toFraction = 1f,
            duration = 200L,
        )
    }

    private fun hideExpandOverlay(animated: Boolean) {
        // If a hide is already running, cancel runs its onEnd, the overlay becomes invisible, and
        // the check below returns.
        expandAnimator?.cancel()
        val overlay = viewBinding.expandOverlay
        if (!overlay.isVisible) {
            return
        }
        if (!animated) {
            overlay.isVisible = false
            notifyOverlayVisibility(false)
            // Alpha and scale go back to 1, so a later direct show of the overlay is not left
            // faded or flattened.
            overlay.alpha = 1f
            overlay.scaleY = 1f
            return
        }
        // When animated, the listener is told at the start of the fade-out, not when it ends.
        notifyOverlayVisibility(false)
        animateExpandOverlay(
            fromFraction = 1f,
            toFraction = 0f,
            duration = 160L,
            onEnd = {
                overlay.isVisible = false
                overlay.alpha = 1f
                overlay.scaleY = 1f
            }
        )
    }

    private fun animateExpandOverlay(
        fromFraction: Float,
        toFraction: Float,
        duration: Long,
        onEnd: (() -> Unit)? = null,
    ) {
        // The field holds the running animator so a later show or hide can cancel it;
        // onAnimationEnd clears it again.
        expandAnimator = ValueAnimator.ofFloat(fromFraction, toFraction).apply {
            setDuration(duration)
            addUpdateListener { animator ->
                val progress = computeExpandProgress(animator.animatedValue as Float)
                viewBinding.expandOverlay.scaleY = progress
                viewBinding.expandOverlay.alpha = progress
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) = Unit

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    expandAnimator = null
                    onEnd?.invoke()
                }

                override fun onAnimationCancel(animation: android.animation.Animator) = Unit

                override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
            })
            start()
        }
    }
}
