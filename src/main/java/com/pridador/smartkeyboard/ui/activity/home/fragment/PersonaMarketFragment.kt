/*
 * Shows two persona pages, reply and polish, in a ViewPager2 with a hand-drawn tab bar above it.
 * Scene data from ScenesData is turned into categories for PersonaOuterPagerAdapter. App bar
 * scrolling is passed to the adapter as a collapse fraction. Each time the fragment is resumed or
 * shown, string keys built from scene ids are compared with saved snapshots. A change in the scene
 * lists rebuilds the pager, while a change only in the selections refreshes the card lists in
 * place. Page views are reported only while the fragment is both resumed and visible.
 */
package com.pridador.smartkeyboard.ui.activity.home.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentPersonaMarketBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.home.MainContainerActivity
import com.pridador.smartkeyboard.ui.activity.home.persona.PersonaAddDialog
import com.pridador.smartkeyboard.ui.activity.home.persona.PersonaCardAdapter
import com.pridador.smartkeyboard.ui.activity.home.persona.PersonaOuterPagerAdapter
import com.pridador.smartkeyboard.ui.activity.home.persona.PersonaSubTabMode
import com.pridador.smartkeyboard.ui.activity.home.persona.buildCategories
import com.pridador.smartkeyboard.ui.viewmodel.MainContainerViewModel
import com.pridador.smartkeyboard.utils.ScenesData
import kotlin.math.abs

class PersonaMarketFragment : BaseContainerFragment<FragmentPersonaMarketBinding, MainContainerViewModel>() {

    private var outerAdapter: PersonaOuterPagerAdapter? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Snapshot of sceneKey() taken when the pager was last built; a mismatch triggers a full
     * rebuild.
     */
    private var lastSceneKey: String = ""
    /**
     * Snapshot of sceneSelectionKey(); a mismatch only re-notifies the card adapters.
     */
    private var lastPersonaKey: String = ""
    /**
     * True between onResume and onPause, so onHiddenChanged reports a page view only while the
     * fragment is resumed.
     */
    private var resumed = false
    /**
     * Page asked for through selectPage before the view existed; initViews applies it and then
     * clears it.
     */
    private var pendingPage: Int? = null
    private var entrySource: String = "bottom_tab"
    /**
     * Reply ids joined by commas, then "/", then polish ids; for example reply ids a,b and polish
     * id c give "a,b/c".
     */
    fun sceneKey(): String =
        joinSceneIds(ScenesData.replyScenes()) +
            "/" +
            joinSceneIds(ScenesData.polishScenes())

    override fun getLayoutId(): Int {
        return R.layout.fragment_persona_market
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupOuterPager()
        setupAppBar()
        // Applied without animation after the pager has an adapter, clamped to the two pages.
        pendingPage?.let { binding.outerViewPager.setCurrentItem(it.coerceIn(0, 1), false) }
        pendingPage = null
    }

