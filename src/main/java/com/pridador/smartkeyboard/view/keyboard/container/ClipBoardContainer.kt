package com.pridador.smartkeyboard.view.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.smartkeyboard.adapter.PrefixAdapter
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/** The clipboard history (pinned first, then newest): a tap types the text and goes back to the keys. */
@SuppressLint("ViewConstructor")
class ClipBoardContainer(context: Context, inputView: InputView) : InputBaseContainer(context, inputView) {
    val list = SwipeRecyclerView(context)

    init {
        list.layoutManager = LinearLayoutManager(context)
        val env = EnvironmentSingleton.getInstance()
        addView(list, LayoutParams(env.getSkbWidth(), env.getSkbHeight()))
    }

    override fun updateKeyboard() {
        // Read again on each switch to the clipboard, so new clips show. The click listener
        // indexes this same list.
        val texts = DataBaseKT.getDatabase().clipboardDao().getRecent().map { it.content }
        list.adapter = null
        list.setOnItemClickListener { _, position ->
            inputView.commitText(texts[position], false)
            // After typing, goes back to the layout of the current input mode.
            KeyboardManager.getInstance().switchKeyboard(InputModeSwitcherManager.getSkbLayout())
        }
        list.adapter = PrefixAdapter(context, texts.toTypedArray())
    }
}
