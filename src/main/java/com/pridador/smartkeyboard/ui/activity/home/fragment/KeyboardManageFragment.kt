/*
 * Shows keyboard management as three swipeable pages (reply scenes, polish scenes and settings)
 * under matching tabs and a header that follows the selected page. initView builds the lists from
 * ReplyScenesUsedData and ScenesData, wraps them in adapters and hooks up the pager, tabs, Done
 * button and app bar. A long press in either scene list turns on a shared edit mode, shown by the
 * Done button and the subtitle color. Leaving edit mode, through Done or by hiding the fragment,
 * saves both adapters' items and reloads the lists. On resume, or when shown again outside edit
 * mode, the data is rebuilt and adapters are updated only when their keys changed.
 */
package com.pridador.smartkeyboard.ui.activity.home.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentKeyboardManageBinding
import com.pridador.smartkeyboard.databinding.TabPersonaSubBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.entity.ReplyScenesUsedItem
import com.pridador.smartkeyboard.ui.activity.home.MainContainerActivity
import com.pridador.smartkeyboard.ui.activity.home.keyboard.KeyboardManagePagerAdapter
import com.pridador.smartkeyboard.ui.activity.home.keyboard.KeyboardManagePolishAdapter
import com.pridador.smartkeyboard.ui.activity.home.keyboard.KeyboardManageReplyAdapter
import com.pridador.smartkeyboard.ui.viewmodel.MainContainerViewModel
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.ReplyScenesUsedData
import com.pridador.smartkeyboard.utils.ScenesData
import com.tools.base.ext.dp2px

/**
 * Keyboard management screen with reply, polish and setting pages.
 */
class KeyboardManageFragment : BaseContainerFragment<FragmentKeyboardManageBinding, MainContainerViewModel>() {

    lateinit var replyAdapter: KeyboardManageReplyAdapter
    lateinit var polishAdapter: KeyboardManagePolishAdapter
    lateinit var pagerAdapter: KeyboardManagePagerAdapter

    /**
     * True between enterEditMode and exitEditMode; while set, resume and show events skip
     * refreshAdapters so unsaved reordering is not replaced.
     */
    var editing           = false
    /**
     * Handed to replyAdapter when it is built and compared by key in refreshAdapters.
     */
    val replyItems   = mutableListOf<ReplyScenesUsedItem>()
    val polishItems  = mutableListOf<KeyboardV3SceneListItem>()

    /**
     * Lazy because getString needs an attached context, which first exists when the tabs are
     * bound. It has three entries, so tab positions must be 0 to 2.
     */
    private val tabTitles by lazy { buildTabTitles() }

    // ─── Fragment lifecycle ───────────────────────────────────────────────────

    override fun getLayoutId() = R.layout.fragment_keyboard_manage

