package com.pridador.smartkeyboard.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.CandidatesBarAdapter
import com.pridador.smartkeyboard.callback.CandidateViewListener
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.databinding.ItemCandidaterBarBinding
import com.pridador.smartkeyboard.databinding.ViewKeyboardMenuBarBinding
import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode
import com.pridador.smartkeyboard.service.DecodingInfo

/**
 * The bar above the keys (layout item_candidater_bar): the engine's candidates while composing, else
 * the menu row — the AI panels' buttons (view_keyboard_menu_bar), the scene polish buttons, the
 * screen-reading heart mode, QWERTY/T9, clipboard history and hide. The scene polish panel
 * (item_polish_view) opens in the bar, over the keys.
 */
class CandidatesBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    enum class UIStatusMode { Default, HelpReply, HelpReplyResult, HelpSay, HelpSayResult, HelpReplyImage, HelpReplyImageResult }

    private lateinit var listener: CandidateViewListener
    private val candidatesAdapter = CandidatesBarAdapter(context)
    val binding: ItemCandidaterBarBinding
    /** The AI panels' buttons; the input view gives them their actions. */
    val menuBar: ViewKeyboardMenuBarBinding
    val dataCandidates: RecyclerView get() = binding.dataCandidates
    val menuView: View get() = binding.menuView
    val menuSwitch: View get() = binding.keySwitch
    val menuClipboard: View get() = binding.clClipboard
    val menuClose: View get() = binding.menuArrow

    init {
        // The layout is attached to this view, so bind(this) finds its ids. The binding must exist
        // before dataCandidates is read below.
        inflate(context, R.layout.item_candidater_bar, this)
        binding = ItemCandidaterBarBinding.bind(this)
        // menu_bar has its own binding, so it is bound from its own root.
        menuBar = ViewKeyboardMenuBarBinding.bind(findViewById(R.id.menu_bar))
        dataCandidates.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dataCandidates.adapter = candidatesAdapter
    }

    fun initialize(cvListener: CandidateViewListener) {
        listener = cvListener
        // The position indexes the engine's current candidate list.
        candidatesAdapter.setOnItemClickListener { _, _, position -> listener.onClickChoice(position) }
        menuSwitch.setOnClickListener { listener.onClickMenu(SkbMenuMode.SwitchKeyBoard) }
        menuClipboard.setOnClickListener { listener.onClickMenu(SkbMenuMode.ClipBoard) }
        menuClose.setOnClickListener { listener.onClickMenu(SkbMenuMode.CloseSKB) }
        binding.ivCloseWords.setOnClickListener { listener.onClickClose() }
        // The toggle flips the companion flag, so every bar and every request read the same state.
        binding.ivHeart.setOnClickListener {
            heartMode = !heartMode
            binding.ivHeart.isSelected = heartMode
        }
        // Syncs the icon with the flag, which may already be on from an earlier bar.
        binding.ivHeart.isSelected = heartMode
        refreshCandidates()
    }

    /** Candidates while the engine has some, else the menu. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshCandidates() {
        // No candidates means nothing is being composed, so the menu row takes the place of the
        // word row.
        val showMenu = DecodingInfo.isCandidatesListEmpty()
        binding.menuView.visibility = if (showMenu) View.VISIBLE else View.GONE
        binding.wordView.visibility = if (showMenu) View.GONE else View.VISIBLE
        // Redraws the whole list, since the engine's list may have changed entirely.
        candidatesAdapter.notifyDataSetChanged()
    }

    /** The bar is one row high; with the scene polish panel open it takes the panel's height. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val env = EnvironmentSingleton.getInstance()
        // Width is always the keyboard width from EnvironmentSingleton. Height is one bar, except
        // that with the polish panel open UNSPECIFIED lets the panel's content set it.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(env.getSkbWidth(), MeasureSpec.EXACTLY),
            if (binding.itemPolishView.visibility == View.VISIBLE) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            else MeasureSpec.makeMeasureSpec(env.barHeight, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        /**
         * Held only in memory: shared by all bars and back to false when the process restarts.
         */
        private var heartMode = false

        /** Whether the bar is in heart mode: requests carry the chat read from the screen. */
        fun isHeartMode() = heartMode
    }
}
