/*
 * Shows cached romantic luck report entries as a vertical list of markdown cards, and some cards
 * carry a copy button. populateMarkdownList reads RomanticLuckData's cache, rebuilds the container
 * from scratch and binds each entry through bindMarkdownItem, which renders it with one lazily
 * created Markwon instance. The list is filled once on creation and again each time
 * romanticLuckCard invokes the callback handed to it, so it shows the cache as it is at that
 * moment. Both the back button and system back just finish the activity.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ClipboardUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ActivityRomanticLuckDetailBinding
import com.pridador.smartkeyboard.databinding.ItemRomanticLuckMarkdownBinding
import com.pridador.smartkeyboard.entity.LoveFortuneReportItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.ui.viewmodel.RomanticLuckDetailViewModel
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.RomanticLuckData
import com.tools.base.BaseActivity
import com.tools.base.ext.dp
import io.noties.markwon.Markwon

/**
 *  浪漫运势详情页，展示缓存中的 markdown 列表内容。
 */
class RomanticLuckDetailActivity : BaseActivity<ActivityRomanticLuckDetailBinding, RomanticLuckDetailViewModel>() {

    /**
     * markdown 渲染器。
     */
    private val markdownRenderer by lazy {
        // Created on first use and then reused for every item and every rebuild.
        Markwon.create(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_romantic_luck_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding().btnBack.setOnClickListener {
            finish()
        }
        // This callback is always enabled, so system back finishes the page just as btnBack does.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        // Hands the rebuild to the card as a callback, then fills the list once right away.
        binding().romanticLuckCard.refresh(::populateMarkdownList)
        populateMarkdownList()
    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    override fun statusBarColor(): Int? {
        return null
    }

    override fun useImmersiveStatusBar(): Boolean {
        return true
    }

    /**
     * 将缓存中的 markdown 列表逐条展示到页面。
     */
    private fun populateMarkdownList() {
        // A missing cache or a null list gives an empty list, so the container stays empty after
        // it is cleared.
        val markdownItems = RomanticLuckData.getCache()?.markdownList.orEmpty()
        // Clearing first makes each call a full rebuild instead of adding duplicate cards.
        binding().markdownContainer.removeAllViews()
        markdownItems.forEachIndexed { index, item ->
            val itemBinding = ItemRomanticLuckMarkdownBinding.inflate(
                LayoutInflater.from(this),
                binding().markdownContainer,
                false
            )
            // Inflating with the parent but without attaching yields LinearLayout params whose
            // margin can be set before addView; the cast relies on the container being a
            // LinearLayout.
            val layoutParams = itemBinding.root.layoutParams as LinearLayout.LayoutParams
            // The first card sits flush at the top, and each later card is 12dp below the one
            // before it.
            layoutParams.topMargin = if (index == 0) 0 else 12f.dp.toInt()
            bindMarkdownItem(itemBinding, item)
            binding().markdownContainer.addView(itemBinding.root)
        }
    }

    /**
     * 渲染单条 markdown 内容，并按 copy 字段控制复制按钮。
     */
    private fun bindMarkdownItem(itemBinding: ItemRomanticLuckMarkdownBinding, item: LoveFortuneReportItem) {
        markdownRenderer.setMarkdown(itemBinding.tvMarkdown, item.content?.content.orEmpty())
        // Only an explicit true shows the button; false or null hides it.
        if (item.copy == true) {
            itemBinding.ivCopy.visibility = View.VISIBLE
            // Reserves 35dp on the right so the text does not run under the copy icon; the else
            // branch sets this back to 0 because item views could otherwise keep an earlier value.
            itemBinding.tvMarkdown.setPadding(
                itemBinding.tvMarkdown.paddingLeft,
                itemBinding.tvMarkdown.paddingTop,
                35f.dp.toInt(),
                itemBinding.tvMarkdown.paddingBottom
            )
            itemBinding.ivCopy.setOnClickListener {
                // Copies copy_content rather than the rendered markdown; a null value copies an
                // empty string.
                ClipboardUtils.copyText(item.copy_content.orEmpty())
                ReportManager.report("click_today_love_copy")
                PridadorToaster.showToastText("已复制")
            }
        } else {
            itemBinding.ivCopy.visibility = View.GONE
            itemBinding.tvMarkdown.setPadding(
                itemBinding.tvMarkdown.paddingLeft,
                itemBinding.tvMarkdown.paddingTop,
                0,
                itemBinding.tvMarkdown.paddingBottom
            )
        }
    }

}