    /**
     * Order matters: the lists must be filled before the adapters take them, pagerAdapter must
     * exist before the pager uses it, and the pager needs its adapter before
     * TabLayoutMediator.attach, which throws otherwise.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadData()
        initAdapters()
        setupViewPager()
        setupTabs()
        bindListeners()
        updateHeader(getBinding().viewPager.currentItem)   // set correct initial state
    }

    // ─── Data ────────────────────────────────────────────────────────────────

    fun loadData() {
        replyItems.clear()
        replyItems.addAll(ReplyScenesUsedData.buildUsedItems())
        polishItems.clear()
        polishItems.addAll(ScenesData.polishSceneSelection())
    }

    fun refreshAdapters() {
        // Returns early when called before initAdapters has run, since the adapters are lateinit.
        if (!::replyAdapter.isInitialized) return
        // Lists are compared by key or id sequence only. For example, [a, b] against [b, a] counts
        // as changed, while the same keys with other fields edited do not.
        val freshUsed  = ReplyScenesUsedData.buildUsedItems()
        val freshFav   = ScenesData.polishSceneSelection()

        // Replace items only when the keys or their order changed.
        if (freshUsed.map { it.key } != replyItems.map { it.key }) {
            replyItems.clear()
            replyItems.addAll(freshUsed)
            replyAdapter.notifyDataSetChanged()
        }
        // The polish side goes through setItems instead of refilling polishItems and calling
        // notifyDataSetChanged.
        if (freshFav.map { it.id } != polishItems.map { it.id }) {
            polishAdapter.setItems(freshFav)
        }

        // Always refresh the settings view.
        pagerAdapter.settingView?.refresh()
    }

    // ─── Adapters ────────────────────────────────────────────────────────────

    fun initAdapters() {
        // The function references route the adapters' add, minimum-limit and long-press events
        // back into this fragment's navigation, toast and edit-mode methods.
        replyAdapter = KeyboardManageReplyAdapter(
            replyItems,
            onAddClick    = ::navigateToReplyTab,
            onMinLimitReached = ::showMinReplyToast,
            onLongPressEnterEdit = ::enterEditModeFromReply
        )
        polishAdapter = KeyboardManagePolishAdapter(
            polishItems,
            onAddClick    = ::navigateToPolishTab,
            onMinLimitReached = ::showMinPolishToast,
            onLongPressEnterEdit = ::enterEditModeFromPolish
        )
        // The pager shows the two scene adapters as its first two pages; its settingView is what
        // refreshAdapters refreshes.
        pagerAdapter = KeyboardManagePagerAdapter(replyAdapter, polishAdapter)
    }

    // ─── Hidden / resume ─────────────────────────────────────────────────────

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding always leaves edit mode, which saves the edits. Showing refreshes only when not
        // editing.
        when {
            hidden -> exitEditMode()
            !editing -> refreshAdapters()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!editing) refreshAdapters()
    }

    // ─── UI setup ────────────────────────────────────────────────────────────

    fun bindListeners() {
        getBinding().btnDone.setOnClickListener { onDoneClick(it) }
        // Forwards every app bar offset change so the Done button and logo track the collapse.
        getBinding().appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
                onAppBarOffsetChanged(appBar, verticalOffset)
            }
        )
    }

    fun setupTabs() {
        val inflater = LayoutInflater.from(requireContext())
        TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, position ->
            bindTabView(inflater, tab, position)
        }.attach()

        // This listener is added after attach, so the tab already selected by then gets no
        // callback from it.
        getBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
            override fun onTabSelected(tab: TabLayout.Tab) = onTabSelectionChanged(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = onTabSelectionChanged(tab, false)
        })

        // Posted so every tab, including the initially selected one, is styled once on a later
        // loop pass.
        getBinding().tabLayout.post { refreshTabStyles() }
    }

    fun setupViewPager() {
        getBinding().viewPager.adapter = pagerAdapter
        // With three pages, this keeps both non-visible pages alive, so their adapters and
        // settingView stay in place.
        getBinding().viewPager.offscreenPageLimit = 2
        getBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = this@KeyboardManageFragment.onPageSelected(position)
        })
    }

    private fun onPageSelected(position: Int) {
        updateHeader(position)
    }

    /** Update logo icon and subtitle to match the selected page. */
    fun updateHeader(position: Int) {
        // Position 0 uses the reply logo and 1 the polish logo. Any other position, including 2,
        // uses the manager logo.
        getBinding().ivLogo.setImageResource(
            when (position) {
                0    -> R.mipmap.img_home_keyboard_reply_logo
                1    -> R.mipmap.img_home_keyboard_polish_logo
                else -> R.mipmap.img_home_keyboard_manager_logo
            }
        )
        getBinding().tvSubtitle.setText(
            if (position == 2) R.string.keyboard_manage_subtitle_setting
            else               R.string.keyboard_manage_subtitle_persona
        )
        updateSubtitleColor(position)
    }

    /** Update subtitle text color based on page + edit state. */
    fun updateSubtitleColor(position: Int = getBinding().viewPager.currentItem) {
        // The highlight color is used only on the two scene pages while editing. The settings page
        // keeps the normal color even in edit mode.
        val isPersona = position == 0 || position == 1
        getBinding().tvSubtitle.setTextColor(
            Color.parseColor(if (editing && isPersona) "#746FFD" else "#666F88")
        )
    }

    // ─── Edit mode ───────────────────────────────────────────────────────────

    private fun enterEditModeFromReply()  = enterEditMode()
    private fun enterEditModeFromPolish() = enterEditMode()

    fun enterEditMode() {
        // The guard makes repeated long presses harmless: adapters are switched and the button
        // shown only once.
        if (editing) return
        editing = true
        updateSubtitleColor()
        replyAdapter.setEditing(true)
        polishAdapter.setEditing(true)
        getBinding().btnDone.visibility = View.VISIBLE
    }

