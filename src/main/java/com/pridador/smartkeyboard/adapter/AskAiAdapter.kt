package com.pridador.smartkeyboard.adapter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.entity.AskAIBean
import com.pridador.smartkeyboard.entity.Sender
import com.pridador.smartkeyboard.entity.ThinkState
import com.tools.base.ext.dpToPx

/**
 * Ask AI's conversation: the user's questions on the right, the answers on the left with a dislike
 * toggle. An AI item with [ThinkState.Open] starts an answer, Thinking items append their text to
 * it while it streams, and a Close item ends it.
 */
class AskAiAdapter(
    private val activity: Activity,
    private val recyclerView: RecyclerView,
    private val listener: OnSendStateChangeListener,
) : RecyclerView.Adapter<AskAiAdapter.VH>() {

    /**
     * onBadCase fires after the toggle, so badCase is the answer's new state. dislikeQuestion is
     * the nearest user message above the answer, or empty if there is none.
     */
    interface OnSendStateChangeListener {
        fun onBadCase(badCase: Boolean, dislikeAnswer: String, dislikeQuestion: String)
    }

    private val messages = mutableListOf<AskAIBean>()
    /**
     * True by default, so each added message scrolls to the end until setAutoScroll(false) is
     * called.
     */
    private var autoScroll = true

    init {
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    class VH(val row: LinearLayout, val text: TextView, val dislike: ImageView) : RecyclerView.ViewHolder(row)

    /**
     * The view type is the sender's ordinal, so a user holder is never reused for an answer.
     * onCreateViewHolder relies on this for colours and dislike visibility.
     */
    override fun getItemViewType(position: Int): Int = messages[position].sender.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val fromAi = viewType == Sender.AI.ordinal
        val pad = dpToPx(12)
        val text = TextView(activity).apply {
            setPadding(pad, pad / 2, pad, pad / 2)
            setTextColor(if (fromAi) Color.parseColor("#2A304D") else Color.WHITE)
            setBackgroundColor(if (fromAi) Color.WHITE else Color.parseColor("#746FFD"))
        }
        val dislike = ImageView(activity).apply {
            visibility = if (fromAi) android.view.View.VISIBLE else android.view.View.GONE
        }
        val row = LinearLayout(activity).apply {
            gravity = if (fromAi) Gravity.START else Gravity.END
            setPadding(pad, pad / 2, pad, pad / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(text, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f))
            addView(dislike, LinearLayout.LayoutParams(dpToPx(24), dpToPx(24)))
        }
        return VH(row, text, dislike)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val message = messages[position]
        holder.text.text = message.text
        // User rows return here. Their dislike view was made GONE when created and is never
        // rebound.
        if (message.sender != Sender.AI) return
        // An answer can be disliked only once it has ended.
        holder.dislike.visibility = if (message.thinkingState == ThinkState.Close) android.view.View.VISIBLE else android.view.View.GONE
        holder.dislike.setImageResource(if (message.isBadCase) R.mipmap.img_bad_result_press else R.drawable.icon_bad_result_normal)
        holder.dislike.setOnClickListener {
            // The position is read at click time, not captured at bind, because history inserted
            // at index 0 shifts every row.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            val answer = messages[index]
            answer.isBadCase = !answer.isBadCase
            notifyItemChanged(index)
            listener.onBadCase(answer.isBadCase, answer.text, questionBefore(index))
        }
    }

    override fun getItemCount(): Int = messages.size

    fun setAutoScroll(enabled: Boolean) {
        autoScroll = enabled
    }

    fun setMessages(list: MutableList<AskAIBean>) {
        messages.clear()
        messages.addAll(list)
        notifyDataSetChanged()
    }

    /** Older history goes above what is shown. */
    fun addHistoryMessages(list: List<AskAIBean>) {
        // Inserting at the front shifts existing rows by list.size. notifyItemRangeInserted(0, n)
        // keeps the rows already bound.
        messages.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }

    fun addMessage(message: AskAIBean) {
        val last = messages.lastOrNull()
        // Streaming means the last row is an answer that has not closed yet.
        val streaming = last != null && last.sender == Sender.AI && last.thinkingState != ThinkState.Close
        // Thinking and Close chunks append to the open answer. One arriving with no open answer is
        // dropped, and an Open always starts a new row. Example: Open "He", Thinking "llo", Close
        // "" make one row "Hello" in state Close.
        if (message.sender == Sender.AI && message.thinkingState != ThinkState.Open && streaming) {
            last!!.text += message.text
            if (message.thinkingState == ThinkState.Close) last.thinkingState = ThinkState.Close
            notifyItemChanged(messages.lastIndex)
        } else if (message.sender == Sender.User || message.thinkingState == ThinkState.Open) {
            // A copy is stored, so appending later chunks changes the adapter's own item rather
            // than the caller's. User rows are stored as Close.
            messages.add(message.copy(thinkingState = if (message.sender == Sender.User) ThinkState.Close else message.thinkingState))
            notifyItemInserted(messages.lastIndex)
        }
        if (autoScroll) scrollToBottom()
    }

    fun scrollToBottom() {
        if (messages.isNotEmpty()) recyclerView.scrollToPosition(messages.lastIndex)
    }

    /** The last answer, the one being streamed or the latest finished. */
    fun currentAnswer(): CharSequence = messages.lastOrNull { it.sender == Sender.AI }?.text.orEmpty()

    /**
     * Looks only above index. Returns empty when no user message precedes the answer.
     */
    private fun questionBefore(index: Int): String =
        messages.subList(0, index).lastOrNull { it.sender == Sender.User }?.text.orEmpty()
}
