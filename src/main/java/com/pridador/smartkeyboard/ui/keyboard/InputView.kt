package com.pridador.smartkeyboard.ui.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.smartkeyboard.callback.CandidateViewListener
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.core.Kernel
import com.pridador.smartkeyboard.databinding.KeyboardContainerBinding
import com.pridador.smartkeyboard.databinding.ViewKeyboardPayBinding
import com.pridador.smartkeyboard.entity.keyboard.SoftKey
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode
import com.pridador.smartkeyboard.service.DecodingInfo
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.ui.view.CandidatesAskAiContainerView
import com.pridador.smartkeyboard.ui.view.CandidatesBar
import com.pridador.smartkeyboard.ui.view.SceneLayout
import com.pridador.smartkeyboard.utils.ScreenshotUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.pridador.smartkeyboard.ui.view.keyboard.KeyboardAnalyzeView
import com.pridador.smartkeyboard.ui.view.keyboard.KeyboardMoreView
import com.pridador.smartkeyboard.ui.view.keyboard.KeyboardPolishView
import com.pridador.smartkeyboard.ui.view.keyboard.KeyboardReplyView
import com.pridador.smartkeyboard.ui.view.keyboard.KeyboardSayHiView
import com.pridador.smartkeyboard.ui.view.keyboard.KeyboardToastView
import com.pridador.smartkeyboard.utils.KeyboardInputHookUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.config.app.SkuPageConfig
import com.pridador.smartkeyboard.ui.activity.home.subscribe.SkuCampaignManager
import com.pridador.smartkeyboard.ui.activity.home.subscribe.toSkuBeans
import com.pridador.smartkeyboard.ui.view.keyboard.pay.KeyboardPayItem
import com.pridador.smartkeyboard.ui.view.keyboard.pay.KeyboardPayItemAdapter
import com.pridador.smartkeyboard.ui.view.keyboard.pay.KeyboardPaySelectionHolder
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.startTransparentActivity
import kotlinx.coroutines.launch
import com.tools.pay.PaySdk
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager
import com.pridador.smartkeyboard.view.keyboard.container.ClipBoardContainer
import com.pridador.smartkeyboard.view.keyboard.container.T9TextContainer
import com.pridador.smartkeyboard.view.popup.PopupComponent

/**
 * The keyboard's view (layout keyboard_container): candidates bar, keyboard containers and the
 * panels. Tapped keys come here and reach the editor through the service's input connection.
 */
@SuppressLint("ViewConstructor")
class InputView(context: Context, val inputMethodService: ImeService) : RelativeLayout(context), CandidateViewListener {
    /**
     * Only STATE_IDLE and STATE_COMPOSING are set in this class. STATE_COMPOSING means the Rime
     * engine holds a pinyin session.
     */
    enum class ImeState { STATE_IDLE, STATE_INPUT, STATE_COMPOSING, STATE_PREDICT }

    var imeState = ImeState.STATE_IDLE
    /** The package of the app being typed in. */
    var currentName = ""
    private var voiceInputState = 0
    /** What the auto-social panels copy for the user to find the accessibility service by; null: "accessibility". */
    var accessibilityType: String? = null
    /**
     * Inflated straight into this view (attachToRoot true); the panels are added later as siblings
     * of its root.
     */
    val binding: KeyboardContainerBinding = KeyboardContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /** The AI panels, made on first use and laid over the keyboard. */
    private var polishView: KeyboardPolishView? = null
    private var replyView: KeyboardReplyView? = null
    private var sayHiView: KeyboardSayHiView? = null
    private var analyzeView: KeyboardAnalyzeView? = null
    private var askAiView: CandidatesAskAiContainerView? = null
    private var moreView: KeyboardMoreView? = null
    private val toastView = KeyboardToastView(context)
    private var payBinding: ViewKeyboardPayBinding? = null

