package com.pridador.smartkeyboard.service

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.core.Kernel
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.ui.activity.home.keyboard.KeyboardSettingView
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.keyboard.TextKeyboard
import com.pridador.smartkeyboard.ui.view.keyboard.KeyboardPolishView
import com.pridador.smartkeyboard.utils.AssetUtils
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager
import com.pridador.smartkeyboard.view.keyboard.container.ClipBoardContainer
import com.pridador.smartkeyboard.view.keyboard.container.SymbolContainer
import com.pridador.smartkeyboard.view.keyboard.container.T9TextContainer
import com.pridador.smartkeyboard.view.popup.PopupComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The keyboard service in a text field of an activity: keys are touched on the keyboard view and
 * the field's text is read back.
 */
@RunWith(RobolectricTestRunner::class)
class ImeServiceTest {
    private lateinit var editText: EditText
    private lateinit var service: ImeService
    private lateinit var inputView: InputView

    /** Starts the service on a new field, with the given layout saved as the current input mode. */
    private fun start(layout: Int, imeOptions: Int = EditorInfo.IME_ACTION_UNSPECIFIED) {
        // Each test has a new application; the keyboard reaches it through blankj's Utils.
        Utils.init(RuntimeEnvironment.getApplication())
        // A device's emoji font provider; here none loads, and emoji views show the system font.
        EmojiCompat.init(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { it.onFailed(null) }) {})
        // Saved before the service is created, so the service builds this layout.
        InputModeSwitcherManager.setSkbLayout(layout)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A single line, so Enter fires the editor action instead of adding a newline.
        editText = EditText(activity).also { it.isSingleLine = true; it.imeOptions = imeOptions }
        activity.setContentView(editText)
        val info = EditorInfo()
        // Fills info from the field, imeOptions included, before the service sees it.
        val connection = editText.onCreateInputConnection(info)
        service = Robolectric.setupService(ImeService::class.java)
        // The input view is created before input starts.
        inputView = service.onCreateInputView() as InputView
        // The system hands the service the field's connection through this hidden call.
        InputMethodService::class.java.getDeclaredMethod(
            "doStartInput", InputConnection::class.java, EditorInfo::class.java, Boolean::class.javaPrimitiveType
        ).apply { isAccessible = true }.invoke(service, connection, info, false)
        // Comes after doStartInput, which sets the connection and editor info this call reads.
        service.onStartInputView(info, false)
    }

    /**
     * The container now shown; the !! fails a test at once if none is attached.
     */
    private fun container() = KeyboardManager.getInstance().getCurrentContainer()!!
    private fun keys(): TextKeyboard = container().keyboardView!!
    private fun key(code: Int): SoftKey = keys().softKeyboard.findKeyByCode(code)!!
    private fun text() = editText.text.toString()

    private fun touch(action: Int, key: SoftKey, dx: Float = 0f) {
        // The key's centre, shifted dx px to the right, in keyboard view coordinates.
        val x = key.keyLeft() + key.keyWidth() / 2f + dx
        val y = key.keyTop() + key.keyHeight() / 2f
        keys().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
    }

    private fun tap(vararg codes: Int) = codes.forEach {
        val key = key(it)
        touch(MotionEvent.ACTION_DOWN, key)
        touch(MotionEvent.ACTION_UP, key)
    }

    /**
     * KEYCODE_A..KEYCODE_Z are consecutive, so 'h' gives KEYCODE_A + 7. Upper case is typed as
     * lower case.
     */
    private fun letters(word: String) = word.forEach { tap(KeyEvent.KEYCODE_A + (it.lowercaseChar() - 'a')) }

    private fun layOut(view: View) {
        // Exactly 1080 x 800 px. A RecyclerView creates no view holders until it is laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 800)
    }

    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    /**
     * drop(1) leaves out the receiver itself.
     */
    private inline fun <reified T : View> ViewGroup.find(): T = descendants(this).drop(1).filterIsInstance<T>().first()

    private fun clickItem(list: RecyclerView, position: Int) {
        layOut(list)
        // Clicks the first TextView of the item, or the item itself when it is not a ViewGroup.
        list.findViewHolderForAdapterPosition(position)!!.itemView.let { (it as? ViewGroup)?.find<TextView>() ?: it }.performClick()
    }

    /** The Chinese QWERTY layout on the Rime data that the application copies from assets/rime at its first start. */
    private fun startChinese() {
        start(InputModeSwitcherManager.SKB_QWERTY_CN)
        val app = RuntimeEnvironment.getApplication()
        // Copies assets/rime into the external files folder, overwriting (true) what an earlier
        // test left.
        AssetUtils.copyAssets(app, "rime", "", app.getExternalFilesDir("rime").toString(), true)
        // The engine may still run on an earlier test's folder: it starts again on this one.
        Kernel.startup()
        // A new session, so no composition is left from before.
        Kernel.resetSession()
    }

    private fun bar() = inputView.binding.candidatesBar

    private fun candidate(position: Int): TextView {
        // Without layout there is no view holder, and the !! below fails.
        layOut(bar().dataCandidates)
        return bar().dataCandidates.findViewHolderForAdapterPosition(position)!!.itemView as TextView
    }

    /**
     * True while the field holds a composing span, that is, uncommitted pinyin.
     */
    private fun composing() = BaseInputConnection.getComposingSpanStart(editText.text) >= 0

    @Test
    fun pinyinShowsCandidatesAndTheChosenOneIsTyped() {
        startChinese()
        letters("nihao")
        // While composing, the field shows the letters split into syllables.
        assertEquals("ni hao", text())
        assertTrue(composing())
        assertEquals("你好", candidate(0).text.toString())
        candidate(0).performClick()
        assertEquals("你好", text())
        assertFalse(composing())
        // After the commit, the bar shows the menu instead of candidates.
        assertEquals(View.VISIBLE, bar().menuView.visibility)
    }

    @Test
    fun theSeparatorSplitsSyllables() {
        startChinese()
        letters("xi")
        // Without the apostrophe, "xian" would be read as one syllable.
        tap(KeyEvent.KEYCODE_APOSTROPHE)
        letters("an")
        assertEquals("西安", candidate(0).text.toString())
        // Space commits the first candidate.
        tap(KeyEvent.KEYCODE_SPACE)
        assertEquals("西安", text())
    }

    @Test
    fun punctuationCommitsTheCompositionFirst() {
        startChinese()
        letters("haode")
        // Key -13 types "，", but first commits "haode" as its top candidate.
        tap(-13)
        assertEquals("好的，", text())
        assertFalse(composing())
    }

    @Test
    fun aMovedCursorKeepsTheLettersTyped() {
        startChinese()
        letters("ta")
        editText.setSelection(0)
        // The cursor moves from 2 to 0 while the composition spans 0..2. "ta" must stay in the
        // field as letters.
        service.onUpdateSelection(2, 2, 0, 0, 0, 2)
        letters("wo")
        assertEquals("wota", text())
    }

    @Test
    fun theBarShowsSeveralCandidates() {
        startChinese()
        letters("nihao")
        layOut(bar().dataCandidates)
        assertTrue(bar().dataCandidates.childCount > 1)
    }

    @Test
    fun deleteEditsTheComposition() {
        startChinese()
        letters("nihao")
        tap(KeyEvent.KEYCODE_DEL)
        // One delete removes one letter: "nihao" becomes "ni ha", and the candidates stay.
        assertEquals("ni ha", text())
        assertEquals(View.VISIBLE, bar().dataCandidates.visibility)
        // The five letters left; once none remain, the bar goes back to the menu.
        repeat(5) { tap(KeyEvent.KEYCODE_DEL) }
        assertEquals("", text())
        assertEquals(View.VISIBLE, bar().menuView.visibility)
    }

    @Test
    fun anUnknownStringLeavesTheLetters() {
        startChinese()
        // No pinyin syllable begins with i: the letters have no candidates.
        letters("iii")
        assertEquals("iii", text())
        assertEquals(View.VISIBLE, bar().menuView.visibility)
        // Enter commits the raw letters and ends the composition.
        tap(KeyEvent.KEYCODE_ENTER)
        assertEquals("iii", text())
        assertFalse(composing())
    }

    @Test
    fun serviceCreatesTheKeyboardOfTheSavedLayout() {
        start(InputModeSwitcherManager.SKB_QWERTY_CN)
        // The container is the keyboard view's first child.
        assertTrue(inputView.binding.skbInputKeyboardView.getChildAt(0) === container())
        assertEquals(0x1000, keys().softKeyboard.getSkbValue())
        assertEquals("q", keys().softKeyboard.keyRows()[0][0].keyLabel())
    }

    @Test
    fun englishLettersFollowShiftAndCapsLock() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        letters("hi")
        // One shift tap gives state 1: only the next letter is a capital.
        tap(-1)
        assertEquals(1, key(-1).keyState())
        letters("ok")
        assertEquals("hiOk", text())
        assertEquals(0, key(-1).keyState())
        // Two taps give state 2: capitals stay on until shift is tapped again.
        tap(-1, -1)
        assertEquals(2, key(-1).keyState())
        letters("ab")
        tap(-1)
        letters("c")
        // "hi", then "Ok", then "AB", then "c".
        assertEquals("hiOkABc", text())
    }

    @Test
    fun spaceDeleteAndEnterActOnTheField() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN, EditorInfo.IME_ACTION_SEND)
        var action = -1
        editText.setOnEditorActionListener { _, id, _ -> action = id; true }
        letters("ab")
        tap(KeyEvent.KEYCODE_SPACE)
        letters("c")
        tap(KeyEvent.KEYCODE_DEL)
        // Delete removes the "c" typed after the space.
        assertEquals("ab ", text())
        tap(KeyEvent.KEYCODE_ENTER)
        assertEquals(EditorInfo.IME_ACTION_SEND, action)
    }

    @Test
    fun enterLabelFollowsTheEditorAction() {
        // IME_FLAG_NO_ENTER_ACTION overrides the action, so the key shows the same label as DONE.
        val labels = mapOf(
            EditorInfo.IME_ACTION_GO to R.string.key_to,
            EditorInfo.IME_ACTION_SEARCH to R.string.key_search,
            EditorInfo.IME_ACTION_SEND to R.string.key_send,
            EditorInfo.IME_ACTION_NEXT to R.string.key_next,
            EditorInfo.IME_ACTION_DONE to R.string.key_complete,
            EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_ENTER_ACTION to R.string.key_complete
        )
        for ((options, label) in labels) {
            // Each option gets a new field and a new service.
            start(InputModeSwitcherManager.SKB_QWERTY_EN, options)
            assertEquals(RuntimeEnvironment.getApplication().getString(label), key(KeyEvent.KEYCODE_ENTER).keyLabel())
        }
    }

    @Test
    fun digitsAndSymbolsComeFromTheNumberLayout() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        // Key -5 opens the number layout, and -6 below returns to English.
        tap(-5)
        assertEquals(InputModeSwitcherManager.SKB_NUMBER, keys().softKeyboard.getSkbValue())
        // Key -14 types ".", so the field reads "10.@".
        tap(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, -14, KeyEvent.KEYCODE_AT)
        assertEquals("10.@", text())
        tap(-6)
        assertEquals(InputModeSwitcherManager.SKB_QWERTY_EN, keys().softKeyboard.getSkbValue())
    }

    @Test
    fun layoutsSwitchByTheLanguageKeyAndTheMenu() {
        start(InputModeSwitcherManager.SKB_QWERTY_CN)
        // The language key toggles between CN and EN; its state is 1 while on English.
        tap(-2)
        assertEquals(InputModeSwitcherManager.SKB_QWERTY_EN, keys().softKeyboard.getSkbValue())
        assertEquals(1, key(-2).keyState())
        tap(-2)
        assertEquals(InputModeSwitcherManager.SKB_QWERTY_CN, keys().softKeyboard.getSkbValue())
        inputView.binding.candidatesBar.menuSwitch.performClick()
        assertTrue(container() is T9TextContainer)
        assertEquals(InputModeSwitcherManager.SKB_T9, keys().softKeyboard.getSkbValue())
    }

    @Test
    fun t9SideColumnTypesTheSideSymbols() {
        start(InputModeSwitcherManager.SKB_T9)
        val symbols = DataBaseKT.getDatabase().sideSymbolDao().getAllSideSymbol()
        val column = (container() as ViewGroup).find<RecyclerView>()
        // The side symbols and the column's footer.
        assertEquals(symbols.size + 1, column.adapter!!.itemCount)
        // Item order follows getAllSideSymbol, so position 1 is the second symbol.
        clickItem(column, 1)
        assertEquals(symbols[1].symbolText, text())
    }

    @Test
    fun keyPreviewShowsThePressedLetter() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        // Previews and popups are drawn into this overlay.
        val overlay = PopupComponent.requireInstance().overlay
        touch(MotionEvent.ACTION_DOWN, key(KeyEvent.KEYCODE_Q))
        assertEquals("q", overlay.find<TextView>().text.toString())
        touch(MotionEvent.ACTION_UP, key(KeyEvent.KEYCODE_Q))
        assertEquals(0, overlay.childCount)
    }

    @Test
    fun aHeldKeyChoosesFromItsPopup() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        val e = key(KeyEvent.KEYCODE_E)
        touch(MotionEvent.ACTION_DOWN, e)
        // Past the long-press timeout, the key opens its popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // One popup cell to the right of the one over the key (è é ê ë).
        val cell = EnvironmentSingleton.getInstance().contentWidth / 10f
        // A cell is a tenth of the content width; at 1080 px that is 108 px.
        touch(MotionEvent.ACTION_MOVE, e, cell)
        touch(MotionEvent.ACTION_UP, e, cell)
        assertEquals("ê", text())
    }

    @Test
    fun theLayoutChosenInTheAppShowsNext() {
        start(InputModeSwitcherManager.SKB_QWERTY_CN)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Choosing T9 here saves the layout, and the next onStartInputView builds it.
        KeyboardSettingView(activity).findViewById<View>(R.id.ivT9)!!.performClick()
        service.onStartInputView(EditorInfo(), false)
        assertTrue(container() is T9TextContainer)
    }

    @Test
    fun clipboardHistoryTypesACopiedText() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied text"))
        // Runs the clipboard listener so the copied text is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        inputView.binding.candidatesBar.menuClipboard.performClick()
        val clipboardContainer = container() as ClipBoardContainer
        clickItem(clipboardContainer.list, 0)
        assertEquals("copied text", text())
        // Choosing an entry closes the clipboard container.
        assertTrue(container() !is ClipBoardContainer)
    }

    @Test
    fun emojiFromTheSymbolKeyboardIsTyped() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        tap(-3)
        val symbols = container() as SymbolContainer
        // Page 1, with no scroll animation (false).
        symbols.pager.setCurrentItem(1, false)
        layOut(symbols.pager)
        // The pager's list has one item per page, and item 1 is itself a list of symbols.
        val page = (symbols.pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView as RecyclerView
        clickItem(page, 0)
        assertEquals("😀", text())
    }

    @Test
    fun aNewInputViewsRewritePanelTakesTheKeys() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        val old = inputView
        old.binding.candidatesBar.menuBar.btnPolish.performClick()
        // As after a configuration change: the system makes a new input view for the same service.
        inputView = service.onCreateInputView() as InputView
        // Starting input again attaches the new view.
        service.onStartInputView(EditorInfo(), false)
        inputView.binding.candidatesBar.menuBar.btnPolish.performClick()
        letters("hello")
        val field = { view: InputView -> view.findViewById<TextView>(R.id.tv_input_display)!!.text.toString() }
        assertEquals("hello", field(inputView))
        // Keys reach only the new panel; the old view's field stays empty.
        assertEquals("", field(old))
    }

    /** Shows the input view in the service's own window, measured as a phone does: 1080 px wide, at most 2400 px high. */
    private fun showInWindow() {
        val decor = service.window.window!!.decorView
        service.setInputView(inputView)
        // inputArea is hidden until an input view is shown; here it is made visible before
        // measuring.
        decor.findViewById<View>(android.R.id.inputArea)!!.visibility = View.VISIBLE
        // AT_MOST 2400, so the window takes only the height its content asks for.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
    }

    @Test
    fun theKeyboardsWindowIsAsHighAsItsBarAndKeys() {
        listOf(InputModeSwitcherManager.SKB_T9, InputModeSwitcherManager.SKB_QWERTY_EN).forEach {
            start(it)
            showInWindow()
            // No extra space: the window height is the bar height plus the keys' height.
            assertEquals(bar().height + keys().height, service.window.window!!.decorView.height)
        }
        // A panel higher than the keys: the window is as high as the panel, and the keys stand at its bottom.
        inputView.showPolishView()
        showInWindow()
        val panel = inputView.find<KeyboardPolishView>()
        // The keys' bottom in inputView coordinates.
        val keysBottom = Rect(0, 0, keys().width, keys().height).also { inputView.offsetDescendantRectToMyCoords(keys(), it) }.bottom
        assertEquals(listOf(panel.height, panel.height), listOf(service.window.window!!.decorView.height, keysBottom))
    }

    @Test
    fun thePreviewAndThePopupStandWhollyAboveTheHeldKey() {
        start(InputModeSwitcherManager.SKB_QWERTY_EN)
        val overlay = PopupComponent.requireInstance().overlay
        // The newest view over the keys, in the input view's coordinates.
        val shown = { showInWindow(); overlay.getChildAt(overlay.childCount - 1).let { Rect(0, 0, it.width, it.height).also { r -> inputView.offsetDescendantRectToMyCoords(it, r) } } }
        // E has several choices and N only one, so the narrow popup is checked too.
        mapOf(KeyEvent.KEYCODE_E to listOf("3", "è", "é", "ê", "ë"), KeyEvent.KEYCODE_N to listOf("ñ")).forEach { (code, choices) ->
            val key = key(code)
            touch(MotionEvent.ACTION_DOWN, key)
            val preview = shown()
            val held = Rect(key.keyLeft(), key.keyTop(), key.keyRight(), key.keyBottom()).also { inputView.offsetDescendantRectToMyCoords(keys(), it) }
            // A key's height above the key; over the top row, the room up to the window's top.
            val above = Rect(held.left, maxOf(0, held.top - held.height()), held.right, held.top)
            // A key 150 px high with its top at 100 gives an area from 0 to 100, clipped at the
            // window's top.
            assertEquals(above, preview)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
            val popup = shown()
            val cells = descendants(overlay.getChildAt(overlay.childCount - 1)).filterIsInstance<TextView>()
            assertEquals(choices, cells.map { it.text.toString() })
            // Every popup cell is as high as a key.
            assertTrue(cells.all { it.height == above.height() })
            // The popup is one tenth of the content width per choice: 5 choices at 1080 px give
            // 540 px.
            assertEquals(listOf(above.top, above.bottom, choices.size * EnvironmentSingleton.getInstance().contentWidth / 10), listOf(popup.top, popup.bottom, popup.width()))
            // The popup covers at least the held key's width.
            assertTrue(popup.left <= held.left && popup.right >= held.right)
            // Releases the key before the next key is held.
            touch(MotionEvent.ACTION_UP, key)
        }
    }
}
