package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pridador.smartkeyboard.databinding.ItemRomanticLuckDimensionBinding
import com.pridador.smartkeyboard.databinding.ViewRomanticLuckCardBinding
import com.pridador.smartkeyboard.entity.LoveFortuneReportItem
import com.pridador.smartkeyboard.utils.RomanticLuckData

/**
 * The love fortune card (home and detail page): total score on the arc, one bar per dimension and
 * the day's tip, from [RomanticLuckData]'s dashboard item.
 */
class RomanticLuckCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewRomanticLuckCardBinding.inflate(LayoutInflater.from(context), this, true)

    /** Shows the cached fortune, and fetches today's when the cache is missing or old ([onFetched] after the fetch). */
    fun refresh(onFetched: () -> Unit = {}) {
        // The cache is shown first, so the card is filled before any fetch. Without a cache, texts
        // are empty and scores read "--".
        bind(RomanticLuckData.getCache()?.dashboard)
        if (!RomanticLuckData.isFresh()) {
            // The callback reads the cache again and binds whatever the refresh stored there;
            // onFetched runs after that bind.
            RomanticLuckData.refresh { bind(RomanticLuckData.getCache()?.dashboard); onFetched() }
        }
    }

    private fun bind(dashboard: LoveFortuneReportItem?) {
        binding.tvTitle.text = dashboard?.title?.content.orEmpty()
        binding.tvTotalScore.text = dashboard?.total_score?.toString() ?: "--"
        binding.arcProgress.progress = dashboard?.total_score ?: 0
        binding.tvDesc.text = dashboard?.content?.content.orEmpty()
        // Old rows are removed first, so repeated binds do not stack dimensions.
        binding.dimensionsContainer.removeAllViews()
        dashboard?.dimensions.orEmpty().forEach { dimension ->
            val item = ItemRomanticLuckDimensionBinding.inflate(LayoutInflater.from(context), binding.dimensionsContainer, true)
            item.tvDimensionLabel.text = dimension.label.orEmpty()
            item.tvDimensionScore.text = dimension.score?.toString() ?: "--"
            item.dimensionProgress.progress = dimension.score ?: 0
        }
    }
}