    init {
        KeyboardManager.getInstance().setData(binding.skbInputKeyboardView, this)
        binding.candidatesBar.initialize(this)
        binding.candidatesBar.menuBar.apply {
            btnPolish.setOnClickListener { showPolishView() }
            btnReply.setOnClickListener { showReplyView() }
            btnSayhi.setOnClickListener { showSayHiView() }
            btnInput.setOnClickListener { showKeyboard() }
            btnMore.setOnClickListener { showMoreView() }
            btnCollapse.setOnClickListener { handleMenuMode(SkbMenuMode.CloseSKB) }
        }
        binding.candidatesBar.binding.apply {
            polishSay.setOnClickListener { showScenePolish(CandidatesBar.UIStatusMode.HelpSay) }
            polishReplay.setOnClickListener { showScenePolish(CandidatesBar.UIStatusMode.HelpReply) }
            polishShot.setOnClickListener { showScenePolish(CandidatesBar.UIStatusMode.HelpReplyImage) }
            root.findViewById<View>(R.id.ask_ai)!!.setOnClickListener { showAskAi() }
        }
        // The overlay is one shared PopupComponent view. It is taken from any earlier parent
        // first, because addView throws IllegalStateException for a view that already has one.
        val overlay = PopupComponent.requireInstance().overlay
        (overlay.parent as? RelativeLayout)?.removeView(overlay)
        // Over the bar and the keys, as the layout's own overlays: aligned to them, so it takes no height of its own.
        binding.inputView.addView(overlay, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            addRule(ALIGN_TOP, R.id.ll_input_keyboard_container)
            addRule(ALIGN_BOTTOM, R.id.ll_input_keyboard_container)
        })
        // Centred over everything; addPanel brings it to the front again after each new panel.
        addView(toastView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { addRule(CENTER_IN_PARENT) })
    }

    /**
     * Read on every use: the service's connection changes with each editor and may be null.
     */
    private val inputConnection get() = inputMethodService.currentInputConnection

    fun onStartInputView(editorInfo: EditorInfo) {
        currentName = editorInfo.packageName ?: ""
        InputModeSwitcherManager.requestInputWithSkb(editorInfo)
        // The old composition ends before the layout for the new field is switched in.
        resetState()
        KeyboardManager.getInstance().switchKeyboard(InputModeSwitcherManager.getSkbLayout())
    }

    /** A cursor moved by the user ends what was being composed. */
    fun onUpdateSelection(newSelStart: Int, newSelEnd: Int, candidatesEnd: Int) {
        // Selection start 2, end 2, candidates end 2 while composing: the cursor is unchanged and
        // nothing happens. A selection, or the cursor anywhere else, ends the composition.
        if (imeState != ImeState.STATE_IDLE && (newSelStart != newSelEnd || newSelStart != candidatesEnd)) resetState()
    }

    fun resetState() {
        // Only a composing session has engine state and composing text to drop;
        // finishComposingText keeps the text as it stands.
        if (imeState == ImeState.STATE_COMPOSING) {
            Kernel.resetSession()
            inputConnection?.finishComposingText()
        }
        imeState = ImeState.STATE_IDLE
        DecodingInfo.reset()
        binding.candidatesBar.refreshCandidates()
    }

    fun setVoiceInputState(state: Int) {
        voiceInputState = state
    }

    /** The text a key types: letters in the current case, T9 digits, space; empty for function keys. */
    fun keyText(key: SoftKey): String {
        val code = key.keyCode()
        return when {
            code == KeyEvent.KEYCODE_SPACE -> " "
            code == KeyEvent.KEYCODE_APOSTROPHE -> "'"
            // Digit key codes map to their digit, e.g. KEYCODE_7 types "7".
            code in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> (code - KeyEvent.KEYCODE_0).toString()
            // Upper case whenever English is not in lower case, which covers the upper-first state
            // too.
            code in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z ->
                if (InputModeSwitcherManager.isEnglish() && !InputModeSwitcherManager.isEnglishLower()) key.keyLabel().uppercase()
                else key.keyLabel().lowercase()
            // Negative codes are function keys and type nothing, except -13 and -14, which type
            // their label.
            code < 0 && code != -13 && code != -14 -> ""
            code == KeyEvent.KEYCODE_DEL || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_CLEAR -> ""
            else -> key.keyLabel()
        }
    }

    /** Acts on a tapped key (also keys of the side column and the symbol pages). */
    fun responseKeyEvent(key: SoftKey) {
        val manager = KeyboardManager.getInstance()
        // Pinyin keys return before commitComposition, so they extend the composition instead of
        // ending it.
        if (composesPinyin(key.keyCode())) {
            Kernel.processKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key.keyCode()))
            showComposition()
            return
        }
        // Any other key first commits what is being composed, so the composed text comes before
        // whatever the key does.
        commitComposition()
        when (key.keyCode()) {
            -1 -> {
                InputModeSwitcherManager.toggleCase()
                manager.getCurrentContainer()?.keyboardView?.updateToggleStates()
            }
            -2 -> {
                InputModeSwitcherManager.switchLanguage()
                manager.switchKeyboard(InputModeSwitcherManager.getSkbLayout())
            }
            -3 -> manager.switchKeyboard(KeyboardManager.SYMBOL)
            -5 -> {
                InputModeSwitcherManager.setSkbLayout(InputModeSwitcherManager.SKB_NUMBER)
                manager.switchKeyboard(InputModeSwitcherManager.SKB_NUMBER)
            }
            -6 -> {
                InputModeSwitcherManager.backToTextLayout()
                manager.switchKeyboard(InputModeSwitcherManager.getSkbLayout())
            }
            // While the rewrite panel's own field is active, it takes the keys (KeyboardInputHookUtil).
            KeyEvent.KEYCODE_DEL -> if (!KeyboardInputHookUtil.dispatchKeyCode(key.keyCode())) deleteBackward()
            KeyEvent.KEYCODE_ENTER -> if (!KeyboardInputHookUtil.dispatchKeyCode(key.keyCode())) performSend()
            KeyEvent.KEYCODE_CLEAR -> resetState()
            else -> {
                val text = keyText(key)
                // Text taken by the hook ends here: nothing reaches the editor, and the
                // upper-first case stays.
                if (text.isEmpty() || KeyboardInputHookUtil.dispatchString(text)) return
                commitText(text, false)
                // In upper-first mode one typed letter moves the case on, and the toggle keys are
                // redrawn to match.
                if (key.keyCode() in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z && InputModeSwitcherManager.isEnglishUpperFirst()) {
                    InputModeSwitcherManager.onLetterTyped()
                    manager.getCurrentContainer()?.keyboardView?.updateToggleStates()
                }
            }
        }
    }

    /**
     * Letters of the Chinese QWERTY layouts go to the Rime engine as pinyin; while it composes, so do
     * space (the first candidate), enter (the letters as typed), delete and the syllable separator '.
     */
    private fun composesPinyin(code: Int): Boolean {
        val layout = InputModeSwitcherManager.getSkbLayout()
        if (!InputModeSwitcherManager.isChinese() || layout == InputModeSwitcherManager.SKB_T9) return false
        // && binds tighter than ||: letters always compose, while space, enter, delete and '
        // compose only during a composition. Space while idle types " ".
        return code in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z || imeState == ImeState.STATE_COMPOSING &&
            (code == KeyEvent.KEYCODE_SPACE || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_DEL || code == KeyEvent.KEYCODE_APOSTROPHE)
    }

    /**
     * The engine's composition stands in the field as composing text, its candidates in the bar; when
     * the composition ends, what the engine committed takes its place.
     */
    private fun showComposition() {
        val ic = inputConnection
        if (Kernel.isComposing()) {
            imeState = ImeState.STATE_COMPOSING
            DecodingInfo.composingText = Kernel.getPreedit()
            DecodingInfo.candidates = Kernel.getCandidateList()
            // Cursor position 1 keeps the cursor just after the composing text.
            ic?.setComposingText(DecodingInfo.composingText, 1)
            binding.candidatesBar.refreshCandidates()
        } else {
            val committed = Kernel.getCommitPreview()
            // The rewrite panel's field, while active, takes the chosen words instead of the editor.
            if (KeyboardInputHookUtil.dispatchString(committed)) {
                // An empty composing text, then finishing it, takes the pinyin out of the editor
                // and leaves nothing in its place.
                ic?.setComposingText("", 1)
                ic?.finishComposingText()
            } else {
                ic?.commitText(committed, 1)
            }
            // Set to idle before resetState, so resetState clears DecodingInfo and the bar without
            // resetting the engine or finishing composing text a second time.
            imeState = ImeState.STATE_IDLE
            resetState()
        }
    }

    /** Before a key that is not the engine's, what is being composed is committed (as space would: the first candidate). */
    private fun commitComposition() {
        if (imeState != ImeState.STATE_COMPOSING) return
        // Chooses what the engine would commit now; showComposition then puts the engine's result
        // in the field.
        Kernel.commitWords(Kernel.getCommitPreview())
        showComposition()
    }

    /** A tap on the T9 side column while composing picks a pinyin prefix. */
    fun selectPrefix(position: Int) {
        // A position beyond the prefix list is ignored.
        val prefix = DecodingInfo.prefixes.getOrNull(position) ?: return
        commitText(prefix, false)
        resetState()
        (KeyboardManager.getInstance().getCurrentContainer() as? T9TextContainer)?.refreshPrefixList()
    }

    private fun deleteBackward() {
        val ic = inputConnection ?: return
        // A selection is replaced with nothing. Otherwise one code point before the cursor goes,
        // so an emoji made of a surrogate pair goes whole.
        if (!ic.getSelectedText(0).isNullOrEmpty()) ic.commitText("", 1) else ic.deleteSurroundingTextInCodePoints(1, 0)
    }

    /** Types text at the cursor; with replace, it takes the place of all the field's text. */
    fun commitText(text: String, replace: Boolean) {
        val ic = inputConnection ?: return
        if (replace) {
            // In a batch, so the editor applies the delete and the commit as one change.
            ic.beginBatchEdit()
            // At most MAX_FIELD_TEXT (10000) characters are read and deleted on each side of the
            // cursor.
            val before = ic.getTextBeforeCursor(MAX_FIELD_TEXT, 0)?.length ?: 0
            val after = ic.getTextAfterCursor(MAX_FIELD_TEXT, 0)?.length ?: 0
            ic.deleteSurroundingText(before, after)
            ic.commitText(text, 1)
            ic.endBatchEdit()
        } else {
            ic.commitText(text, 1)
        }
    }

    /** Streamed AI text: the first chunk replaces the field's text, later ones are appended. */
    fun commitGeneratedText(text: String, isFirstChunk: Boolean) = commitText(text, isFirstChunk)

    fun sendKeyEvent(event: KeyEvent) {
        inputConnection?.sendKeyEvent(event)
    }

    fun getHostInputContent(): String? {
        val ic = inputConnection ?: return null
        // Before "ab", selected "c", after "d" give "abcd". With no connection the result is null.
        return "" + (ic.getTextBeforeCursor(MAX_FIELD_TEXT, 0) ?: "") + (ic.getSelectedText(0) ?: "") +
            (ic.getTextAfterCursor(MAX_FIELD_TEXT, 0) ?: "")
    }

    /** Enter: the editor's action when it has one, else a new line through the enter key. */
    fun performSend() {
        val options = inputMethodService.currentInputEditorInfo?.imeOptions ?: 0
        // A field with imeOptions IME_ACTION_SEARCH gets performEditorAction(IME_ACTION_SEARCH).
        // With IME_FLAG_NO_ENTER_ACTION set, or no action, enter becomes a key press.
        val action = options and EditorInfo.IME_MASK_ACTION
        if (options and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0 &&
            action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
        ) {
            inputConnection?.performEditorAction(action)
        } else {
            inputMethodService.sendDownUpKeyEvents(KeyEvent.KEYCODE_ENTER)
        }
    }

    fun handleMenuMode(mode: SkbMenuMode) {
        // Any menu action first commits what is being composed.
        commitComposition()
        val manager = KeyboardManager.getInstance()
        when (mode) {
            SkbMenuMode.SwitchKeyBoard -> {
                val t9 = InputModeSwitcherManager.getSkbLayout() == InputModeSwitcherManager.SKB_T9
                // T9 goes to Chinese QWERTY; every other layout goes to T9.
                InputModeSwitcherManager.setSkbLayout(if (t9) InputModeSwitcherManager.SKB_QWERTY_CN else InputModeSwitcherManager.SKB_T9)
                manager.switchKeyboard(InputModeSwitcherManager.getSkbLayout())
            }
            SkbMenuMode.ClipBoard ->
                manager.switchKeyboard(if (manager.getCurrentContainer() is ClipBoardContainer) InputModeSwitcherManager.getSkbLayout() else KeyboardManager.CLIPBOARD)
            SkbMenuMode.CloseSKB -> inputMethodService.requestHideSelf(0)
            SkbMenuMode.Screenshot -> Unit
        }
    }

    override fun onWordViewChange(isShow: Boolean) {
        binding.candidatesBar.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    override fun onClickMenu(mode: SkbMenuMode) = handleMenuMode(mode)

    override fun onClickChoice(position: Int) {
        // A stale position (outside the current candidates) is ignored.
        if (position !in DecodingInfo.candidates.indices) return
        Kernel.selectCandidate(position)
        showComposition()
    }

    override fun onClickClose() = resetState()

    override fun onClickMore(level: Int) {}

    /**
     * As high as the highest of the keys and the shown panels, which stand at the bottom: a panel's
     * ALIGN_PARENT_BOTTOM alone would make this wrap-content view take all the height it is offered.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A fixed height is used as given.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // First measured without a height limit, so every child reports its natural height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Keys at 800 px with a shown panel at 900 px give 900; resolveSize keeps it within an
        // AT_MOST limit.
        val height = children.filter { it.visibility == View.VISIBLE }.maxOfOrNull { it.measuredHeight } ?: 0
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY))
    }

    private fun <T : View> addPanel(panel: T): T {
        // Panels stand at the bottom over the keys; the toast is brought above each new one.
        addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { addRule(ALIGN_PARENT_BOTTOM) })
        bringChildToFront(toastView)
        return panel
    }

    private val scenePolish: SceneLayout get() = binding.candidatesBar.binding.itemPolishView

    /** What the scene polish panel asks of the keyboard. */
    private val sceneListener = object : SceneLayout.OnLayoutListener {
        override fun onClipboardEmpty() = showToast(context.getString(R.string.toast_paste_first))

        /** A chosen result takes the place of the field's text. */
        override fun onResultClick(text: String) {
            // The result replaces all of the field's text, then the panel closes.
            commitText(text, true)
            closeScenePolish()
        }

        /** A scene for the screenshot reply: the latest screenshot is what gets answered. */
        override fun onImageSceneSelect(id: String) {
            // With no screenshot only a toast shows; the polish does not run.
            val uri = ScreenshotUtils.getRecentScreenshots(context, 1).firstOrNull()
                ?: return showToast(context.getString(R.string.toast_no_screenshot))
            scenePolish.setImageSource(uri.toString(), uri)
            scenePolish.retryPolish()
        }

        override fun onInputEmpty() = showToast(context.getString(R.string.toast_input_first))

        /** The free uses are gone; with no ads to watch here, the way to membership shows. */
        override fun onShowAd() = showPrompt()

        override fun onStatusChange(type: PolishStatusMode) {
            when (type) {
                PolishStatusMode.CloseView -> closeScenePolish()
                PolishStatusMode.ClipboardView -> {
                    closeScenePolish()
                    handleMenuMode(SkbMenuMode.ClipBoard)
                }
                else -> Unit
            }
        }

        override fun getInputText() = getHostInputContent().orEmpty()
    }

    /** The scene polish panel (in the bar, over the keys) in [mode]: polish the field's text, reply to a copied message or to a screenshot. */
    fun showScenePolish(mode: CandidatesBar.UIStatusMode) {
        closePanel()
        closePolishView()
        scenePolish.setLayoutListener(sceneListener)
        // The copied message is what gets replied to, trimmed of surrounding white space.
        if (mode == CandidatesBar.UIStatusMode.HelpReply) scenePolish.setPolishReplayText(ClipboardUtils.getText().toString().trim())
        scenePolish.setUIState(mode)
        scenePolish.visibility = View.VISIBLE
        // The keys become INVISIBLE, not GONE, so they keep their height under the panel.
        setKeyboardVisible(false)
    }

    fun closeScenePolish() {
        scenePolish.visibility = View.GONE
        setKeyboardVisible(true)
    }

    /** The rewrite panel: its field takes the keys until a rewrite starts. */
    fun showPolishView() {
        closePanel()
        // Each panel is made once. The rewrite panel's handler is registered only then, so it
        // never doubles.
        val panel = polishView ?: addPanel(KeyboardPolishView(context)).also {
            polishView = it
            KeyboardInputHookUtil.addHandler(it.inputManager)
        }
        panel.showForInput(this)
    }

    fun closePolishView() {
        polishView?.reset()
        setKeyboardVisible(true)
    }

    /** A rewrite took the panel's text: what the keyboard was composing for the field ends. */
    fun onRewriteStarted() = resetState()

    fun showReplyView() {
        closePanel()
        closePolishView()
        val panel = replyView ?: addPanel(KeyboardReplyView(context)).also { replyView = it }
        panel.attachInput(this, true)
        setKeyboardVisible(false)
    }

    fun showSayHiView() {
        closePanel()
        closePolishView()
        val panel = sayHiView ?: addPanel(KeyboardSayHiView(context)).also { sayHiView = it }
        panel.attachInput(this)
        setKeyboardVisible(false)
    }

    /** Ask AI about the field's text: the answer streams into the panel over the keys. */
    fun showAskAi() {
        closePanel()
        closePolishView()
        val panel = askAiView ?: addPanel(CandidatesAskAiContainerView(context, null)).also { askAiView = it }
        panel.ask(this, getHostInputContent().orEmpty())
        setKeyboardVisible(false)
    }

    /** Shortcuts over the keys: the keyboard switch and the app's persona market, custom persona and manager. */
    fun showMoreView() {
        val panel = moreView ?: addPanel(KeyboardMoreView(context)).also { moreView = it }
        panel.attachInputView(this)
    }

    fun hideMoreView() {
        moreView?.hide()
    }

    /** The reply panel's analysis of a chat screenshot. */
    fun showChatAnalysis() {
        closePanel()
        val panel = analyzeView ?: addPanel(KeyboardAnalyzeView(context)).also { analyzeView = it }
        panel.attachInput(this)
        setKeyboardVisible(false)
    }

    /** Closes the panels over the keys (all but the rewrite panel); the keys show again. */
    fun closePanel() {
        scenePolish.visibility = View.GONE
        replyView?.resetAndHide()
        sayHiView?.resetAndHide()
        analyzeView?.resetAndHide()
        askAiView?.hide()
        hideMoreView()
        setKeyboardVisible(true)
    }

    fun showKeyboard() {
        closePanel()
        closePolishView()
    }

    fun setKeyboardVisible(visible: Boolean) {
        binding.skbInputKeyboardView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showToast(text: String) = toastView.show(text)

    /** Text from an AI panel reached the field: the panel closes. */
    fun onTextCommitted() = closePanel()

    /** The free generations are used up unless the user is a member (a server's 43070 said so). */
    fun refreshGiftState() {
        // A member never counts as having used up the gift.
        MMKvUtils.putBoolean(KEY_GIFT_USED_UP, !PaySdk.isVip())
    }

    /** Gift used up: recorded, and the way to membership is shown. */
    fun handleGiftUsedUp() {
        refreshGiftState()
        showPrompt()
    }

    /** A generation may not start: the gift is used up and the user is no member. */
    fun shouldBlockGenerate(): Boolean {
        // A member, or a gift never marked used up, passes silently; otherwise a toast and the pay
        // panel show.
        if (PaySdk.isVip() || !MMKvUtils.getBoolean(KEY_GIFT_USED_UP, false)) return false
        showToast(context.getString(R.string.keyboard_sayhi_gift_used_up))
        showPrompt()
        return true
    }

    fun isPolishBlocked() = shouldBlockGenerate()

    /** The keyboard's notice that the gift is used up; its button goes on with [onConfirm]. */
    fun showGiftUsedUpDialog(onConfirm: () -> Unit) {
        val dialog = binding.dialogPay.root
        dialog.visibility = View.VISIBLE
        // One tap hides the notice and then continues with onConfirm.
        dialog.setOnClickListener {
            dialog.visibility = View.GONE
            onConfirm()
        }
    }

    /**
     * The way to membership: the keyboard's pay panel (view_keyboard_pay) over the keys, listing the main page's
     * plans (and the campaign plan while it runs); unlock pays the chosen one in TransparentActivity.
     */
    fun showPrompt() {
        // The pay panel is built on the first call and reused after that.
        val pay = payBinding ?: ViewKeyboardPayBinding.bind(addPanel(ConstraintLayout(context)).also {
            View.inflate(context, R.layout.view_keyboard_pay, it)
        }).also { binding -> payBinding = binding; binding.ivClose.setOnClickListener { binding.root.visibility = View.GONE }
            binding.rvSku.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvSku.adapter = KeyboardPayItemAdapter(context) {}
            binding.btnUnlock.setOnClickListener {
                // With no plan selected, or no SkuBean for it, unlock does nothing.
                KeyboardPaySelectionHolder.selectedSku = when (val item = (binding.rvSku.adapter as KeyboardPayItemAdapter).selectedItem ?: return@setOnClickListener) {
                    is KeyboardPayItem.Normal -> item.skuBean
                    is KeyboardPayItem.Campaign -> listOf(item.sku).toSkuBeans().firstOrNull()
                } ?: return@setOnClickListener
                startTransparentActivity(context, "keyboard_pay")
            }
        }
        pay.root.visibility = View.VISIBLE
        // Brought above the panels that are already open.
        bringChildToFront(pay.root)
        // The panel shows at once; its plans fill in when the coroutine has loaded them. A
        // campaign with no end time gets 0L.
        Data.appScope().launch {
            val campaign = SkuCampaignManager.currentSku?.takeIf { SkuCampaignManager.shouldShow() }
            // A campaign showing is recorded only when it is actually offered.
            if (campaign != null) SkuCampaignManager.recordShowIfDue()
            (pay.rvSku.adapter as KeyboardPayItemAdapter).setItems(
                campaign?.let { KeyboardPayItem.Campaign(it, SkuCampaignManager.getCampaignEndMillis() ?: 0L) },
                Data.loadSkusByPage(SkuPageConfig.mainPage).toSkuBeans()
            )
        }
    }

    /** The microphone was refused (TransparentActivity): the voice panel shows its error. */
    fun onRecordPermissionDenied() {
        binding.voiceInput.root.visibility = View.VISIBLE
        updateSttErrorUi()
    }

    companion object {
        /**
         * The read limit on each side of the cursor for whole-field reads and replacements.
         */
        private const val MAX_FIELD_TEXT = 10000
        private const val KEY_GIFT_USED_UP = "keyboard_gift_used_up"
        /**
         * Static state shared by every InputView; only the setters below change it.
         */
        var resultShowing = false
            private set
        var autoSocialActive = false
            private set

        /** Whether the auto-social panel shows a result, and whether it is in use. */
        fun setResultShowing(showing: Boolean) {
            resultShowing = showing
        }

        fun setAutoSocialActive(active: Boolean) {
            autoSocialActive = active
        }
    }
}
