package com.pridador.smartkeyboard.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.databinding.SdkItemListAlphaSymbolNoramlBinding

/** The T9 side column: pinyin prefixes while composing, else the side symbols. */
class PrefixAdapter(context: Context, private val items: Array<String>) :
    RecyclerView.Adapter<PrefixAdapter.Holder>() {
    private val inflater = LayoutInflater.from(context)

    class Holder(val binding: SdkItemListAlphaSymbolNoramlBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Gravity and text colour are set once per holder, so a style change shows only on holders
     * created after it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = SdkItemListAlphaSymbolNoramlBinding.inflate(inflater, parent, false)
        binding.text1.gravity = Gravity.CENTER
        binding.text1.setTextColor(KeyUIStyleManager.currentStyle().keyTextColor())
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // items is held as given, not copied; if its contents change, the adapter must be
        // notified.
        holder.binding.text1.text = items[position]
    }

    override fun getItemCount() = items.size
}
