/*
 * Supplies a RecyclerView with one row per ProfileItem from the list given at construction,
 * inflating item_profile for each row. Each holder keeps references to the row's view, other, edit
 * and delete views, and the row count is read from list.size.
 */
package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.ProfileItem

class RVAdapter( val context: Context,val list: List<ProfileItem>) : RecyclerView.Adapter<RVAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // The parent is passed for layout params with attachToRoot false, because RecyclerView
        // attaches the row itself.
        return Holder(LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false))
    }
    override fun getItemCount(): Int {
        return list.size
    }
    override fun onBindViewHolder(holder: Holder, position: Int) {
    }

    /**
     * All four views are looked up once per holder. requireViewById throws if item_profile lacks
     * any of these ids, so a layout change fails when the holder is created rather than later.
     */
    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val otherItem : LinearLayout = itemView.requireViewById(R.id.item_other)
        val viewItem : LinearLayout = itemView.requireViewById(R.id.item_view)
        val editItem : ImageView = itemView.requireViewById(R.id.item_edit)
        val delItem: ImageView = itemView.requireViewById(R.id.item_del)
    }
}
