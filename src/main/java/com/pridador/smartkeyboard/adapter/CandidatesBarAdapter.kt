package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.databinding.SdkItemRecyclerviewCandidatesBarBinding
import com.pridador.smartkeyboard.service.DecodingInfo

/** The candidates of DecodingInfo in a row; the active one (1-based, 0 = none) is highlighted. */
class CandidatesBarAdapter(context: Context) : RecyclerView.Adapter<CandidatesBarAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * 1-based: 0 highlights nothing, and 1 highlights position 0.
     */
    private var activeCandidate = 0
    private var listener: ((RecyclerView.Adapter<*>, View, Int) -> Unit)? = null

    class Holder(val binding: SdkItemRecyclerviewCandidatesBarBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This only stores the index; the caller must notify the adapter for the highlight to redraw.
     */
    fun setActiveCandidate(index: Int) {
        activeCandidate = index
    }

    fun setOnItemClickListener(listener: (RecyclerView.Adapter<*>, View, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SdkItemRecyclerviewCandidatesBarBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val style = KeyUIStyleManager.currentStyle()
        // Rows come from the shared DecodingInfo.candidates, so when that list changes the adapter
        // needs a notify.
        holder.binding.gvItem.text = DecodingInfo.candidates[position].text
        holder.binding.gvItem.setTextColor(style.keyTextColor())
        // position + 1 converts to the 1-based activeCandidate, e.g. position 2 is lit when
        // activeCandidate is 3.
        holder.binding.gvItem.setBackgroundColor(if (position + 1 == activeCandidate) style.keyPressedColor() else Color.TRANSPARENT)
        // The position is read at click time and may be NO_POSITION after a removal.
        holder.itemView.setOnClickListener { listener?.invoke(this, it, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = DecodingInfo.candidates.size
}