    fun setupAppBar() {
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalRange = appBarLayout.totalScrollRange
            // A range of zero means there is nothing to collapse, and returning here also avoids
            // dividing by zero.
            if (totalRange <= 0) return@addOnOffsetChangedListener
            // The offset runs from 0 when expanded to -totalRange when collapsed; an offset of
            // -150 with a range of 300 gives 0.5.
            val fraction = (-verticalOffset.toFloat() / totalRange).coerceIn(0f, 1f)
            // Changes under 0.001 are ignored so the adapter is not updated for every tiny scroll
            // step.
            if (abs(fraction - appBarFraction) > 0.001f) {
                appBarFraction = fraction
                // COLLAPSED_BAR is chosen only when the bar is fully collapsed, at a fraction of
                // exactly 1.
                subTabMode = if (fraction < 1f) PersonaSubTabMode.EXPANDED_INLINE else PersonaSubTabMode.COLLAPSED_BAR
                outerAdapter?.setAppBarCollapseFraction(fraction)
            }
        }
    }

    /**
     * Kept outside the adapter so that a rebuilt adapter starts at the current collapse state.
     */
    private var appBarFraction = 0f
    private var subTabMode = PersonaSubTabMode.EXPANDED_INLINE

    /**
     * Also called from refreshIfChanged, so each call builds fresh categories and a new adapter
     * and replaces the page callback.
     */
    fun setupOuterPager() {
        val replyCategories = buildCategories(ScenesData.replyScenes())
        val polishCategories = buildCategories(ScenesData.polishScenes())

        outerAdapter = PersonaOuterPagerAdapter(
            replyCategories = replyCategories,
            polishCategories = polishCategories,
            onCardClick = { item, onAdded ->
                showAddDialog(item, onAdded)
            },
            onAddClick = { item, onAdded ->
                openAddDialog(item, onAdded)
            },
            onCategoryClick = { name -> reportCategoryClick(name) }
        ).also {
            it.setExpandOverlayVisibleChangedListener { visible -> updatePersonaExpandBottomMask(visible) }
            it.setAppBarCollapseFraction(appBarFraction)
        }

        binding.outerViewPager.adapter = outerAdapter
        // A limit of 1 keeps the neighbouring page, and so both pages, alive.
        binding.outerViewPager.offscreenPageLimit = 1

        // The old callback is removed first so repeated rebuilds do not stack callbacks.
        pageCallback?.let { binding.outerViewPager.unregisterOnPageChangeCallback(it) }
        pageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                resetPages()
                updatePersonaExpandBottomMask(false)
                updateTabSelection(position)
            }
        }.also { binding.outerViewPager.registerOnPageChangeCallback(it) }

        binding.tabReply.setOnClickListener { binding.outerViewPager.setCurrentItem(0, true) }
        binding.tabPolish.setOnClickListener { binding.outerViewPager.setCurrentItem(1, true) }
        // Posted so the tab bar has been laid out and has a nonzero width when the selection block
        // is sized.
        binding.outerTabBar.post {
            updateTabSelection(binding.outerViewPager.currentItem)
        }

        // Records the keys that match the data just rendered.
        lastSceneKey = sceneKey()
        lastPersonaKey = sceneSelectionKey()
    }

    private fun updateTabSelection(position: Int) {
        val isReply = position == 0
        val selectionBg = binding.tabSelectionBg
        val tabBarWidth = binding.outerTabBar.width
        val params = selectionBg.layoutParams as FrameLayout.LayoutParams
        // The width is 0 before layout; in that case the block keeps its previous width.
        if (tabBarWidth > 0) {
            // 选中块宽度按 TabBar 宽度比例计算
            params.width = (tabBarWidth * SELECTION_WIDTH_RATIO).toInt()
        }
        // The block sits at the start edge for reply and the end edge for polish.
        params.gravity = Gravity.BOTTOM or if (isReply) Gravity.START else Gravity.END
        selectionBg.layoutParams = params

        // 切换左/右选中背景图
        selectionBg.setBackgroundResource(
            if (isReply) R.drawable.img_persona_market_tab_selected_left_bg
            else R.drawable.img_persona_market_tab_selected_right_bg
        )

        val selectedColor = ContextCompat.getColor(requireContext(), R.color.persona_tab_text_selected)
        val normalColor = ContextCompat.getColor(requireContext(), R.color.persona_tab_text_un_selected)
        binding.tabReply.setTextColor(if (isReply) selectedColor else normalColor)
        binding.tabReply.typeface = if (isReply) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // 选中 18dp / 未选中 16dp
        binding.tabReply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (isReply) 18f else 16f)
        binding.tabPolish.setTextColor(if (isReply) normalColor else selectedColor)
        binding.tabPolish.typeface = if (isReply) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        binding.tabPolish.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (!isReply) 18f else 16f)
        binding.tvSubtitle.setText(if (isReply) R.string.persona_market_subtitle else R.string.persona_market_polish_subtitle)
    }

    fun resetPages() {
        outerAdapter?.resetAllPages()
    }

    private fun updatePersonaExpandBottomMask(visible: Boolean) {
        // The mask never shows while the fragment is hidden, and swiping is disabled for as long
        // as it shows.
        val showMask = visible && !isHidden
        binding.outerViewPager.isUserInputEnabled = !showMask
        (activity as? MainContainerActivity)?.setPersonaMaskVisible(showMask)
    }

    override fun onDestroyView() {
        // The mask and listener are cleared before the view goes so the activity is not left with
        // the mask on.
        updatePersonaExpandBottomMask(false)
        outerAdapter?.setExpandOverlayVisibleChangedListener(null)
        outerAdapter = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshIfChanged()
            // Reports only when also resumed; otherwise onResume reports later.
            if (resumed) reportPageView()
        } else {
            updatePersonaExpandBottomMask(false)
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        refreshIfChanged()
        if (!isHidden) {
            reportPageView()
        }
    }

    override fun onPause() {
        resumed = false
        super.onPause()
    }

    private fun refreshIfChanged() {
        // Returns when there is no view, because binding is used below.
        if (view == null) return
        val newKey = sceneKey()
        // The scene lists changed, so the pager is rebuilt while keeping the current page and
        // collapse fraction.
        if (newKey != lastSceneKey) {
            val savedPage = binding.outerViewPager.currentItem
            setupOuterPager()
            binding.outerViewPager.setCurrentItem(savedPage, false)
            outerAdapter?.setAppBarCollapseFraction(appBarFraction)
            // The rebuild has already stored both keys, so the selection check is skipped.
            return
        }
        val personaKey = sceneSelectionKey()
        // Only the selections changed, so the existing card lists are refreshed without a rebuild.
        if (personaKey != lastPersonaKey) {
            lastPersonaKey = personaKey
            refreshCardAdapters()
        }
    }

    private fun showAddDialog(item: KeyboardV3SceneListItem, onAdded: () -> Unit) {
        PersonaAddDialog(requireContext(), item) {
            onAdded()
            // The new key is stored here so that this fragment's own addition is not treated as an
            // outside change by the next refreshIfChanged.
            lastPersonaKey = sceneSelectionKey()
        }.show()
    }

    private fun openAddDialog(item: KeyboardV3SceneListItem, onAdded: () -> Unit) {
        // Uses the static addPersona entry instead of building a dialog, with the same follow-up
        // after the addition.
        PersonaAddDialog.addPersona(requireContext(), item) {
            onAdded()
            lastPersonaKey = sceneSelectionKey()
        }
    }

    private fun reportCategoryClick(name: String) {
        ReportManager.report("click_persona_category", mapOf("category_name" to name))
    }

    /**
     * A null id becomes an empty string, so the item still takes a slot in the joined key.
     */
    private fun sceneIdOrEmpty(item: KeyboardV3SceneListItem): String = item.id.orEmpty()

    fun joinSceneIds(list: List<KeyboardV3SceneListItem>): String {
        return list.joinToString(",") { sceneIdOrEmpty(it) }
    }

    fun sceneSelectionKey(): String =
        joinSceneIds(ScenesData.replySceneSelection()) +
            "/" +
            joinSceneIds(ScenesData.polishSceneSelection())

    fun refreshCardAdapters() {
        notifyCardAdapters(binding.outerViewPager)
    }

    /** 递归查找并只刷新卡片 adapter */
    fun notifyCardAdapters(view: View) {
        // Stops at a RecyclerView with a PersonaCardAdapter and does not search inside it; other
        // RecyclerViews are walked as ordinary ViewGroups.
        if (view is RecyclerView && view.adapter is PersonaCardAdapter) {
            view.adapter?.notifyDataSetChanged()
            return
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                notifyCardAdapters(view.getChildAt(i))
            }
        }
    }

    /** 选中背景块宽度占 TabBar 宽度的比例。 */
    private val SELECTION_WIDTH_RATIO = 0.532f

    fun selectPage(index: Int) {
        // Out-of-range values are clamped, so 5 becomes 1 and -1 becomes 0.
        val target = index.coerceIn(0, 1)
        if (view != null) {
            binding.outerViewPager.setCurrentItem(target, false)
        } else {
            // Held until initViews runs, once the view has been created.
            pendingPage = target
        }
    }

    fun setEntrySource(source: String) {
        entrySource = source
    }

    /**
     * The default argument reads binding, so calls without an index need a live view. Index 0 is
     * reported as reply and any other index as rewrite.
     */
    fun reportPageView(tabIndex: Int = binding.outerViewPager.currentItem) {
        ReportManager.report(
            "page_persona_market_view",
            mapOf(
                "market_type" to if (tabIndex == 0) "reply" else "rewrite",
                "entry_source" to entrySource,
            )
        )
    }
}
