/*
 * Shows a single-selection list of pay plans in a RecyclerView. setItems puts an optional campaign
 * entry first, then one entry per SkuBean, and resets the selection to index 0. onCreateViewHolder
 * inflates one of two bindings by view type and applies the shared shadow. onBindViewHolder fills
 * the card through bindCampaign or bindNormal, which share the title, price, original-price and
 * badge helpers. It also wires a click that moves selectedPosition, rebinds every row and reports
 * selectedItem through onSelected. The countdown text is computed only at bind time from
 * System.currentTimeMillis, so it changes only when the row is rebound.
 */
package com.pridador.smartkeyboard.ui.view.keyboard.pay

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemKeyboardPayCampaignBinding
import com.pridador.smartkeyboard.databinding.ItemKeyboardPaySkuBinding
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.ui.activity.home.subscribe.SkuCampaignManager
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.fallbackName
import com.pridador.smartkeyboard.utils.formatDiscountPrice
import com.pridador.smartkeyboard.utils.formatPrice
import com.pridador.smartkeyboard.utils.getCurrencySymbol
import com.pridador.smartkeyboard.utils.getLocalizedString
import com.pridador.smartkeyboard.utils.getOriginPrice
import com.pridador.smartkeyboard.utils.getSkuBadge
import com.pridador.smartkeyboard.utils.getTitle
import com.pridador.smartkeyboard.utils.isDarkMode
import com.tools.base.BaseViewHolderWithBinding
import com.tools.base.ext.dp
import com.tools.base.ext.formatMoney
import app.model.Sku as PaySku
import java.util.Locale

/** 将 SkuBean 内优先非空的 PaySku 取出 */
fun SkuBean.findSku(): PaySku? = huaweiSku ?: honorSku ?: aliSku ?: wxSku

/**
 * 键盘内嵌套餐 Adapter，支持两种 viewType：
 * - 活动套餐：item_keyboard_pay_campaign（倒计时、角标）
 * - 普通套餐：item_keyboard_pay_sku
 * shadowRoot（FigmaBlurShadowLayout）由代码配置阴影：
 * 阴影色 #1F3E6ADE、blurRadius 12dp、spread 0、offset Y +2dp、corner 16dp。
 */
