/*
 * Shows one row per polish result, whose text streams in piece by piece, followed by one fixed tip
 * row at the end. Chunks go through appendContent into the item's StringBuilder, and their
 * requestIds are collected and flushed as partial "content" redraws at most once per 80 ms window.
 * Items still waiting for text show animated dots, driven by a 500 ms self-reposting task. Both
 * tasks share one main-thread Handler and the results list, so setResults and stopAnimations
 * cancel the posted flush and clear pending ids before the list changes.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.databinding.ItemKeyboardPolishAiTipBinding
import com.pridador.smartkeyboard.databinding.ItemKeyboardPolishResultBinding
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import java.util.UUID

/**
 * The refresh icon and the row body report through separate callbacks, each getting the item and
 * its current adapter position.
 */
class PolishResultAdapter(
        private val onRefreshClick: (PolishResultItem, Int) -> Unit,
        private val onResultClick: (PolishResultItem, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var results = listOf<PolishResultItem>()

        private val handler = Handler(Looper.getMainLooper())

        // 待刷新的 requestId，80ms 批量 flush 减少频繁 notifyItemChanged
        private val pendingRequestIds = mutableSetOf<String>()
        /**
         * True while a flush is posted; it stops scheduleFlush from posting a second one until
         * flushRunnable resets it.
         */
        private var refreshScheduled = false
        private val flushRunnable = Runnable {
                refreshScheduled = false
                flushPending()
        }

        private var thinkingStep = 0
        private val thinkingRunnable =
                object : Runnable {
                        override fun run() {
                                thinkingStep = (thinkingStep + 1) % 3
                                // 只刷新 thinking 状态的 item
                                var hasThinking = false
                                results.indices.forEach { idx ->
                                        if (results[idx].thinking) {
                                                notifyItemChanged(idx, "thinking")
                                                hasThinking = true
                                        }
                                }
                                // The task reposts itself only while some item is thinking, so the
                                // loop ends by itself once every item has text.
                                if (hasThinking) {
                                        handler.postDelayed(this, 500)
                                }
                        }
                }

        /**
         * Puts an item back into the waiting state with its text cleared; an unknown requestId
         * does nothing. Its id leaves the pending set because the full rebind below already shows
         * the new state.
         */
        fun restartItem(requestId: String) {
                val idx = results.indexOfFirst { it.requestId == requestId }
                if (idx < 0) return
                pendingRequestIds.remove(requestId)

                val item = results[idx]
                item.thinking = true
                item.content.setLength(0)

                notifyItemChanged(idx)
                updateThinkingAnimation()
        }

        private fun updateThinkingAnimation() {
                // Removing first keeps at most one thinking task posted, however often this is
                // called.
                handler.removeCallbacks(thinkingRunnable)
                if (results.any { it.thinking }) {
                        handler.postDelayed(thinkingRunnable, 500)
                }
        }

        fun getResultTexts(): List<String> {
                return results.map { it.content.toString() }
        }

        fun findItem(requestId: String): PolishResultItem? {
                return results.find { it.requestId == requestId }
        }

        fun appendContent(requestId: String, content: String) {
                // Empty chunks return early, so they neither end the dots nor schedule a redraw.
                if (content.isEmpty()) return
                val item = findItem(requestId) ?: return
                item.thinking = false
                item.content.append(content)
                // The set drops duplicates, so many chunks arriving within one 80 ms window cause
                // a single redraw of that item.
                pendingRequestIds.add(requestId)
                scheduleFlush()
        }

        private fun scheduleFlush() {
                if (refreshScheduled) return
                refreshScheduled = true
                handler.postDelayed(flushRunnable, 80)
        }

        private fun flushPending() {
                if (pendingRequestIds.isEmpty()) return
                val ids = pendingRequestIds.toList()
                pendingRequestIds.clear()
                ids.forEach { rid ->
                        val idx = results.indexOfFirst { it.requestId == rid }
                        if (idx >= 0) {
                                notifyItemChanged(idx, "content")
                        }
                }
        }

        fun notifyIfPending(requestId: String) {
                // Redraws one item at once if it has text not yet shown, and removes its id so the
                // later flush skips it; the posted flush still runs but may find the set empty.
                if (!pendingRequestIds.remove(requestId)) return
                val idx = results.indexOfFirst { it.requestId == requestId }
                if (idx >= 0) {
                        notifyItemChanged(idx, "content")
                }
        }

        fun setResults(data: List<PolishResultItem>) {
                // Pending ids belong to the old list, so they and any posted flush are dropped
                // before the swap; the dots loop then restarts only if a new item is thinking.
                handler.removeCallbacks(flushRunnable)
                refreshScheduled = false
                pendingRequestIds.clear()
                results = data
                notifyDataSetChanged()
                updateThinkingAnimation()
        }

        fun stopAnimations() {
                handler.removeCallbacks(thinkingRunnable)
                handler.removeCallbacks(flushRunnable)
                refreshScheduled = false
                pendingRequestIds.clear()
        }

        private fun getThinkingDots(): String = when (thinkingStep) {
                0 -> "."
                1 -> ".."
                else -> "..."
        }

        /**
         * The extra position is the tip row, always last, even when results is empty.
         */
        override fun getItemCount(): Int = results.size + 1

        override fun getItemViewType(position: Int): Int {
        return if (position < results.size) 0 else 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return if (viewType == 0) {
                        ResultVH(
                                ItemKeyboardPolishResultBinding.inflate(
                                        inflater,
                                        parent,
                                        false
                                )
                        )
                } else {
                        AiTipVH(
                                ItemKeyboardPolishAiTipBinding.inflate(
                                        inflater,
                                        parent,
                                        false
                                )
                        )
                }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                if (holder !is ResultVH) return
                val item = results[position]
                holder.binding.tvName.text = buildTitle(item.scene)
                bindContent(holder, item)
                holder.binding.ivRefresh.setOnClickListener {
                        val idx = holder.bindingAdapterPosition
                        if (idx in results.indices) {
                                onRefreshClick(results[idx], idx)
                        }
                }
                holder.binding.root.setOnClickListener {
                        val idx = holder.bindingAdapterPosition
                        if (idx in results.indices) {
                                val currentItem = results[idx]
                                // Taps on a row with no text yet are ignored, so onResultClick
                                // only receives items that have some content.
                                if (currentItem.content.isEmpty()) return@setOnClickListener
                                onResultClick(currentItem, idx)
                        }
                }
        }

        /** 局部刷新：仅更新文本内容。 */
        override fun onBindViewHolder(
                holder: RecyclerView.ViewHolder,
                position: Int,
                payloads: MutableList<Any>
        ) {
                // The title and listeners from the last full bind stay as they are. An empty
                // payload list, as from notifyItemChanged(idx) in restartItem, falls through to
                // the full bind.
                if (payloads.isNotEmpty() && holder is ResultVH) {
                        // "content" 和 "thinking" payload 均只刷新文字
                        bindContent(holder, results[position])
                        return
                }
                super.onBindViewHolder(holder, position, payloads)
        }

        private fun bindContent(holder: ResultVH, item: PolishResultItem) {
                if (item.thinking) {
                        holder.binding.tvContent.text = getThinkingDots()
                } else {
                        holder.binding.tvContent.text = item.content.toString()
                }
        }

        class ResultVH(
                val binding: ItemKeyboardPolishResultBinding,
        ) : RecyclerView.ViewHolder(binding.root)

        class AiTipVH(binding: ItemKeyboardPolishAiTipBinding) :
                RecyclerView.ViewHolder(binding.root)

        class PolishResultItem(
                val scene: KeyboardV3SceneListItem,
                val requestId: String = UUID.randomUUID().toString(),
        ) {
                val sceneId: String
                        get() = scene.id ?: ""

                val content = StringBuilder()
                var thinking = true
        }

        /**
         * A null or empty icon or name is left out; with both present the title is the icon, a
         * space, then the name, and with neither it is empty.
         */
        private fun buildTitle(scene: KeyboardV3SceneListItem): String =
                listOfNotNull(scene.icon, scene.name)
                        .filter { it.isNotEmpty() }
                        .joinToString(" ")

        companion object
}
