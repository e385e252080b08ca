/*
 * Adapter for the inner pager, with one page per category, each holding a two-column grid of
 * persona cards. The grid layout manager and card decoration are set once per holder in init, so
 * rebinding a holder does not stack decorations. Each bind only swaps in a new PersonaCardAdapter
 * for that position's category items and passes the card and add callbacks through unchanged.
 */
package com.pridador.smartkeyboard.ui.activity.home.persona

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ViewPersonaSubListBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem

class PersonaSubPagerAdapter(
    private val categories: List<PersonaCategory>,
    private val onCardClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit,
    private val onAddClick: (KeyboardV3SceneListItem, () -> Unit) -> Unit
) : RecyclerView.Adapter<PersonaSubPagerAdapter.VH>() {

    inner class VH(val binding: ViewPersonaSubListBinding)
        : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.rvPersona.layoutManager =
                GridLayoutManager(binding.root.context, 2)
            binding.rvPersona.addItemDecoration(
                PersonaCardItemDecoration()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ViewPersonaSubListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val category = categories[position]
        holder.binding.rvPersona.adapter = PersonaCardAdapter(
            items = category.items,
            onCardClick = onCardClick,
            onAddClick = onAddClick
        )
    }

    override fun getItemCount(): Int = categories.size
}
