/*
 * Hosts a two-page upload screen: a ViewPager2 with swiping turned off shows an upload fragment
 * and a history fragment, and a TabLayout linked to it by TabLayoutMediator gives each tab an
 * inflated custom view. The tab bindings are collected in tabBindings in the order the mediator
 * creates tabs, so a tab's position is also its index in that list. Tab selection changes go from
 * the tab listener into applyTabSelection, which restyles only that tab's indicator and title.
 * Selecting the history tab also reports an exposure event.
 */
package com.pridador.smartkeyboard.ui.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityUploadMemeBinding
import com.pridador.smartkeyboard.databinding.TabUploadMemeCustomviewBinding
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.fragment.UploadMemeFrag
import com.pridador.smartkeyboard.ui.fragment.UploadMemeHistoryFrag
import com.pridador.smartkeyboard.ui.viewmodel.UploadMemeViewModel
import com.tools.base.BaseActivity

/**
 * 上传表情包Activity
 */
class UploadMemeActivity : BaseActivity<ActivityUploadMemeBinding, UploadMemeViewModel>() {

    /**
     * 初始化视图
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 设置ViewPager2适配器
        binding.viewPager.adapter = UploadMemePagerAdapter(this)
        // Pages change only through tab taps, so the tab listener is the single path that restyles
        // tabs.
        binding.viewPager.isUserInputEnabled = false // 禁用滑动切换

        // 初始化所有tab自定义View
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            setupTab(tab, position)
        }.attach()

        // 监听tab切换
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // tab.position indexes tabBindings directly, which relies on setupTab having added
                // exactly one binding per tab in position order during attach().
                applyTabSelection(tabBindings[tab.position], true)

                // 历史记录tab曝光日志
                if (tab.position == 1) {
                    // Position 1 is the history page, following the order of tabTitles and
                    // fragments. The event fires each time that tab becomes selected, not on
                    // reselection.
                    ReportManager.reportEvent("home_expression_history")
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                applyTabSelection(tabBindings[tab.position], false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    val tabTitles = listOf("上传表情包", "历史记录")
    /**
     * Both lists are indexed by page position and must keep the same order and length:
     * getItemCount uses tabTitles.size, while createFragment reads from fragments.
     */
    val fragments = listOf(UploadMemeFrag(), UploadMemeHistoryFrag())
    
    // tab自定义View绑定列表
    val tabBindings = mutableListOf<TabUploadMemeCustomviewBinding>()

    /**
     * 获取布局资源id
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_upload_meme
    }
    /**
     * xml根部件id
     */
    override fun rootViewId(): Int? {
        return null
    }

    override fun initObserve() {}
    override fun initData() {}

    /**
     * ViewPager2适配器
     */
    inner class UploadMemePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = tabTitles.size

        override fun createFragment(position: Int): Fragment = fragments[position]
    }

    /**
     * 初始化tab自定义View
     */
    private fun setupTab(tab: TabLayout.Tab, position: Int) {
        // attachToParent is false because setCustomView below attaches the root to the tab.
        val binding = TabUploadMemeCustomviewBinding.inflate(layoutInflater, tab.view, false)
        tab.setCustomView(binding.root)
        // Appending here, in the order the mediator calls setupTab, keeps tabBindings aligned with
        // tab positions. The first tab is styled as selected up front because the selection
        // listener is only added after attach().
        tabBindings.add(binding)
        binding.tabTitle.text = tabTitles[position]

        // 设置初始状态
        applyTabSelection(binding, position == 0)
    }

    /**
     * 更新tab标题样式
     */
    fun applyTabSelection(tabCustomviewBinding: TabUploadMemeCustomviewBinding, isSelected: Boolean) {
        // Selected tabs get a visible indicator and an opaque black 18sp title. Unselected tabs
        // get an INVISIBLE indicator, which still keeps its space, and a half-transparent black
        // 16sp title.
        if (isSelected) {
            tabCustomviewBinding.tabIndicator.visibility = View.VISIBLE
            tabCustomviewBinding.tabTitle.setTextColor(Color.parseColor("#000000"))
            tabCustomviewBinding.tabTitle.textSize = 18f
        } else {
            tabCustomviewBinding.tabIndicator.visibility = View.INVISIBLE
            tabCustomviewBinding.tabTitle.setTextColor(Color.parseColor("#80000000"))
            tabCustomviewBinding.tabTitle.textSize = 16f
        }
    }
}
