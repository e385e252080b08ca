/*
 * Builds the T9 text keyboard container: `updateKeyboard` creates the `TextKeyboard` on first use,
 * loads the layout for the current input mode, and then lays a vertical list over the key with
 * code -12. The list shows the decoding prefixes when there are any, and otherwise the side
 * symbols read from the database at construction; only the symbol list gets a padded footer.
 * Tapping a prefix passes its index to the input view. Tapping a symbol plays the key sound,
 * vibrates and sends a `SoftKey` built from the symbol text. `refreshPrefixList` can be called
 * again whenever prefixes change, and it rebuilds the adapter and click listener each time.
 */
package com.pridador.smartkeyboard.view.keyboard.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.PrefixAdapter
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SideSymbol
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.prefs.AppPrefs
import com.pridador.smartkeyboard.service.DecodingInfo
import com.pridador.smartkeyboard.utils.DevicesUtils
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.keyboard.TextKeyboard
import com.yanzhenjie.recyclerview.SwipeRecyclerView

@SuppressLint("ViewConstructor")
internal class T9TextContainer(context: Context, inputView: InputView) :
    InputBaseContainer(context, inputView) {
    /**
     * Inflated once and reused across keyboard updates, so `addPrefixList` must detach it from its
     * old parent before adding it again.
     */
    private val prefixList: SwipeRecyclerView =
        View.inflate(context, R.layout.sdk_view_rv_prefix, null) as SwipeRecyclerView
    private val footerLayout = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // A 20 dp margin in pixels, for example density 2.0 gives 40 px on every side.
            val marginSizeInPixels = (context.resources.displayMetrics.density * 20).toInt()
            setMargins(
                marginSizeInPixels,
                marginSizeInPixels,
                marginSizeInPixels,
                marginSizeInPixels
            )
        }
        gravity = Gravity.CENTER
    }
    /**
     * Read once when the container is built; the displayed list and the click handler both index
     * this same list, so a position maps to the same symbol in both.
     */
    private val sideSymbols: List<SideSymbol> = DataBaseKT.instance.sideSymbolDao().getAllSideSymbol()

    override fun updateKeyboard() {
        if (keyboardView == null) {
            keyboardView = TextKeyboard(context)
            addView(
                keyboardView,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )
            // Wired only when the view is first created; later updates just swap the soft
            // keyboard.
            keyboardView!!.responseKeyEvent = inputView
        }
        // The mask keeps only the high byte of the input mode, so 0x1234 becomes 0x1200 and the
        // low byte doesn't affect which layout is loaded.
        val skb = KeyboardLoaderUtil.getInstance().getKeyboard(
            AppPrefs.getInstance().keyboardSetting.inputMode.getValue() and 0xff00
        )

        keyboardView!!.setSoftKeyboard(skb)
        // Must run after `setSoftKeyboard`, because the list's size and margins are read from the
        // newly set keyboard's key -12.
        addPrefixList()
        keyboardView!!.invalidate()
    }

    // 前缀列表占据编码为 -12 的按键所在的区域
    private fun createKeyboardParams(): RelativeLayout.LayoutParams {
        val softKeyboard = keyboardView!!.softKeyboard
        // The loaded keyboard must contain a key with code -12, or this throws.
        val wideSoftKey = softKeyboard.findKeyByCode(-12)!!
        return RelativeLayout.LayoutParams(
            wideSoftKey.keyWidth(),
            // The key's own height: MATCH_PARENT would take all the height the window offers.
            wideSoftKey.keyHeight() - 2 * softKeyboard.keyYMargin()
        ).apply {
            // The top margin is the key's top plus the vertical key margin. The bottom margin is
            // the space from the key's bottom to the core height, plus that margin: with core
            // height 800, key bottom 600 and margin 4, it is 204.
            setMargins(
                softKeyboard.keyXMargin(),
                softKeyboard.keyYMargin() + wideSoftKey.keyTop(),
                softKeyboard.keyXMargin(),
                softKeyboard.keyYMargin() + softKeyboard.skbCoreHeight() - wideSoftKey.keyBottom()
            )
        }
    }

    fun addPrefixList() {
        val layoutParams = createKeyboardParams()
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        prefixList.layoutManager = layoutManager
        // A view can have only one parent, and `addView` on a view that is still attached throws.
        if (prefixList.parent != null) {
            (prefixList.parent as ViewGroup).removeView(prefixList)
        }
        addView(prefixList, layoutParams)
        refreshPrefixList()
    }

    fun refreshPrefixList() {
        val prefixes = DecodingInfo.prefixes
        // An empty prefix array switches the list to side symbols.
        val useSideSymbols = prefixes.isEmpty()
        val usePrefixes = !useSideSymbols
        val dataSource = if (useSideSymbols) {
            sideSymbols.map { it.displayText }.toTypedArray()
        } else {
            prefixes
        }
        // The footer is added at most once while symbols are shown and removed as soon as prefixes
        // return.
        if (useSideSymbols) {
            if (prefixList.footerCount <= 0) {
                prefixList.addFooterView(footerLayout)
            }
        } else {
            if (prefixList.footerCount > 0) prefixList.removeFooterView(footerLayout)
        }
        val prefixAdapter = PrefixAdapter(context, dataSource)
        // The adapter is cleared first so the click listener can be attached while no adapter is
        // set; `SwipeRecyclerView` rejects setting that listener once an adapter exists.
        prefixList.adapter = null
        // `usePrefixes` is captured at this refresh, so the listener must be replaced on every
        // refresh to match the data source.
        prefixList.setOnItemClickListener { _, position ->
            if (usePrefixes) {
                inputView.selectPrefix(position)
            } else {
                val sideSymbol = sideSymbols.map { it.symbolText }[position]
                val softKey = SoftKey(sideSymbol)
                DevicesUtils.tryPlayKeyDown(softKey)
                DevicesUtils.tryVibrate(this@T9TextContainer)
                inputView.responseKeyEvent(softKey)
            }
        }
        prefixList.adapter = prefixAdapter
    }
}
