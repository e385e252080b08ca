/*
 * Shows one subscription price card per SkuBean in a RecyclerView and reports taps to a listener.
 * Each bind picks one Sku from the bean, styles the card by selection and by the countdown state
 * from SkuSplashSubscribeManager, then fills in the name, subtitle, price, struck-through original
 * price and discount. A one-second ticker on the main looper runs only while the adapter is
 * attached. It rebinds counting cards with a payload, so only the card frame and countdown text
 * are refreshed. highlightSku leaves a pending Sku that the next price bind of a matching card
 * consumes, animating from the original price to the final one.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemSplashPayViewBinding
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.entity.SkuSplashSubscribeInfo
import com.pridador.smartkeyboard.ui.activity.home.subscribe.SkuSplashSubscribeManager
import com.pridador.smartkeyboard.utils.fitTextsAndRelayout
import com.pridador.smartkeyboard.utils.priceLabel
import com.pridador.smartkeyboard.utils.originalFen
import com.pridador.smartkeyboard.utils.priceText
import com.pridador.smartkeyboard.utils.getCurrencySymbol
import com.pridador.smartkeyboard.utils.getLocalizedString
import com.pridador.smartkeyboard.utils.yuanPrice
import com.pridador.smartkeyboard.utils.memberYuanPrice
import com.pridador.smartkeyboard.utils.isDayPrice
import com.pridador.smartkeyboard.utils.skuName
import com.pridador.smartkeyboard.utils.fallbackName
import com.pridador.smartkeyboard.utils.getSubtitle
import com.pridador.smartkeyboard.utils.roundPrice
import com.tools.base.BaseViewHolderWithBinding
import com.tools.base.ext.dp
import com.tools.base.ext.fenToYuan
import app.model.Sku
import java.util.Locale
import kotlin.math.roundToInt
import java.math.RoundingMode

/**
 * Card width, selection, countdown positions, pending highlight and parsed style colors live here
 * and are read on every bind.
 */
