/*
 * Shows a list of SkuBean entries as selectable price cards and keeps track of one selected index.
 * For each bean it picks one Sku from the first non-null of huaweiSku, honorSku, aliSku and wxSku.
 * From that Sku it fills in the name, price, struck-through original price, discount text and
 * badge. A tap moves selectedIndex, rebinds every row and reports to the listener whether the
 * tapped row was already selected. Callers load data with setSkus and can move the selection with
 * setSelectedSku. They then read the Sku for a given channel from the selected bean with
 * getSkuForChannel.
 */
package com.pridador.smartkeyboard.ui.activity.home.subscribe.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemCommonPayViewBinding
import com.pridador.smartkeyboard.entity.SkuBean
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.fallbackName
import com.pridador.smartkeyboard.utils.getCurrencySymbol
import com.pridador.smartkeyboard.utils.getDiscountText
import com.pridador.smartkeyboard.utils.getSkuBadge
import com.pridador.smartkeyboard.utils.memberYuanPrice
import com.pridador.smartkeyboard.utils.originalFen
import com.pridador.smartkeyboard.utils.skuName
import com.pridador.smartkeyboard.utils.title
import com.pridador.smartkeyboard.utils.yuanPrice
import com.tools.base.BaseViewHolderWithBinding
import com.tools.base.ext.dpToPx
import com.tools.base.ext.fenToYuan
import app.model.Sku
import java.math.RoundingMode

/**
 * Card list of SkuBean entries; each row shows the first Sku found on its item, and exactly one
 * row is marked selected by index.
 */
