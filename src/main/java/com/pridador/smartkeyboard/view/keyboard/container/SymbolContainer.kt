package com.pridador.smartkeyboard.view.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.SymbolPagerAdapter
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.databinding.SdkViewSymbolsEmojiTypeBinding
import com.pridador.smartkeyboard.emoji.EmojiconData
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager

/**
 * Symbols and emoji, one page per category, with a tab bar, a delete key and a key back to the
 * text keyboard. A tapped symbol is typed like a key.
 */
@SuppressLint("ViewConstructor")
class SymbolContainer(context: Context, inputView: InputView) : InputBaseContainer(context, inputView) {
    val pager = ViewPager2(context)
    // The tab bar is a Material view: it needs the app's theme, which the service's context lacks.
    private val bar = SdkViewSymbolsEmojiTypeBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))

    init {
        val categories = EmojiconData.categories
        // A tapped symbol goes through the same path as a key press.
        pager.adapter = SymbolPagerAdapter(context, categories, 0) { symbol, _ ->
            inputView.responseKeyEvent(SoftKey(symbol))
        }
        // Tab i shows the first entry of the i-th category, in the map's iteration order.
        TabLayoutMediator(bar.tabSymbolsEmojiType, pager) { tab, position ->
            tab.text = categories.values.elementAt(position).first()
        }.attach()
        bar.ivSymbolsEmojiTypeDelete.setImageResource(R.drawable.sdk_skb_key_delete_icon)
        bar.ivSymbolsEmojiTypeDelete.setOnClickListener {
            inputView.responseKeyEvent(SoftKey(KeyEvent.KEYCODE_DEL, "", ""))
        }
        bar.ivSymbolsEmojiTypeReturn.setImageResource(R.drawable.right_arrow)
        bar.ivSymbolsEmojiTypeReturn.setOnClickListener {
            // Goes back to the layout of the current input mode.
            KeyboardManager.getInstance().switchKeyboard(InputModeSwitcherManager.getSkbLayout())
        }
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val env = EnvironmentSingleton.getInstance()
        // The pager gets the keyboard height less the bar, so pager and bar together fill the
        // keyboard area.
        column.addView(pager, LinearLayout.LayoutParams(env.getSkbWidth(), env.getSkbHeight() - env.barHeight))
        column.addView(bar.root, LinearLayout.LayoutParams(env.getSkbWidth(), env.barHeight))
        addView(column)
    }

    /**
     * The content is fixed when the container is built, and no TextKeyboard is made, so
     * keyboardView stays null here.
     */
    override fun updateKeyboard() {}
}