    fun exitEditMode() {
        if (!editing) return
        editing = false
        updateSubtitleColor()
        // Both adapters' current items are saved before the lists are rebuilt, so the reload below
        // reads back what was just stored.
        ReplyScenesUsedData.saveUsedItems(replyAdapter.getItems())
        ScenesData.saveFavoriteScenes(polishAdapter.getItems())
        replyAdapter.setEditing(false)
        polishAdapter.setEditing(false)
        getBinding().btnDone.visibility = View.GONE
        // Refresh lists from actual data.
        replyItems.clear()
        replyItems.addAll(ReplyScenesUsedData.buildUsedItems())
        polishItems.clear()
        polishItems.addAll(ScenesData.polishSceneSelection())
    }

    // ─── Tab switch shortcuts ─────────────────────────────────────────────────

    private fun navigateToReplyTab()  = navigateToSubTab(0)
    private fun showMinReplyToast()   = PridadorToaster.showToastText(getString(R.string.keyboard_manage_min_reply_toast))

    private fun navigateToPolishTab() = navigateToSubTab(1)
    private fun showMinPolishToast()  = PridadorToaster.showToastText(getString(R.string.keyboard_manage_min_polish_toast))

    /**
     * Does nothing when the fragment is detached or its activity is not a MainContainerActivity.
     */
    fun navigateToSubTab(index: Int) {
        (activity as? MainContainerActivity)?.selectPersonaSubTab(index)
    }

    // ─── Done btn + AppBar scroll ────────────────────────────────────────────

    private fun onDoneClick(@Suppress("UNUSED_PARAMETER") v: View) = exitEditMode()

    /**
     * Smoothly shift [btnDone] up and fade [ivLogo] as the AppBar collapses.
     * Progress is derived from the scroll offset relative to totalScrollRange.
     */
    private fun onAppBarOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        val range    = appBar.totalScrollRange
        // verticalOffset runs from 0 when expanded to -range when collapsed. For example, with
        // range 200 and offset -100, progress is 0.5, so the button moves up by half of 21 dp and
        // the logo is at alpha 0.5. A range of 0 gives progress 0 instead of a division by zero.
        val progress = if (range > 0) (-verticalOffset.toFloat() / range).coerceIn(0f, 1f) else 0f

        getBinding().btnDone.translationY = -progress * dp2px(21)
        // Fade the logo out as the app bar collapses.
        getBinding().ivLogo.alpha         = 1f - progress
    }

    // ─── Tabs helpers ────────────────────────────────────────────────────────

    private fun bindTabView(
        inflater: LayoutInflater,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Inflated with attachToRoot false because setCustomView attaches the root to the tab
        // itself.
        TabPersonaSubBinding.inflate(inflater, getBinding().tabLayout, false).apply {
            tvSubTab.text = tabTitles[position]
            tab.setCustomView(root)
        }
    }

    private fun onTabSelectionChanged(tab: TabLayout.Tab, selected: Boolean) {
        styleTab(tab, selected)
    }

    private fun refreshTabStyles() {
        val sel = getBinding().tabLayout.selectedTabPosition
        for (i in 0 until getBinding().tabLayout.tabCount) {
            getBinding().tabLayout.getTabAt(i)?.let { styleTab(it, i == sel) }
        }
    }

    fun styleTab(tab: TabLayout.Tab, selected: Boolean) {
        // Tabs without a custom view are skipped. Binding reuses the view inflated in bindTabView.
        val v = tab.customView ?: return
        with(TabPersonaSubBinding.bind(v)) {
            if (selected) {
                tvSubTab.setTextColor(Color.parseColor("#2A304D"))
                tvSubTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                tvSubTab.setTypeface(Typeface.DEFAULT_BOLD)
                subTabIndicator.visibility = View.VISIBLE
            } else {
                tvSubTab.setTextColor(Color.parseColor("#802A304D")) // 50% alpha
                tvSubTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                tvSubTab.setTypeface(Typeface.DEFAULT)
                subTabIndicator.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The order must match the pager pages: reply, polish, then settings.
     */
    private fun buildTabTitles() = listOf(
        getString(R.string.persona_tab_reply),
        getString(R.string.persona_tab_polish),
        getString(R.string.keyboard_manage_tab_setting)
    )
}
