package com.pridador.smartkeyboard.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.CandidatesBarAdapter
import com.pridador.smartkeyboard.callback.CandidateViewListener
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.config.key.KeyUIStyleManager
import com.pridador.smartkeyboard.databinding.ViewKeyboardMenuBarBinding
import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode
import com.pridador.smartkeyboard.service.DecodingInfo

/**
 * The bar above the keys: the engine's candidates while composing, else the menu (switch between
 * QWERTY and T9, clipboard history, hide the keyboard).
 */
class CandidatesBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    enum class UIStatusMode { Default, HelpReply, HelpReplyResult, HelpSay, HelpSayResult, HelpReplyImage, HelpReplyImageResult }

    private lateinit var listener: CandidateViewListener
    private val candidatesAdapter = CandidatesBarAdapter(context)
    val dataCandidates = RecyclerView(context)
    val menuView = LinearLayout(context)
    val menuSwitch = ImageView(context)
    val menuClipboard = TextView(context)
    val menuClose = ImageView(context)
    /** The AI panels' buttons (view_keyboard_menu_bar); the input view gives them their actions. */
    val menuBar: ViewKeyboardMenuBarBinding

    init {
        gravity = Gravity.CENTER_VERTICAL
        dataCandidates.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dataCandidates.adapter = candidatesAdapter
        addView(dataCandidates, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        menuBar = ViewKeyboardMenuBarBinding.inflate(LayoutInflater.from(context), menuView, true)
        menuSwitch.setImageResource(R.drawable.menu_switch)
        menuClipboard.text = "剪贴板"
        menuClipboard.setTextColor(KeyUIStyleManager.currentStyle().keyTextColor())
        menuClose.setImageResource(R.drawable.menu_arrow)
        for (item in listOf(menuSwitch, menuClipboard, menuClose)) {
            menuView.addView(item, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply { marginEnd = 24 })
        }
        addView(menuView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    fun initialize(cvListener: CandidateViewListener) {
        listener = cvListener
        candidatesAdapter.setOnItemClickListener { _, _, position -> listener.onClickChoice(position) }
        menuSwitch.setOnClickListener { listener.onClickMenu(SkbMenuMode.SwitchKeyBoard) }
        menuClipboard.setOnClickListener { listener.onClickMenu(SkbMenuMode.ClipBoard) }
        menuClose.setOnClickListener { listener.onClickMenu(SkbMenuMode.CloseSKB) }
        refreshCandidates()
    }

    /** Candidates while the engine has some, else the menu. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshCandidates() {
        val showMenu = DecodingInfo.isCandidatesListEmpty()
        menuView.visibility = if (showMenu) View.VISIBLE else View.GONE
        dataCandidates.visibility = if (showMenu) View.GONE else View.VISIBLE
        candidatesAdapter.notifyDataSetChanged()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val env = EnvironmentSingleton.getInstance()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(env.getSkbWidth(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(env.barHeight, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private var heartMode = false

        /** Whether the bar is in one of the AI reply modes (set by the AI panels). */
        fun isHeartMode() = heartMode
    }
}
