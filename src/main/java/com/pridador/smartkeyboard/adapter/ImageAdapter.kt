package com.pridador.smartkeyboard.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.tools.base.ext.loadImage

/**
 * The picked images of a feedback, then an "add" cell while fewer than [MAX_IMAGES] are picked.
 * The list is the screen's own, so the screen adds and removes and then notifies.
 */
class ImageAdapter(private val uris: List<Uri>) : RecyclerView.Adapter<ImageAdapter.Holder>() {

    interface OnItemClickListener {
        fun onAddClick()
        fun onDeleteClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById(R.id.iv_image)
        val add: TextView = view.requireViewById(R.id.tv_add)
        val delete: TextView = view.requireViewById(R.id.tv_delete)
    }

    /**
     * Example: 2 picked gives 3 cells (2 images plus add); 4 picked gives 4 cells and no add cell.
     */
    override fun getItemCount(): Int = if (uris.size < MAX_IMAGES) uris.size + 1 else uris.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The add cell always sits right after the last image, at index uris.size.
        val isAdd = position == uris.size
        holder.add.visibility = if (isAdd) View.VISIBLE else View.GONE
        holder.delete.visibility = if (isAdd) View.GONE else View.VISIBLE
        if (isAdd) {
            // A recycled image holder may still show its picture, so the add cell clears it.
            holder.image.setImageDrawable(null)
            holder.itemView.setOnClickListener { listener?.onAddClick() }
        } else {
            holder.image.loadImage(uris[position].toString())
            // Drops the add-cell click a recycled holder may carry; only the delete view reacts on
            // image cells.
            holder.itemView.setOnClickListener(null)
            // The position is read on tap and may be NO_POSITION if the row was just removed.
            holder.delete.setOnClickListener { listener?.onDeleteClick(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        const val MAX_IMAGES = 4
    }
}
