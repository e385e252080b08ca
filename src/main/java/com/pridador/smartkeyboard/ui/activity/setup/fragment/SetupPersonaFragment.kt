/*
 * Shows the scene list as three horizontal rows that scroll together and drift slowly on their own
 * until the user touches them. Tapping an item toggles its selection, up to ten items. The start
 * button saves the cached scenes with the selected ones first and then finishes setup.
 * refreshScenes pulls the current list from ScenesData on view creation, on resume and on matching
 * refresh events, and rebuilds the rows only when the list or the scene key changes. sceneItems
 * and selectedIds are shared by all three row adapters.
 */
package com.pridador.smartkeyboard.ui.activity.setup.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.FragmentSetupPersonaBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.activity.setup.SetupInfoActivity
import com.pridador.smartkeyboard.ui.activity.setup.adapter.PersonaAdapter
import com.pridador.smartkeyboard.ui.activity.setup.adapter.PersonaItemDecoration
import com.pridador.smartkeyboard.ui.viewmodel.SetupPersonaViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.ScenesData
import com.tools.base.BaseFragment
import com.tools.base.ext.dp
import kotlinx.coroutines.launch

/**
 * 初始化引导中的 Persona/Scene 选择页（多选）。
 *
 * 选中状态只保存在 Fragment 内存里，当前场景标识变化时清空；
 * 点击开始使用时，将最终选中的 Scene 按原顺序置顶写入 [ScenesData] 缓存。
 */
class SetupPersonaFragment : BaseFragment<FragmentSetupPersonaBinding, SetupPersonaViewModel>() {

    /**
     * Holds the scenes that have a non-empty id, one per id. Row n gets the items whose index
     * modulo 3 equals n.
     */
    val sceneItems = mutableListOf<KeyboardV3SceneListItem>()
    /**
     * The same set instance goes to every PersonaAdapter, so changing it here and calling
     * refreshSelection updates every row without new adapters.
     */
    val selectedIds = mutableSetOf<String>()
    /**
     * Holds one adapter per row. When it is non-empty, the rows exist, and refreshScenes rebuilds
     * them.
     */
    val adapters = mutableListOf<PersonaAdapter>()

    /**
     * Is true while dx is being forwarded to the other rows, so their own onScrolled calls don't
     * forward it back and loop.
     */
    var isSyncingScroll = false
    /**
     * Is true while the runnable is scheduled. start and stop check it so the runnable is never
     * posted twice.
     */
    var isAutoScrolling = false
    /**
     * Stays true from ACTION_DOWN until UP or CANCEL, and keeps auto scroll from restarting under
     * the finger.
     */
    var isUserTouching = false
        private set

    // 记录上一次看到的场景标识，用于检测场景变化
    private var lastSceneId: String? = null

