/*
 * Shows a list of SuggestionListBean menus as text rows in a RecyclerView and highlights the one
 * whose id matches selectedId. A click on a different menu stores its id, passes its id, name and
 * items to the listener, and rebinds every row so the old highlight clears and the new one shows.
 * setSelectedMenu moves the highlight without calling the listener. getSelectedItems reads the
 * items of the selected menu from the same list.
 */
package com.pridador.smartkeyboard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemMenuBinding
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.entity.SuggestionListItemBean

class MenuAdapter(val context: Context, private val listener: OnMenuClickListener?) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private var beans: List<SuggestionListBean> = arrayListOf()
    /**
     * Compared by id, not by position, so the highlight stays on the same menu after setMenus
     * replaces or reorders the list; beans that share an id are highlighted together.
     */
    private var selectedId: String = ""

    inner class MenuViewHolder(val binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MenuViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bean = beans[position]
        holder.binding.clItem.text = bean.name

        /**
         * The else branch must reset both color and background because view holders are reused;
         * without it a recycled row would keep an earlier highlight.
         */
        if (selectedId == bean.id) {
            holder.binding.clItem.setTextColor(context.getColor(R.color.white))
            holder.binding.clItem.setBackgroundResource(R.drawable.bg_5e75f9_corner_10)
        } else {
            holder.binding.clItem.setTextColor(context.getColor(R.color.item_text_color))
            holder.binding.clItem.background = null
        }

        holder.binding.clItem.setOnClickListener {
            // Clicking the menu that is already selected does nothing, so the listener fires only
            // when the selection changes.
            if (selectedId != bean.id) {
                selectedId = bean.id
                listener?.onMenuClick(selectedId, bean.name, bean.items)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val binding = DataBindingUtil.inflate<ItemMenuBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_menu,
            parent,
            false
        )
        return MenuViewHolder(binding!!)
    }

    fun setMenus(beans: List<SuggestionListBean>) {
        this.beans = beans
        notifyDataSetChanged()
    }

    /**
     * Sets the highlight from outside, for example to restore a saved selection, without notifying
     * the listener.
     */
    fun setSelectedMenu(id: String) {
        selectedId = id
        notifyDataSetChanged()
    }

    override fun getItemCount() = beans.size

    fun getMenus() = beans

    /** The scenes of the selected menu. */
    fun getSelectedItems() = beans.firstOrNull { it.id == selectedId }?.items.orEmpty()

    interface OnMenuClickListener {
        fun onMenuClick(id: String, name: String, itemBeans: List<SuggestionListItemBean>)
    }
}