class SplashPayItemAdapter(
    private val context: Context,
    private val listener: OnPayItemListener?,
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemSplashPayViewBinding>>() {

    interface OnPayItemListener {
        /**
         * isCoincide is true when the tapped card was already selected and false when the tap
         * moved the selection to it.
         */
        fun onPayItemClick(isCoincide: Boolean, skuBean: SkuBean)
    }

    /**
     * Starts at 0 and is not reset or clamped by setSkus, so it can point past a shorter list;
     * getSkuForChannel guards this with getOrNull.
     */
    private var selectedIndex = 0
    /**
     * Two cards plus one gap fit in the screen width minus 40dp; e.g. 1080px at density 3 gives
     * (1080 - 120 - 54) / 2 = 453px.
     */
    private val cardWidth: Int = (ScreenUtils.getScreenWidth() - 40.dp - cardGap) / 2
    private var skus: MutableList<SkuBean> = mutableListOf()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; the ticker does
     * nothing while it is false.
     */
    private var attached = false
    /**
     * Positions whose countdown was active at the last check; besides driving the ticker, a
     * non-empty set stops a plain selected card from taking the primary text color.
     */
    private var countdownPositions: Set<Int> = emptySet()
    /**
     * These four stay null when applyStyle has not run or a value failed to parse, and bindCard
     * then falls back to drawable resources and built-in colors.
     */
    private var gradientColors: IntArray? = null
    private var normalBorderColor: Int? = null
    private var selectedTextColor: Int? = null
    private var subtitleBgColor: Int? = null
    /**
     * Set by highlightSku and cleared by bindPrice when a matching card is bound, so the price
     * animation plays at most once per highlight.
     */
    private var pendingSku: Sku? = null

    companion object {
        /**
         * Partial-bind payloads: the countdown one reruns bindCard only, the price one reruns
         * bindPrice only.
         */
        private const val PAYLOAD_COUNTDOWN = "payload_countdown"
        private const val PAYLOAD_PRICE_ANIMATION = "payload_price_animation"
        private val cardGap = 18.dp
        private val CARD_HEIGHT = 168.dp
        // OUTER_HEIGHT 用于无倒计时的卡片，SELECTED_OUTER_HEIGHT 用于有倒计时的卡片
        private val OUTER_HEIGHT = 172.dp
        /**
         * 24dp taller than OUTER_HEIGHT.
         */
        private val SELECTED_OUTER_HEIGHT = 196.dp
        /**
         * Equals OUTER_HEIGHT minus twice INSET (172 - 8); bindCard also makes the inner card
         * twice INSET narrower and gives it an INSET bottom margin.
         */
        private val INNER_HEIGHT = 164.dp
        private val INSET = 4.dp
        private val ACCENT_COLOR = Color.parseColor("#F73978")
        private val TEXT_COLOR = Color.parseColor("#2A304D")
        private val MUTED_TEXT_COLOR = Color.parseColor("#999999")
        private val LIGHT_BG_COLOR = Color.parseColor("#F8F7FF")
        private val WHITE_COLOR = Color.parseColor("#FFFFFF")
        private val SUBTLE_BG_COLOR = Color.parseColor("#F8F8F8")
    }


    /**
     * Takes the first non-null of the four channel skus in this order; with none, both bind paths
     * return without touching the view.
     */
    private fun resolveSku(skuBean: SkuBean): Sku? =
        skuBean.huaweiSku
            ?: skuBean.honorSku
            ?: skuBean.aliSku
            ?: skuBean.wxSku

    /**
     * An explicit price label wins; otherwise the label is built from the original price minus the
     * member or regular price, and null means no label.
     */
    private fun buildDiscountText(sku: Sku): String? {
        if (!TextUtils.isEmpty(sku.priceLabel())) return sku.priceLabel()
        val originPrice = sku.originalFen().fenToYuan.toDoubleOrNull() ?: 0.0
        val yuan = (if (sku.isMember()) sku.memberYuanPrice() else sku.yuanPrice())
            .toDoubleOrNull() ?: 0.0
        // The saving, rounded to cents (19.9 - 9.9 is 10), is cut to whole units, so a saving of 0.9 becomes 0 and no discount label is
        // shown; a price that fails to parse counts as 0.
        val saveAmount = (originPrice - yuan).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toInt()
        if (saveAmount <= 0) return null
        return "${getLocalizedString(R.string.splash_save)} ${getCurrencySymbol()}$saveAmount"
    }

    /**
     * NO_POSITION (-1) occurs while the holder is being removed. A new selection refreshes every
     * card, because the old and new cards both change style, and the listener then gets false. A
     * second tap on the selected card reports true.
     */
    private fun onItemClick(holder: BaseViewHolderWithBinding<ItemSplashPayViewBinding>, view: View) {
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == -1) return
        if (selectedIndex != adapterPosition) {
            selectedIndex = adapterPosition
            notifyDataSetChanged()
            listener?.onPayItemClick(false, skus[selectedIndex])
        } else {
            listener?.onPayItemClick(true, skus[selectedIndex])
        }
    }

    /**
     * Returns the adapter's own backing list, not a copy.
     */
    fun getSkus() = skus

    // 支付渠道：0 微信、1 支付宝、5 华为、7 荣耀
    fun getSkuForChannel(payChannel: Int): Sku? {
        // Reads the currently selected bean and returns null when the index is outside the list.
        val item = skus.getOrNull(selectedIndex)
        return when (payChannel) {
            0 -> item?.wxSku
            5 -> item?.huaweiSku
            7 -> item?.honorSku
            1 -> item?.aliSku
            else -> null
        }
    }

    override fun getItemCount() = skus.size

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemSplashPayViewBinding>, position: Int) {
        // Only this resolved Sku feeds the card; the other channel skus of the bean are used only
        // for matching in matchesSku.
        val sku = resolveSku(skus[position]) ?: return
        val isSelected = selectedIndex == position

        // 设置卡片宽度和右侧间距
        val lp = holder.itemView.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.width = cardWidth
            // The last card gets no trailing gap, so gaps appear only between cards.
            lp.marginEnd = if (position == skus.size - 1) 0 else cardGap
            holder.itemView.layoutParams = lp
        }

        val b = holder.binding
        // Frame and colors are set before the texts; bindCard also sets tvPrice's color, which
        // bindPrice then fills.
        bindCard(b, sku, isSelected)

        // 标题：会员 SKU 优先用 skuName，其次用 SKU 名称，最后用 fallbackName
        b.tvName.text = when {
            sku.isMember() && !TextUtils.isEmpty(sku.skuName()) -> sku.skuName()
            !TextUtils.isEmpty(sku.name) -> sku.name
            else -> sku.fallbackName()
        }

        // 副标题
        val subtitle = sku.getSubtitle()
        if (!TextUtils.isEmpty(subtitle)) {
            b.flSubtitle.visibility = View.VISIBLE
            b.tvSubtitle.text = subtitle
        } else {
            // INVISIBLE rather than GONE keeps the subtitle's space, so prices stay aligned across
            // cards with and without a subtitle.
            b.flSubtitle.visibility = View.INVISIBLE
        }

        // 货币符号
        b.tvYuan.text = getCurrencySymbol()
        b.tvDayUnit.text = "/天"

        // 价格：自定义文案 / 日均价 / 普通价格
        bindPrice(b, sku, skus[position])

        // 原价（删除线）
        if (sku.originalFen() != 0L) {
            b.tvOrigin.visibility = View.VISIBLE
            // OR-ing in the strike flag keeps any other paint flags already on the view.
            b.tvOrigin.paintFlags = b.tvOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            b.tvOrigin.text =
                "${getLocalizedString(R.string.splash_origin_price)}${getCurrencySymbol()}${sku.originalFen().fenToYuan}"
        } else {
            // INVISIBLE keeps the row height when there is no original price, i.e. when
            // originalFen is 0.
            b.tvOrigin.visibility = View.INVISIBLE
        }

        // 优惠
        val discountText = buildDiscountText(sku)
        // Only the first card can show a discount, even if later cards have a saving.
        if (position == 0 && !discountText.isNullOrEmpty()) {
            b.llDiscount.visibility = View.VISIBLE
            b.tvDiscount.text = discountText
        } else {
            b.llDiscount.visibility = View.GONE
        }

        // The listener reads the holder's position at click time, not the bound position, so it
        // stays right after items move.
        holder.itemView.setOnClickListener { onItemClick(holder, it) }
    }

    /**
     * RecyclerView may merge payloads, so both flags can arrive together; each present flag reruns
     * only its part, and any other payload list falls through to a full bind.
     */
    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemSplashPayViewBinding>,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val shouldBindAll = payloads.contains(PAYLOAD_COUNTDOWN)
        var handled = shouldBindAll
        if (shouldBindAll) {
            resolveSku(skus[position])?.let { sku ->
                bindCard(holder.binding, sku, selectedIndex == position)
            }
        }
        if (payloads.contains(PAYLOAD_PRICE_ANIMATION)) {
            resolveSku(skus[position])?.let { sku ->
                bindPrice(holder.binding, sku, skus[position])
            }
            handled = true
        }
        if (handled) return
        // The base implementation ignores payloads and calls the two-argument onBindViewHolder,
        // which rebinds everything.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemSplashPayViewBinding> {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ItemSplashPayViewBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    /**
     * Finds the bean by SkuBean equality and, unlike a tap, does not call the listener; an unknown
     * bean or the current selection changes nothing.
     */
    fun setSelectedSku(skuBean: SkuBean) {
        val index = skus.indexOf(skuBean)
        if (index == -1 || selectedIndex == index) return
        selectedIndex = index
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents in place and restarts the ticker for the new list; selectedIndex is
     * kept as is.
     */
    fun setSkus(value: List<SkuBean>) {
        skus.clear()
        skus.addAll(value)
        notifyDataSetChanged()
        refreshCountdown()
    }

    fun highlightSku(sku: Sku) {
        // Stored even when no card matches now, so a later bind of a matching card (e.g. after
        // setSkus) still consumes it.
        pendingSku = sku
        val index = skus.indexOfFirst { skuBean ->
            skuBean.matchesSku(sku)
        }
        if (index >= 0) {
            notifyItemChanged(index, PAYLOAD_PRICE_ANIMATION)
        }
    }

    fun applyStyle(info: SkuSplashSubscribeInfo) {
        // Each style value is parsed independently; one bad value only drops that value to its
        // default.
        gradientColors = parseGradientColors(info.sub_btn_color)
        normalBorderColor = parseColorOrNull(info.splash_sku_card_normal_border_color)
        selectedTextColor = parseColorOrNull(info.splash_pay_item_selected_text_color)
        subtitleBgColor = parseColorOrNull(info.splash_sku_subtitle_selected_bg_color)
        if (skus.isNotEmpty()) {
            // No payload, so every card gets a full rebind with the new colors.
            notifyItemRangeChanged(0, skus.size)
        }
    }

    private fun bindCard(b: ItemSplashPayViewBinding, sku: Sku, isSelected: Boolean) {
        // A null state means the card has no running countdown.
        val countdownState = SkuSplashSubscribeManager.getCountdownState(sku)
        val hasCountdown = countdownState != null

        b.cardOuter.visibility = if (isSelected || hasCountdown) View.VISIBLE else View.GONE
        // A counting card that is not selected is dimmed to 0.4; selected or plain cards stay
        // opaque.
        b.cardOuter.alpha = if (isSelected || !hasCountdown) 1f else 0.4f
        (b.cardOuter.layoutParams as FrameLayout.LayoutParams).apply {
            height = if (hasCountdown) SELECTED_OUTER_HEIGHT else OUTER_HEIGHT
            b.cardOuter.layoutParams = this
        }
        b.cardOuter.background = gradientColors?.let { createGradientDrawable(it, 20f) }
            ?: context.getDrawable(R.drawable.splash_sku_card_selected)

        (b.card.layoutParams as FrameLayout.LayoutParams).apply {
            // Selected or counting cards become twice INSET narrower (8dp) and sit on the outer
            // frame; other cards fill the width with no outer frame.
            val inset = if (isSelected || hasCountdown) INSET * 2 else 0
            width = cardWidth - inset
            height = if (isSelected || hasCountdown) INNER_HEIGHT else CARD_HEIGHT
            bottomMargin = if (isSelected || hasCountdown) INSET else 0
            b.card.layoutParams = this
        }
        if (isSelected || hasCountdown) {
            b.card.setBackgroundResource(R.drawable.splash_sku_card_inner)
        } else {
            b.card.background = normalBorderColor?.let { createBorderDrawable(it, 20f) }
                ?: context.getDrawable(R.drawable.splash_sku_card_normal)
        }

        b.tvCountdown.visibility = if (hasCountdown) View.VISIBLE else View.GONE
        b.tvCountdown.setTextColor(LIGHT_BG_COLOR)
        b.tvCountdown.text = countdownState?.let {
            "${it.text} ${formatCountdown(it.remainingSeconds)}"
        } ?: ""
        b.tvCountdown.alpha = if (isSelected || !hasCountdown) 1f else 0.4f

        // 有倒计时的卡片始终高亮；选中的卡片只在没有任何倒计时卡片时高亮
        val showPrimaryColor = hasCountdown || (isSelected && !hasCountdownPositions())
        // The styled selected color replaces the built-in accent when applyStyle provided one.
        val primaryTextColor = selectedTextColor ?: ACCENT_COLOR
        val tone = if (showPrimaryColor) primaryTextColor else TEXT_COLOR
        b.tvName.setTextColor(tone)
        b.tvYuan.setTextColor(tone)
        b.tvDayUnit.setTextColor(tone)
        b.tvPrice.apply {
            // Clears any shader left on the price paint so the solid tone is what gets drawn.
            paint.shader = null
            setTextColor(tone)
            invalidate()
        }

        // The selected state picks the colored entry of the StateListDrawable from
        // createSubtitleDrawable.
        b.flSubtitle.isSelected = showPrimaryColor
        b.flSubtitle.background = subtitleBgColor?.let { createSubtitleDrawable(it) }
            ?: context.getDrawable(R.drawable.splash_sku_subtitle_bg)
        b.tvSubtitle.setTextColor(if (showPrimaryColor) primaryTextColor else MUTED_TEXT_COLOR)
    }

    /**
     * Picks one of three price forms: a custom price text, a per-day price for non-members, or the
     * member or regular price, which alone can animate.
     */
    private fun bindPrice(b: ItemSplashPayViewBinding, displayedSku: Sku, skuBean: SkuBean) {
        val priceText = displayedSku.priceText() ?: ""
        val isDayPrice = displayedSku.isDayPrice()
        if (!TextUtils.isEmpty(priceText)) {
            // The first two branches consume a matching pendingSku without animating.
            if (pendingSku != null && skuBean.matchesSku(pendingSku!!)) {
                pendingSku = null
            }
            b.tvYuan.visibility = View.GONE
            b.tvDayUnit.visibility = View.GONE
            b.tvPrice.showPrice(priceText)
        } else if (isDayPrice && !displayedSku.isMember()) {
            if (pendingSku != null && skuBean.matchesSku(pendingSku!!)) {
                pendingSku = null
            }
            b.tvYuan.visibility = View.GONE
            b.tvDayUnit.visibility = View.VISIBLE
            // The daily price is the regular price divided by duration before roundPrice, e.g. 30
            // over 30 gives 1.0.
            val realPrice = displayedSku.yuanPrice().toDouble()
            val dayPrice = (realPrice / displayedSku.duration()).roundPrice()
            b.tvPrice.showPrice("${getCurrencySymbol()}$dayPrice")
        } else {
            b.tvYuan.visibility = View.VISIBLE
            b.tvDayUnit.visibility = View.GONE
            val finalText = if (displayedSku.isMember()) {
                displayedSku.memberYuanPrice()
            } else {
                displayedSku.yuanPrice()
            }
            if (pendingSku != null && skuBean.matchesSku(pendingSku!!)) {
                pendingSku = null
                val originFen = displayedSku.originalFen()
                if (originFen > 0L) {
                    // Animates from the original price in yuan to the final price text; with no
                    // original price the value is set directly.
                    b.tvPrice.animatePrice(originFen.fenToYuan, finalText)
                } else {
                    b.tvPrice.showPrice(finalText)
                }
            } else {
                b.tvPrice.showPrice(finalText)
            }
        }
        // Inner card width minus the card's horizontal padding and another 10dp, floored at 0;
        // fitTextsAndRelayout gets this width with 18, 18 and 38 for the three price views.
        val availableWidth =
            (cardWidth - INSET * 2 - b.card.paddingLeft - b.card.paddingRight - 10.dp)
                .coerceAtLeast(0)
                .toFloat()
        fitTextsAndRelayout(
            b.llPrice,
            availableWidth,
            b.tvYuan to 18f,
            b.tvDayUnit to 18f,
            b.tvPrice to 38f,
        )
    }

    /**
     * True if any of the bean's four channel skus has the same skuId or the same plan spec as the
     * target.
     */
    private fun SkuBean.matchesSku(targetSku: Sku): Boolean =
        listOfNotNull(huaweiSku, honorSku, aliSku, wxSku).any { candidate ->
            candidate.skuId == targetSku.skuId || candidate.isSameSkuSpec(targetSku)
        }

    /**
     * Member and non-member skus never match. Members must agree on duration, renewDays, period
     * and renewCount, while other skus only need equal duration and period.
     */
    private fun Sku.isSameSkuSpec(other: Sku): Boolean {
        if (isMember() != other.isMember()) return false
        return if (isMember()) {
            duration() == other.duration() &&
                    renewDays == other.renewDays &&
                    period() == other.period() &&
                    renewCount == other.renewCount
        } else {
            duration() == other.duration() && period() == other.period()
        }
    }

    /**
     * Each tick checks only the positions that were counting before, so a countdown that starts
     * later is picked up only on the next refreshCountdown.
     */
    private val countdownTicker = object : Runnable {
        override fun run() {
            if (!attached) return
            val previousPositions = countdownPositions
            val nextPositions = collectCountdownPositions(previousPositions)
            countdownPositions = nextPositions
            // The union covers cards still counting, which need new text, and cards that just
            // stopped, which must drop their countdown frame.
            val dirtyPositions = previousPositions + nextPositions
            // 倒计时全部结束时，选中项需要重新绑定以恢复高亮
            (if (previousPositions.isNotEmpty() && nextPositions.isEmpty()) {
                // Adding the selection matters because hasCountdownPositions turns false and the
                // selected card regains the primary color.
                dirtyPositions + selectedIndex
            } else {
                dirtyPositions
            }).forEach { position ->
                if (position in skus.indices) {
                    notifyItemChanged(position, PAYLOAD_COUNTDOWN)
                }
            }
            // Rescheduling stops once no card is counting.
            if (nextPositions.isNotEmpty()) {
                handler.postDelayed(this, 1000L)
            }
        }
    }

    private fun refreshCountdown() {
        // Removing the pending tick first keeps a second ticker from running alongside the old
        // one.
        handler.removeCallbacks(countdownTicker)
        countdownPositions = if (attached) collectCountdownPositions() else emptySet()
        if (countdownPositions.isNotEmpty()) {
            handler.postDelayed(countdownTicker, 1000L)
        }
    }

    /**
     * Needs at least two entries and uses only the first two. Both must parse, so ["a", "bad",
     * "c"] yields null even though a third entry exists.
     */
    private fun parseGradientColors(value: List<String?>?): IntArray? {
        if (value == null) return null
        if (value.size < 2) return null
        val usableColors = value.take(2)
        return usableColors.mapNotNull { parseColorOrNull(it) }
            .takeIf { it.size >= 2 }
            ?.toIntArray()
    }

    private fun parseColorOrNull(value: String?): Int? {
        if (value.isNullOrBlank()) return null
        // Color.parseColor throws on an unknown format; runCatching turns that into null.
        return runCatching { Color.parseColor(value) }.getOrNull()
    }

    private fun createGradientDrawable(colors: IntArray, radiusDp: Float): GradientDrawable =
        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            shape = GradientDrawable.RECTANGLE
            // Converts the dp radius to pixels with the display density.
            cornerRadius = radiusDp * context.resources.displayMetrics.density
        }

    private fun createBorderDrawable(borderColor: Int, radiusDp: Float): GradientDrawable =
        createSolidDrawable(WHITE_COLOR, radiusDp).apply {
            // A 1.6dp stroke rounded to whole pixels, e.g. 4.8 becomes 5 at density 3.
            setStroke(
                (context.resources.displayMetrics.density * 1.6f).roundToInt(),
                borderColor
            )
        }

    private fun createSubtitleDrawable(selectedColor: Int): StateListDrawable =
        StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_selected),
                createSolidDrawable(selectedColor, 11f)
            )
            // The empty state set matches every state, so it must be added after the selected
            // entry; StateListDrawable uses the first match.
            addState(intArrayOf(), createSolidDrawable(SUBTLE_BG_COLOR, 11f))
        }

    private fun createSolidDrawable(color: Int, radiusDp: Float): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = radiusDp * context.resources.displayMetrics.density
        }

    private fun collectCountdownPositions(
        candidatePositions: Iterable<Int> = skus.indices
    ): Set<Int> {
        // One timestamp for the whole pass, so every card is judged at the same instant.
        val nowMillis = System.currentTimeMillis()
        // The linked set keeps positions in list order.
        return candidatePositions.filterTo(linkedSetOf()) { position ->
            val skuBean = skus.getOrNull(position) ?: return@filterTo false
            val sku = resolveSku(skuBean) ?: return@filterTo false
            SkuSplashSubscribeManager.getCountdownState(
                sku,
                nowMillis
            ) != null
        }
    }

    private fun hasCountdownPositions(): Boolean = countdownPositions.isNotEmpty()

    /**
     * Hours are not wrapped: 3725 seconds gives 01:02:05 and 90000 gives 25:00:00.
     */
    private fun formatCountdown(totalSeconds: Long): String =
        String.format(
            Locale.US,
            "%02d:%02d:%02d",
            totalSeconds / 3600,
            totalSeconds % 3600 / 60,
            totalSeconds % 60
        )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The ticker starts only after the flag is set, because refreshCountdown collects
        // positions only while attached.
        attached = true
        refreshCountdown()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        attached = false
        // Cancels the pending tick and clears the positions, so nothing runs or stays highlighted
        // while detached.
        handler.removeCallbacks(countdownTicker)
        countdownPositions = emptySet()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