    // 自动滚动任务
    private val autoScrollRunnable = object : Runnable {
        // Moves only the first row, one pixel per animation frame. Its scroll listener copies the
        // same dx to the other two rows. The runnable reposts itself until isAutoScrolling is
        // cleared.
        override fun run() {
            if (!isAutoScrolling) return

            val targetRecyclerView = getRecyclerViews().firstOrNull() ?: return
            targetRecyclerView.scrollBy(1, 0)
            targetRecyclerView.postOnAnimation(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setup_persona
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitleGradient.setGradientColors(Color.parseColor("#5872FF"), Color.parseColor("#746FFD"))
        // The fragment instance can outlive its view, so selection starts empty each time the view
        // is built.
        selectedIds.clear()
        // adapters is empty here, so refreshScenes only loads data, and setupAdapters on the next
        // line builds the rows.
        refreshScenes(refreshIfEmpty = true)
        setupAdapters()
        setupScrollListeners()
        setupTouchListeners()

        binding.btnStart.setOnClickListener { confirmSelection() }
    }

    override fun getToolbarTitleRes(): Int? = null
    override fun onViewReady() {}
    override fun initData() {}
    override fun showError(message: String) {}

    /**
     * The list order sets the row index: top is 0, middle is 1, bottom is 2. The first row drives
     * auto scroll.
     */
    private fun getRecyclerViews(): List<RecyclerView> {
        return listOf(binding.rvPersonaTop, binding.rvPersonaMiddle, binding.rvPersonaBottom)
    }

    private fun setupTouchListeners() {
        getRecyclerViews().forEach { rv ->
            rv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(
                    rv: RecyclerView,
                    e: MotionEvent
                ): Boolean {
                    // Always returns false, so the RecyclerView still handles the drag itself.
                    // This listener only observes.
                    when (e.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            isUserTouching = true
                            stopAutoScroll()
                            // Halts flings in the other rows so that they don't keep moving while
                            // this row is dragged.
                            getRecyclerViews().filter { it !== rv }
                                .forEach { it.stopScroll() }
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            isUserTouching = false
                            // If any row is still flinging, onScrollStateChanged restarts auto
                            // scroll once every row is idle.
                            if (getRecyclerViews().all { it.scrollState == RecyclerView.SCROLL_STATE_IDLE }) {
                                startAutoScroll()
                            }
                        }
                    }
                    return false
                }
            })
        }
    }

    private fun setupAdapters() {
        adapters.clear()

        // All three rows share one view pool, so item views can be reused across rows.
        val sharedRecyclerViewPool = RecyclerView.RecycledViewPool()
        // 第二排错开的初始偏移量
        val fixedOffsetPx = 45f.dp().toInt()

        getRecyclerViews().forEachIndexed { index, recyclerView ->
            val sublist = sceneItems.filterIndexed { i, _ -> i % 3 == index }

            val adapter = PersonaAdapter(
                sublist,
                selectedIds
            ) { item -> togglePersonaSelection(item) }

            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            adapters.add(adapter)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            // Rows are rebuilt on the same views, so this check keeps decorations from stacking
            // up.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(PersonaItemDecoration())
            }

            recyclerView.setRecycledViewPool(sharedRecyclerViewPool)
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)

            if (sublist.isNotEmpty()) {
                // Only the middle row starts shifted by 45dp, which staggers it against the
                // others.
                val offset = if (index == 1) fixedOffsetPx else 0
                layoutManager.scrollToPositionWithOffset(adapter.getStartPosition(), offset)
            }
        }
    }

    private fun setupScrollListeners() {
        getRecyclerViews().forEach { source ->
            source.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Skips vertical-only events and events caused by forwarding.
                    if (dx == 0 || isSyncingScroll) return
                    isSyncingScroll = true
                    try {
                        getRecyclerViews()
                            .filter { it !== recyclerView }
                            .forEach { it.scrollBy(dx, 0) }
                    } finally {
                        // Runs in finally so the flag is reset even if a forwarded scroll throws.
                        isSyncingScroll = false
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Resumes drifting once scrolling settles with no finger down, and only when
                    // all three rows are idle.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isUserTouching) {
                        if (getRecyclerViews().all { it.scrollState == RecyclerView.SCROLL_STATE_IDLE }) {
                            startAutoScroll()
                        }
                    }
                }
            })
        }
    }

    private fun startAutoScroll() {
        // With no items there is nothing to drift.
        if (isAutoScrolling || sceneItems.isEmpty()) return
        isAutoScrolling = true
        // Posted on the same view that stopAutoScroll removes it from.
        getRecyclerViews().first().postOnAnimation(autoScrollRunnable)
    }

    private fun stopAutoScroll() {
        if (!isAutoScrolling) return
        isAutoScrolling = false
        getRecyclerViews().first().removeCallbacks(autoScrollRunnable)
    }

    override fun onDestroyView() {
        stopAutoScroll()
        // Emptying the list stops refreshScenes from rebuilding rows on a destroyed view. initView
        // rebuilds them.
        adapters.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        stopAutoScroll()
    }

    override fun onResume() {
        super.onResume()
        // Triggers a reload if the cache is still empty when the page comes back.
        refreshScenes(refreshIfEmpty = true)
        if (!isUserTouching) startAutoScroll()
    }

    override fun createObserver() {
        // 监听 Scene 刷新事件，当前场景刷新时同步列表
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ScenesData.refreshEvents.collect { event ->
                    if (event.key != ScenesData.currentSceneKey) return@collect
                    when (event.state) {
                        // A refresh in progress also syncs the list, and refreshScenes returns
                        // early if nothing changed. FAILED keeps the current rows.
                        ScenesData.RefreshState.REFRESHING,
                        ScenesData.RefreshState.SUCCESS -> {
                            refreshScenes()
                        }

                        ScenesData.RefreshState.FAILED -> Unit
                    }
                }
            }
        }
    }

    private fun refreshScenes(refreshIfEmpty: Boolean = false) {
        val latestSceneKey = ScenesData.currentSceneKey
        // On the first call lastSceneId is null, so that call never counts as a scene change.
        val sceneChanged = lastSceneId != null && lastSceneId != latestSceneKey
        lastSceneId = latestSceneKey

        // Drops items with a null or empty id and keeps the first of any duplicates.
        val latestItems = ScenesData.currentScenes.filter { !it.id.isNullOrEmpty() }.distinctBy { it.id }

        // Compares element by element with equals. If the list is unchanged and the key is the
        // same, nothing is rebuilt, and a reload is requested only when the list is empty.
        if (latestItems == sceneItems && !sceneChanged) {
            if (latestItems.isEmpty() && refreshIfEmpty) {
                ScenesData.reload()
            }
            return
        }

        // Stops drifting before the data is swapped. It is restarted below if the fragment is
        // resumed.
        stopAutoScroll()
        sceneItems.clear()
        sceneItems.addAll(latestItems)

        if (sceneChanged) {
            // 场景标识变化时，清空原有选中状态，避免残留旧场景的选中
            selectedIds.clear()
        } else {
            // 场景未变化：清理已不存在于当前列表中的选中项
            val latestIds = sceneItems.mapNotNull { it.id }.toSet()
            selectedIds.retainAll(latestIds)
        }

        // Rebuilds only rows that already exist. During initView, setupAdapters runs right after
        // this.
        if (adapters.isNotEmpty()) {
            setupAdapters()
        }

        // Returns before starting auto scroll, which would do nothing with an empty list.
        if (sceneItems.isEmpty() && refreshIfEmpty) {
            ScenesData.reload()
            return
        }

        // During initView the fragment is not yet resumed, so onResume starts the drift instead.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !isUserTouching) {
            startAutoScroll()
        }
    }

    fun togglePersonaSelection(item: KeyboardV3SceneListItem) {
        val sceneId = item.id ?: return
        when {
            selectedIds.contains(sceneId) -> selectedIds.remove(sceneId)
            // Deselecting is always allowed. With ten selected, an eleventh tap only shows the
            // toast.
            selectedIds.size >= 10 -> {
                val message = getString(R.string.setup_persona_max_select_toast, 10)
                PridadorToaster.showToastText(message)
                return
            }
            else -> selectedIds.add(sceneId)
        }
        // Every row is refreshed because the set is shared.
        adapters.forEach { it.refreshSelection() }
    }

    /**
     * 点击「开始使用」：将最终选中的 Scene 按原顺序置顶写入缓存，再完成初始化设置。
     */
    fun confirmSelection() {
        if (selectedIds.isEmpty()) {
            PridadorToaster.showToastText(getString(R.string.setup_persona_min_select_toast))
            return
        }
        // 重排顺序：选中的按原顺序置顶，未选中的保持原顺序
        val scenes = ScenesData.scenes
        val selected = scenes.filter { it.id != null && selectedIds.contains(it.id) }
        val unselected = scenes.filterNot { it.id != null && selectedIds.contains(it.id) }
        ScenesData.saveScenes(selected + unselected)
        MMKvUtils.putBoolean("SetScenes", true)
        // Scene names are joined with commas in the new saved order, and scenes with no name are
        // skipped.
        val nameX = selected.mapNotNull { it.name }.joinToString(",")
        ReportManager.reportEvent("click_select_persona", mapOf(
            "persona_name" to nameX
        ))

        (activity as? SetupInfoActivity)?.finishSetup()
    }

    companion object
}
