/*
 * Drives the wrapping row of sub-category tabs laid out by a FlexboxLayoutManager. The adapter
 * keeps its own copy of the categories and one selected index. updateCategories replaces the list,
 * clamps the selection and rebinds everything. setSelectedPosition moves the selection and
 * refreshes only the old and new tabs. Each bound tab is styled by applyTabStyle and reports its
 * bind-time position through onItemClick.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemPersonaSubTabBinding
import com.tools.base.ext.dpToPx

class PersonaSubTabFlexAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<PersonaSubTabFlexAdapter.VH>() {

    class VH(val binding: ItemPersonaSubTabBinding) : RecyclerView.ViewHolder(binding.root)

    private val categories = mutableListOf<PersonaCategory>()
    private var selectedIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemPersonaSubTabBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // 设置 margin
        val hm = 8.dpToPx()
        val vm = 8.dpToPx()
        // Each tab is 30dp high with wrap-content width, an 8dp top margin and an 8dp right margin
        // to space tabs that wrap onto new lines.
        binding.root.layoutParams = FlexboxLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            30.dpToPx()
        ).apply { setMargins(0, vm, hm, 0) }
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val category = categories[position]
        holder.binding.tvSubTab.text = category.name
        applyTabStyle(holder.binding.tvSubTab, position == selectedIndex)
        holder.binding.root.setOnClickListener { onItemClick(position) }
    }

    override fun getItemCount(): Int = categories.size

    fun updateCategories(newCategories: List<PersonaCategory>) {
        categories.clear()
        categories.addAll(newCategories)
        // Keeps the old selection while it is in range; with 5 tabs, a selection of 7 becomes 4.
        // An empty list gives 0, because lastIndex is -1 and is raised to 0.
        selectedIndex = selectedIndex.coerceIn(0, categories.lastIndex.coerceAtLeast(0))
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Out-of-range or unchanged positions are ignored, so no tab is rebound needlessly.
        if (position !in categories.indices) return
        if (selectedIndex == position) return
        val oldIndex = selectedIndex
        selectedIndex = position
        // This guard skips the refresh if the old index no longer exists in the list.
        if (oldIndex in categories.indices) {
            notifyItemChanged(oldIndex)
        }
        notifyItemChanged(selectedIndex)
    }
}

/**
 * Selected tabs get white bold text on the selected background, and other tabs get a translucent
 * dark color, regular weight and the normal background. Both branches set every property,
 * including the 12dp size, so a recycled view never keeps the other state's style.
 */
fun applyTabStyle(textView: TextView, selected: Boolean) {
    if (selected) {
        textView.setTextColor(Color.parseColor("#FFFFFF"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        textView.setTypeface(Typeface.DEFAULT_BOLD)
        textView.setBackgroundResource(R.drawable.bg_persona_sub_tab_selected)
        return
    }

    textView.setTextColor(Color.parseColor("#802A304D"))
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    textView.setTypeface(Typeface.DEFAULT)
    textView.setBackgroundResource(R.drawable.bg_persona_sub_tab_normal)
}