class CommonPayItemAdapter(
    private val context: Context,
    private val listener: OnPayItemListener?
) : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCommonPayViewBinding>>() {
    
    /**
     * Adapter positions index straight into this list, and it is only replaced as a whole by
     * setSkus.
     */
    private val skus: MutableList<SkuBean> = mutableListOf()
    /**
     * Nothing range-checks this value and setSkus does not reset it; getSkuForChannel reads it
     * through getOrNull, so an index past the end gives null there.
     */
    var selectedIndex: Int = 0  // public var 提供 getter 和 setter

    
    /**
     * The shadow is added once, when the holder is created, so rebinding a recycled holder does
     * not add a second shadow.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemCommonPayViewBinding> {
        // The inflater comes from the adapter's own context, not from parent.context.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ItemCommonPayViewBinding.inflate(inflater, parent, false)
        binding.shadowRoot.apply {
            shadowAffectsSpacing = false
            cornerRadius = dpToPx(12f)
            addShadow(
                ShadowConfig(
                    Color.parseColor("#1F3E6ADE"),
                    dpToPx(10f),
                    0f,
                    0f,
                    dpToPx(2f),
                    false
                )
            )
        }
        return BaseViewHolderWithBinding(binding)
    }
    
    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCommonPayViewBinding>, position: Int) {
        val binding = holder.binding
        // When all four channel fields are null, the method returns before any view is touched.
        val sku = resolveSku(skus[position]) ?: return
        
        // 状态
        binding.card.isSelected = (selectedIndex == position)
        
        // 名称：VIP优先，SKU title 次之，最后兜底 defaultName
        binding.tvName.text = when {
            // A member Sku with a non-empty skuName uses it. Otherwise a non-empty title wins, and
            // fallbackName is used last.
            sku.isMember() && !TextUtils.isEmpty(sku.skuName()) -> sku.skuName()
            !TextUtils.isEmpty(sku.title) -> sku.title
            else -> sku.fallbackName()
        }
        
        // 货币符号
        binding.tvYuan.text = getCurrencySymbol()
        
        // 价格：VIP优先展示
        binding.tvPrice.text = if (sku.isMember()) sku.memberYuanPrice() else sku.yuanPrice()
        
        // 划线原价
        if (sku.originalFen() != 0L) {
            // An originalFen of 0 hides the original price entirely.
            binding.tvOrigin.visibility = View.VISIBLE
            // The strike-through flag is OR-ed onto the existing flags. The else branch hides the
            // view and does not clear the flag.
            binding.tvOrigin.paintFlags = binding.tvOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOrigin.text = getCurrencySymbol() + sku.originalFen().fenToYuan
        } else {
            binding.tvOrigin.visibility = View.GONE
        }
        
        // 折扣文案
        val discount = getDiscountText(sku)
        // This calls the adapter's own getDiscountText below, which falls back to a computed price
        // difference.
        if (!TextUtils.isEmpty(discount)) {
            binding.tvDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text = discount
        } else {
            binding.tvDiscount.visibility = View.GONE
        }
        
        // 角标
        val badge = sku.getSkuBadge()
        if (!TextUtils.isEmpty(badge)) {
            binding.tvBadge.visibility = View.VISIBLE
            binding.tvBadge.text = badge
        } else {
            binding.tvBadge.visibility = View.GONE
        }
        
        // The position is read when the click happens, not captured at bind time, so it stays
        // right after items move. A click while the holder has NO_POSITION is ignored.
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
            // Tapping a new row rebinds all rows so the old card loses isSelected, and the
            // listener gets isCoincide false. Tapping the current row only reports isCoincide
            // true.
            if (selectedIndex != pos) {
                selectedIndex = pos
                notifyDataSetChanged()
                listener?.onPayItemChosen(false, skus[selectedIndex])
            } else {
                listener?.onPayItemChosen(true, skus[selectedIndex])
            }
        }
    }
    
    override fun getItemCount(): Int = skus.size
    
    /**
     * 根据支付通道选出对应的支付 SKU
     */
    fun getSkuForChannel(payChannel: Int): Sku? {
        // A selectedIndex outside the list returns null instead of throwing.
        val target = skus.getOrNull(selectedIndex) ?: return null
        // Only channel codes 0, 1, 5 and 7 map to a Sku; any other code, or a null field on the
        // bean, returns null.
        return when (payChannel) {
            0 -> target.wxSku
            1 -> target.aliSku
            5 -> target.huaweiSku
            7 -> target.honorSku
            else -> null
        }
    }
    
    /**
     * 计算折扣文案：优先用 SKU 自带的折扣文案，其次用原价减现价计算
     */
    fun getDiscountText(sku: Sku): String? {
        // sku.getDiscountText() resolves to the imported extension on Sku, not to this member,
        // which takes the Sku as a parameter.
        if (!TextUtils.isEmpty(sku.getDiscountText())) return sku.getDiscountText()
        val originFen = sku.originalFen()
        // The shown price string, member or regular, is parsed as a Double, and an unparsable
        // string counts as 0.0.
        val priceFen = (if (sku.isMember()) sku.memberYuanPrice() else sku.yuanPrice()).toDoubleOrNull() ?: 0.0
        // The difference is rounded to 2 decimals and then truncated by toInt. For example, an
        // original that converts to 30.0 and a price of 18.8 gives 11.2, which becomes 11.
        val diff = ((originFen.fenToYuan.toDoubleOrNull() ?: 0.0) - priceFen).toBigDecimal().setScale(2, RoundingMode.HALF_UP).toInt()
        // A difference of 0 or less, including any gap under 1, gives null, so the row hides its
        // discount view.
        return if (diff > 0) context.getString(R.string.common_pay_discount_text, getCurrencySymbol(), diff) else null
    }
    
    /**
     * 取第一个存在的 SKU，依次为华为、荣耀、支付宝、微信
     */
    private fun resolveSku(item: SkuBean): Sku? {
        // A bean with several channel Skus always shows the first of these four that is non-null.
        return item.huaweiSku ?: item.honorSku ?: item.aliSku ?: item.wxSku
    }
    
    
    /**
     * isCoincide is true only when the tapped row was already the selected one.
     */
    interface OnPayItemListener {
        fun onPayItemChosen(isCoincide: Boolean, skuBean: SkuBean)
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * don't show up until setSkus is called again.
     */
    fun setSkus(value: List<SkuBean>) {
        skus.clear()
        skus.addAll(value)
        notifyDataSetChanged()
    }

    /**
     * 在列表中找到传入 SKU 的位置并切换选中态。
     * 找不到则不改变选中态。
     */
    fun setSelectedSku(skuBean: SkuBean) {
        // The match uses SkuBean equality and takes the first equal entry. When there is no match
        // or the index is unchanged, nothing is rebound.
        val index = skus.indexOf(skuBean)
        if (index == -1 || selectedIndex == index) return
        selectedIndex = index
        notifyDataSetChanged()
    }

}