class KeyboardPayItemAdapter(
    private val context: Context,
    private val onSelected: (KeyboardPayItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type values returned by getItemViewType must match the branches in
     * onCreateViewHolder, where any value other than VIEW_TYPE_CAMPAIGN gets the normal layout.
     */
    companion object {
        private const val VIEW_TYPE_CAMPAIGN = 0
        private const val VIEW_TYPE_NORMAL   = 1


        /**
         * 格式化倒计时时长
         * @param remainMs 剩余毫秒
         * @return hh:mm:ss 格式字符串
         */
        fun formatDuration(remainMs: Long): String {
            // Integer division drops the sub-second part, and a past end time clamps to zero,
            // giving 00:00:00. For example, 3,725,400 ms becomes 3725 s, which formats as
            // 01:02:05. Hours never wrap at 24: %02d only sets a minimum width, so 100 hours
            // prints as 100:00:00.
            val totalSec = (remainMs / 1000).coerceAtLeast(0)

            // 小时（0–99+）
            val hour = totalSec / 3600

            // 分钟（0–59）
            val minute = (totalSec % 3600) / 60

            // 秒（0–59）
            val second = totalSec % 60

            // 返回 hh:mm:ss 格式字符串
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second)
        }
    }

    /**
     * getOrNull yields null when the list is empty or the position is out of range, and the click
     * handler then skips onSelected.
     */
    val selectedItem: KeyboardPayItem?
        get() = items.getOrNull(selectedPosition)

    /**
     * Only setItems and the click handler change this. It is reset to 0 on every setItems, even
     * when the list is empty.
     */
    private var selectedPosition: Int = 0  // 默认选中第一个
    private val items: MutableList<KeyboardPayItem> = mutableListOf()

    // item 间距（8dp）
    private val itemMarginEnd = 8.dp

    // ── FigmaBlurShadowLayout 统一配置（shadowRoot 中调用）──────────────────
    /**
     * 为套餐 item 的 shadowRoot 配置扩散阴影。
     * shadowColor: #1F3E6ADE（亮/深色模式统一）、blurRadius: 12dp、spread: 0、
     * shadowY: +2dp（offsetY）、cornerRadius: 16dp。
     */
    fun applyShadow(shadowLayout: FigmaBlurShadowLayout) {
        // This is called only from onCreateViewHolder, so each inflated card gets its shadow once
        // rather than on every rebind.
        shadowLayout.shadowAffectsSpacing = false
        shadowLayout.cornerRadius = 16f.dp
        shadowLayout.addShadow(
            ShadowConfig(
                color       = Color.parseColor("#1F3E6ADE"),
                radius      = 12f.dp,
                spread      = 0f,
                offsetX     = 0f,
                offsetY     = 2f.dp,
                inner       = false
            )
        )
    }

    // ── 渐变文字工具 ─────────────────────────────────────────────
    /**
     * 对 TextView 应用左右两色水平线性渐变。
     * 通过 Paint.Shader 实现，不影响 TextView 布局。
     * @param startColorRes 渐变起始颜色资源（左）
     * @param endColorRes   渐变结束颜色资源（右）
     */
    fun applyGradient(tv: TextView, startColorRes: Int, endColorRes: Int) {
        // The gradient spans exactly the measured width of the current text, so it must be applied
        // after the text is set. The 1f floor keeps the gradient width non-zero when the text is
        // empty.
        val w = tv.paint.measureText(tv.text.toString()).coerceAtLeast(1f)
        tv.paint.shader = LinearGradient(
            0f, 0f, w, 0f,
            intArrayOf(
                ContextCompat.getColor(context, startColorRes),
                ContextCompat.getColor(context, endColorRes)
            ),
            null,
            Shader.TileMode.CLAMP
        )
        // Changing the paint's shader does not by itself schedule a redraw, so the view is
        // invalidated explicitly.
        tv.invalidate()
    }

    // ── 角标绑定工具 ─────────────────────────────────────────────
    /**
     * 根据 SKU 营销标签绑定角标：
     * - 有标签：container VISIBLE + 文字；
     * - 无标签：container GONE。
     */
    fun bindBadge(container: View, tv: TextView, sku: PaySku) {
        val badge = sku.getSkuBadge()
        // TextUtils.isEmpty treats both null and an empty badge as missing, and either case hides
        // the whole container.
        if (!TextUtils.isEmpty(badge)) {
            container.isVisible = true
            tv.text = badge
        } else {
            container.isGone = true
        }
    }

    // ── 绑定活动 item ─────────────────────────────────────────────
    fun bindCampaign(
        binding: ItemKeyboardPayCampaignBinding,
        item: KeyboardPayItem.Campaign,
        isSelected: Boolean
    ) {
        // mutate() gives this view its own copy of the background drawable, so the alpha change
        // does not leak to other views that share the same drawable state.
        val sku = item.sku

        // ── 外层卡片：选中态 ───────────────────────────────────────
        binding.card.isSelected = isSelected

        // ── 背景：调整 alpha ───────────────────────────────────────
        //   选中态 → alpha=255
        //   未选中  → alpha=153（60%）
        binding.campaignOuter.background?.mutate()?.alpha =
            if (isSelected) 255 else 153

        // ── llCountdown：未选中 alpha=0.4，选中 alpha=1.0 ────────────
        binding.llCountdown.alpha = if (isSelected) 1.0f else 0.4f

        // Dark mode skips the gradient on both the name and the price.
        val isDark = context.resources.configuration.isDarkMode()

        // ── 套餐名：优先使用活动配置的标题 ──────────────────────────
        binding.tvName.text = SkuCampaignManager.currentCampaign?.campaign_sku_title_detail
            ?.takeIf { it.isNotEmpty() } ?: getSkuTitle(sku)
        // The gradient is applied after tvName's text is assigned because applyGradient measures
        // that text.
        if (!isDark) {
            applyGradient(binding.tvName, R.color.kb_pay_campaign_name_gradient_start, R.color.kb_pay_campaign_name_gradient_end)
        }

        // ── 货币符号 ───────────────────────────────────────────────
        binding.tvYuan.text = getCurrencySymbol()

        // ── 价格 ───────────────────────────────────────────────────
        val price = if (sku.isDiscount()) sku.formatDiscountPrice else sku.formatPrice
        // Discounted skus show formatDiscountPrice, and all others show formatPrice. The same rule
        // is used in bindNormal.
        binding.tvPrice.text = price
        if (!isDark) {
            // tvPrice 使用与 tvName 相同的渐变色
            applyGradient(binding.tvPrice, R.color.kb_pay_campaign_name_gradient_start, R.color.kb_pay_campaign_name_gradient_end)
        }

        // ── 原价（有则显示+删除线）────────────────────────────────
        bindOriginPrice(binding.tvOrigin, sku)

        // ── 角标 ───────────────────────────────────────────────────
        bindBadge(binding.llBadge, binding.tvBadge, sku)

        // ── 倒计时 ─────────────────────────────────────────────────
        binding.tvCountdown.text = formatCountdown(item.endTime)
    }

    // ── 绑定普通 item ─────────────────────────────────────────────
    fun bindNormal(
        binding: ItemKeyboardPaySkuBinding,
        item: KeyboardPayItem.Normal,
        isSelected: Boolean
    ) {
        // If the SkuBean yields no sku from any source, the method returns without touching the
        // views of this holder.
        val sku = item.skuBean.findSku() ?: return

        // 选中态
        binding.card.isSelected = isSelected

        // SKU 图标 + SKU 名称
        binding.ivIcon.setImageResource(getSubscribeIcon(sku.period()))
        // Unlike the campaign card, the normal card never uses the campaign title override and
        // never applies a gradient.
        binding.tvName.text = getSkuTitle(sku)

        // 货币符号 + 价格
        binding.tvYuan.text = getCurrencySymbol()
        binding.tvPrice.text = if (sku.isDiscount()) sku.formatDiscountPrice else sku.formatPrice

        // 原价：有则显示+删除线，无则隐藏
        bindOriginPrice(binding.tvOrigin, sku)

        // 角标：有则显示，无则隐藏
        bindBadge(binding.llBadge, binding.tvBadge, sku)
    }

    /** 原价绑定工具：有则设置+删除线，无则 GONE。 */
    fun bindOriginPrice(tv: TextView, sku: PaySku) {
        // An original price of 0 counts as no original price. Otherwise the view shows the
        // localized label, then the currency symbol, then the formatted amount, all with
        // strike-through added to the existing paint flags.
        if (sku.getOriginPrice() != 0L) {
            tv.isVisible = true
            tv.paintFlags = tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tv.text = "${getLocalizedString(R.string.splash_origin_price)}${getCurrencySymbol()}${sku.getOriginPrice().formatMoney()}"
        } else {
            tv.isGone = true
        }
    }

    /**
     * The format resource receives a single argument, the hh:mm:ss string. A negative remainder
     * after the end time comes out as 00:00:00.
     */
    fun formatCountdown(endTime: Long): String {
        val remainMs = (endTime - System.currentTimeMillis())
        return String.format(getLocalizedString(R.string.kb_pay_countdown_format), formatDuration(remainMs))
    }

    // ── Adapter 基础接口 ─────────────────────────────────────────
    fun setItems(activeCampaign: KeyboardPayItem.Campaign?, normalList: List<SkuBean>) {
        // The list is rebuilt in a fixed order: the campaign, if any, at index 0, then the normal
        // skus in the given order. As a result, resetting selectedPosition to 0 selects the
        // campaign whenever one exists.
        items.clear()
        activeCampaign?.let { items.add(it) }
        normalList.forEach { items.add(KeyboardPayItem.Normal(it)) }
        // 默认选中第一项（index 0）：有活动时为活动项，否则为第一个普通项
        selectedPosition = 0
        // A full refresh is needed because both the item count and the item types may change.
        notifyDataSetChanged()
    }

    /** 按业务类型返回套餐图标，未知类型默认月度图标。 */
    fun getSubscribeIcon(customBusinessType: Int) = when (customBusinessType) {
        0 -> R.mipmap.img_subscribe_year_ic
        1 -> R.mipmap.img_subscribe_season_ic
        2 -> R.mipmap.img_subscribe_month_ic
        4 -> R.mipmap.img_subscribe_life_ic
        5 -> R.mipmap.img_subscribe_week_ic
        else ->R.mipmap.img_subscribe_month_ic
    }

    /**
     * The title is chosen in this order: a discounted sku with a non-empty getTitle uses that
     * title; otherwise a non-empty name() is used; otherwise fallbackName(). The elvis operator
     * covers getTitle being called a second time and returning null.
     */
    fun getSkuTitle(sku: PaySku) =
        if (sku.isDiscount() && !TextUtils.isEmpty(sku.getTitle())) {
            sku.getTitle() ?: sku.fallbackName()
        } else if (!TextUtils.isEmpty(sku.name())) {
            sku.name()
        } else {
            sku.fallbackName()
        }

    override fun getItemCount() = items.size

    /**
     * The when is exhaustive over the sealed class, so adding a new KeyboardPayItem subtype will
     * not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is KeyboardPayItem.Campaign -> VIEW_TYPE_CAMPAIGN
        is KeyboardPayItem.Normal   -> VIEW_TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A recycled holder can move to a new position, so the margin is recomputed on every bind.
        // With three items, positions 0 and 1 get 8dp and position 2 gets 0.
        val isSelected = selectedPosition == position
        // RecyclerView 复用时需动态设置 marginEnd：非最后一项留间距，最后一项为 0
        val lp = holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.let {
            it.marginEnd = if (position != items.size - 1) itemMarginEnd else 0
            holder.itemView.layoutParams = it
        }
        // These casts rely on onCreateViewHolder having created the binding that matches this
        // item's view type.
        when (item) {
            is KeyboardPayItem.Campaign -> bindCampaign(((holder as BaseViewHolderWithBinding<*>).binding as ItemKeyboardPayCampaignBinding), item, isSelected)
            is KeyboardPayItem.Normal   -> bindNormal(((holder as BaseViewHolderWithBinding<*>).binding as (ItemKeyboardPaySkuBinding)), item, isSelected)
        }

        // item 容器点击监听
        holder.itemView.setOnClickListener {
            // 使用 adapterPosition 来获取正确的位置
            val position = holder.adapterPosition
            // adapterPosition is read at click time because the position captured during binding
            // can be stale. NO_POSITION means the holder is no longer attached to a valid item, so
            // the click is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener

            // 更新选中状态
            if (selectedPosition != position) {
                // Every row is rebound so that the previously selected card also loses its
                // selected look. Clicking the already selected card skips the refresh but still
                // calls onSelected.
                selectedPosition = position
                notifyDataSetChanged()  // 更新所有item状态
            }

            // 通知外层当前选中项
            selectedItem?.let { onSelected(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_CAMPAIGN -> {
            // attachToRoot is false because the RecyclerView attaches the item view itself, while
            // parent still supplies the layout params.
            val itemBinding = ItemKeyboardPayCampaignBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater,
                parent, false
            )
            // Only the campaign card clips its children to the outline of campaignOuter, which
            // keeps the content inside the rounded background.
            itemBinding.campaignOuter.clipToOutline = true   // 圆角背景
            applyShadow(itemBinding.shadowRoot)              // FigmaBlurShadowLayout 扩散阴影
            BaseViewHolderWithBinding<ItemKeyboardPayCampaignBinding>(itemBinding)
        }
        else -> {
            val itemBinding = ItemKeyboardPaySkuBinding.inflate(
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as android.view.LayoutInflater,
                parent, false
            )
            applyShadow(itemBinding.shadowRoot)
            BaseViewHolderWithBinding<ItemKeyboardPaySkuBinding>(itemBinding)
        }
    }
}
