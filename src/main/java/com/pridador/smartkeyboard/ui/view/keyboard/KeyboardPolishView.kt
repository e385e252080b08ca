/*
 * Hosts a rewrite panel inside the keyboard with two modes: an input mode, where key events are
 * routed into a local text field, and a result mode, where rewrites of that text stream in. Typing
 * reaches the field through inputManager while inputActive is true. The optimize button or a scene
 * chip calls startRewrite, which switches containers and calls showResults. showResults builds one
 * adapter row per scene and opens one SSE client per row. Stream events come back by request id
 * into PolishResultAdapter, and tapping a row commits its text through InputView. showForInput
 * must run first so that inputView is set.
 */
package com.pridador.smartkeyboard.ui.view.keyboard

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.databinding.ItemKeyboardPolishSceneBinding
import com.pridador.smartkeyboard.databinding.ViewKeyboardPolishBinding
import com.pridador.smartkeyboard.entity.KeyboardSseEvent
import com.pridador.smartkeyboard.entity.KeyboardV3PolishParams
import com.pridador.smartkeyboard.entity.KeyboardV3PolishRelationshipItem
import com.pridador.smartkeyboard.entity.KeyboardV3SceneListItem
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.KeyboardSseClient
import com.pridador.smartkeyboard.ui.keyboard.InputView
import com.pridador.smartkeyboard.ui.view.shadow.FigmaBlurShadowLayout
import com.pridador.smartkeyboard.ui.view.shadow.ShadowConfig
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.IHandleKeyboardInputManager
import com.pridador.smartkeyboard.utils.PolishRelationshipData
import com.pridador.smartkeyboard.utils.ScenesData
import com.pridador.smartkeyboard.utils.isDarkMode
import com.tools.base.ext.dpToPx
import java.util.Locale
import java.util.UUID

/**
 * 键盘改写面板。
 */
class KeyboardPolishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Bound in init to the inflated layout, and every other method reaches its views through it.
     */
    private val binding: ViewKeyboardPolishBinding
    /**
     * Set by showForInput. Until then the safe calls make closing, blocking checks and commits do
     * nothing.
     */
    private var inputView: InputView? = null

    /**
     * True only while the input container is shown. When it is false, every inputManager handler
     * returns false so the caller handles the key itself. showInputPanel sets it, and startRewrite
     * and reset clear it.
     */
    private var inputActive = false
    /**
     * Sent as the relationship of each polish request. An empty value is sent as null through
     * takeIf.
     */
    private var relationshipCode: String = ""
    private var relationshipName: String = ""
    /**
     * A fresh UUID for each showResults batch, sent as generation_id and included in reports. A
     * single-row refresh through selectResult keeps the same value.
     */
    private var generateId: String = ""
    /**
     * The trimmed text captured by startRewrite. Row refreshes, scene changes and relationship
     * reruns all reuse it instead of the live field.
     */
    private var inputText: String = ""
    /**
     * The scenes of the last showResults batch. refreshScenes uses them in its fallback and the
     * relationship picker can rerun them.
     */
    private var currentScenes: List<KeyboardV3SceneListItem> = emptyList()
    /**
     * Scene ids shown since the last startRewrite. refreshScenes prefers scenes outside this set
     * and clears it when fewer than five fresh ones exist.
     */
    private val selectedSceneIds = mutableSetOf<String>()
    /**
     * One live client per request id. An entry is removed on a done event, an error event or an
     * HTTP error.
     */
    private val sseClients = mutableMapOf<String, KeyboardSseClient>()
    /**
     * SystemClock.elapsedRealtime at each request start, read by getElapsedSince for reported
     * durations.
     */
    private val requestStartTimes = mutableMapOf<String, Long>()
    /**
     * Request ids that already reported a first token. Set.add returns false for a repeat, so the
     * report fires once per request start.
     */
    private val firstTokenRequestIds = mutableSetOf<String>()
    /**
     * A refresh reruns the row with the candidate id the adapter passes, and a tap adopts the
     * row's text.
     */
    private val resultAdapter = PolishResultAdapter(
        onRefreshClick = { item, candidateId -> selectResult(item, candidateId) },
        onResultClick = { item, _ -> adoptResult(item) }
    )
    /**
     * Picking a relationship cell updates the code and name and may rerun results.
     */
    private val relationshipAdapter = PolishRelationshipAdapter { onRelationshipItemSelected(it) }

    /**
     * Lets the keyboard send input to this panel instead of the target editor. Every handler
     * returns false when the panel is inactive.
     */
    val inputManager: IHandleKeyboardInputManager = object : IHandleKeyboardInputManager {
        override fun handleString(text: String): Boolean {
            if (!inputActive) return false
            insertTextAtCursor(text)
            return true
        }

        // Takes no action but reports the text as consumed while the panel is active.
        override fun handleText(text: CharSequence): Boolean {
            return inputActive
        }

        override fun handleKeyCode(code: Int): Boolean {
            if (!inputActive) return false
            // While active, every key code is consumed because the method returns true, including
            // codes not listed here. Digits and @ are inserted as their literal characters.
            when (code) {
                KeyEvent.KEYCODE_DEL -> {
                    // Delete removes the selection if there is one, otherwise the character before
                    // the cursor. For example, a cursor at 3 with no selection runs delete(2,3),
                    // and a cursor at 0 changes nothing.
                    val editable = binding.tvInputDisplay.text ?: return true
                    val start = binding.tvInputDisplay.selectionStart
                    val end = binding.tvInputDisplay.selectionEnd
                    if (end > start) {
                        editable.delete(start, end)
                    } else if (start > 0) {
                        editable.delete(start - 1, start)
                    }
                    return true
                }
                KeyEvent.KEYCODE_0 -> insertTextAtCursor("0")
                KeyEvent.KEYCODE_1 -> insertTextAtCursor("1")
                KeyEvent.KEYCODE_2 -> insertTextAtCursor("2")
                KeyEvent.KEYCODE_3 -> insertTextAtCursor("3")
                KeyEvent.KEYCODE_4 -> insertTextAtCursor("4")
                KeyEvent.KEYCODE_5 -> insertTextAtCursor("5")
                KeyEvent.KEYCODE_6 -> insertTextAtCursor("6")
                KeyEvent.KEYCODE_7 -> insertTextAtCursor("7")
                KeyEvent.KEYCODE_8 -> insertTextAtCursor("8")
                KeyEvent.KEYCODE_9 -> insertTextAtCursor("9")
                KeyEvent.KEYCODE_AT -> insertTextAtCursor("@")
                else -> {}
            }
            return true
        }
    }

    init {
        // The layout must be inflated into this view before bind can find its children. The setup
        // calls below all read binding.
        View.inflate(context, R.layout.view_keyboard_polish, this)
        binding = ViewKeyboardPolishBinding.bind(this)
        setupShadows()
        setupResultList()
        setupClicks()
        setupInputListener()
        setupSceneLayoutListener()
        setupRelationshipOutline()
    }

    private fun setupShadows() {
        // The input and scroll-down shadows are drawn only outside dark mode. The relationship
        // close shadow is configured but its drawing is turned off.
        val inDarkMode = resources.configuration.isDarkMode()
        binding.shadowInput.apply {
            shadowDrawEnabled = !inDarkMode
            shadowAffectsSpacing = false
            cornerRadius = dpToPx(12f)
            addShadow(
                ShadowConfig(
                    color = Color.parseColor("#295872FF"),
                    radius = dpToPx(6f),
                    offsetX = 0f,
                    offsetY = 0f,
                    spread = 0f
                )
            )
        }
        binding.shadowScrollDown.apply {
            shadowDrawEnabled = !inDarkMode
            shadowAffectsSpacing = false
            cornerRadius = dpToPx(17f)
            addShadow(
                ShadowConfig(
                    color = Color.parseColor("#1A000000"),//10%
                    radius = dpToPx(7.5f),
                    offsetX = 0f,
                    offsetY = dpToPx(1.5f),
                    spread = 0f
                )
            )
        }
        binding.shadowRelationshipPanelClose.apply {
            shadowDrawEnabled = false
            shadowAffectsSpacing = false
            cornerRadius = dpToPx(14f)
            addShadow(
                ShadowConfig(
                    color = Color.parseColor("#292044FB"),
                    radius = dpToPx(3f),
                    offsetX = 0f,
                    offsetY = dpToPx(1f),
                    spread = 0f
                )
            )
        }
    }

    private fun setupResultList() {
        binding.rvResult.layoutManager = LinearLayoutManager(context)
        binding.rvResult.adapter = resultAdapter
        // With no item animator, row updates apply without change animations.
        binding.rvResult.itemAnimator = null
        // After each scroll, the scroll-down button is re-checked so it shows only while more
        // content lies below.
        binding.rvResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateScrollDownVisibility()
            }
        })
        binding.rvRelationship.adapter = relationshipAdapter
        binding.rvRelationship.itemAnimator = null
    }

    private fun setupClicks() {
        binding.ivInputClose.setOnClickListener { inputView?.closePolishView() }
        binding.ivResultClose.setOnClickListener { inputView?.closePolishView() }
        binding.btnInputRelationship.setOnClickListener { showRelationshipPanel() }
        binding.btnResultRelationship.setOnClickListener { showRelationshipPanel() }
        binding.ivRelationshipPanelClose.setOnClickListener { hideRelationshipPanel() }
        binding.btnOptimize.setOnClickListener { optimizeInput() }
        binding.btnRefreshBatch.setOnClickListener { refreshScenes() }
        binding.ivScrollDown.setOnClickListener { scrollResultDown() }
    }

    private fun setupSceneLayoutListener() {
        // Clips the scene scroller to its own local bounds on each layout, so chips are not drawn
        // past it. For example, left 10 and right 310 give a clip 300 wide.
        binding.hsvScenes.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            binding.hsvScenes.clipBounds = Rect(0, 0, right - left, bottom - top)
        }
    }

    /**
     * Called once from init. Each further call would add another watcher. The trailing call syncs
     * the button with the initially empty text.
     */
    fun setupInputListener() {
        binding.tvInputDisplay.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateOptimizeButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        updateOptimizeButtonState()
    }

    /**
     * Clips the relationship grid to a rounded rectangle inset 1dp on every side with a 16dp
     * radius. For example, a 300x200 px view with 1dp equal to 3px gets the rect (3,3,297,197).
     */
    private fun setupRelationshipOutline() {
        binding.rvRelationship.apply {
            clipToOutline = true
            outlineProvider = (object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: android.graphics.Outline) {
                val inset = dpToPx(1f).toInt()
                val radius = dpToPx(16f)
                outline.setRoundRect(inset, inset, view.width - inset, view.height - inset, radius)
            }
        })
        }

    }

    /**
     * Reports the entry event, refreshes relationship data and resets to the input panel before
     * showing the view.
     */
    fun showForInput(inputView: InputView) {
        this.inputView = inputView
        ReportManager.reportEvent("click_keyboard_rewrite")
        PolishRelationshipData.refresh()
        showInputPanel()
        visibility = View.VISIBLE
    }

    /**
     * Cancels open streams and empties the results before returning to input mode. isClickable
     * false leaves touches on empty areas of the panel unconsumed.
     */
    private fun showInputPanel() {
        cancelAllRequests()
        resultAdapter.setResults(emptyList())
        binding.resultContainer.visibility = View.GONE
        binding.inputContainer.visibility = View.VISIBLE
        hideRelationshipPanel()
        isClickable = false
        inputActive = true
        // Clearing the text fires the watcher, which disables the optimize button.
        binding.tvInputDisplay.setText("")
        binding.tvInputDisplay.requestFocus()
        loadRelationshipSelection()
        renderSceneList()
        refreshRelationshipLabels()
    }

    /**
     * Rebuilds the scene chips from the input scenes on every call.
     */
    private fun renderSceneList() {
        val scenes = ScenesData.getInputScenes()
        binding.llScenes.removeAllViews()
        val inflater = LayoutInflater.from(context)
        scenes.forEach { scene ->
            val sceneItemBinding = ItemKeyboardPolishSceneBinding.inflate(inflater, binding.llScenes, false)
            sceneItemBinding.tvName.text = buildSceneLabel(scene)
            sceneItemBinding.root.setOnClickListener {
                onSceneItemClick(scene)
            }
            binding.llScenes.addView(sceneItemBinding.root)
        }
        // Resets the scroll now, and again after the next layout through post, once the new chips
        // have been measured.
        binding.hsvScenes.scrollTo(0, 0)
        binding.hsvScenes.post { binding.hsvScenes.scrollTo(0, 0) }
    }

    /**
     * Reports the chosen style name, using an empty string for a null name, then starts a rewrite
     * with that scene.
     */
    private fun onSceneItemClick(scene: KeyboardV3SceneListItem) {
        ReportManager.reportEvent(
            "other_select_rewrite_style",
            mapOf("style_name" to scene.name.orEmpty())
        )
        rewriteWithScene(scene)
    }

    /**
     * The default scene list is computed only when the caller omits scenes. This switches to
     * result mode and hides the keyboard. It clears selectedSceneIds so that showResults refills
     * it with the new batch.
     */
    private fun startRewrite(text: String, scenes: List<KeyboardV3SceneListItem> = defaultScenes()) {
        if (inputView?.isPolishBlocked() == true) return
        inputActive = false
        inputText = text
        inputView?.onRewriteStarted()
        binding.inputContainer.visibility = View.GONE
        binding.resultContainer.visibility = View.VISIBLE
        hideRelationshipPanel()
        isClickable = true
        inputView?.setKeyboardVisible(false)
        selectedSceneIds.clear()
        showResults(scenes)
    }

    /**
     * Returns early without changes when polishing is blocked. Otherwise it resets per-request
     * tracking and starts a new generation id.
     */
    private fun showResults(scenes: List<KeyboardV3SceneListItem>) {
        if (inputView?.isPolishBlocked() == true) return
        cancelAllRequests()
        requestStartTimes.clear()
        firstTokenRequestIds.clear()
        currentScenes = scenes
        scenes.mapNotNull { it.id }.forEach(selectedSceneIds::add)
        generateId = UUID.randomUUID().toString()
        // Each scene becomes one row, and the row index is sent as its candidate id. Rows are
        // tracked by item.requestId, so per-row state depends on those ids being distinct. A row
        // whose sceneId is empty is shown but gets no request.
        val resultItems = scenes.map(PolishResultAdapter::PolishResultItem)
        resultAdapter.setResults(resultItems)
        binding.rvResult.scrollToPosition(0)
        resultItems.forEachIndexed { index, item ->
            if (item.sceneId.isNotEmpty())
                startPolishRequest(item, index )
        }
        // Posted so the scroll-down check runs after the new rows are laid out.
        binding.rvResult.post { updateScrollDownVisibility() }
    }

    /**
     * Cancels any earlier stream for the same row and resets its start time and first-token flag.
     * It then posts JSON with the captured inputText, the scene, the relationship and the batch's
     * generation id.
     */
    private fun startPolishRequest(item: PolishResultAdapter.PolishResultItem, candidateId: Int) {
        val requestId = item.requestId
        val scene = item.sceneId
        if (scene.isEmpty()) return
        sseClients[requestId]?.cancel()
        requestStartTimes[requestId] = SystemClock.elapsedRealtime()
        firstTokenRequestIds.remove(requestId)
        val body = GsonUtils.toJson(
            KeyboardV3PolishParams(
                text = inputText,
                scene_id = scene,
                relationship = relationshipCode.takeIf { it.isNotEmpty() },
                exclude_contents = emptyList(),
                generation_id = generateId
            )
        )
        // Stream events and HTTP errors are routed back with the captured requestId, so concurrent
        // rows never mix content.
        val client = KeyboardSseClient(
            path = "/v3/keyboard/generate/polish",
            onEvent = { event -> handleSseEvent(requestId, event) },
            onError = { },
            onClosed = { },
            onHttpError = { responseCode, errorCode -> onSseBusiness(requestId, errorCode) }
        )
        sseClients[requestId] = client
        // The candidate id is passed as a string header. For example, row 2 sends "2".
        client.start(body, extraHeaders = mapOf("candidate_id" to "${candidateId}" ))
    }

    /**
     * Event names other than delta, done and error are ignored.
     */
    private fun handleSseEvent(requestId: String, event: KeyboardSseEvent) {
        when (event.event) {
            "delta" -> {
                event.content?.let { deltaContent ->
                    if (deltaContent.isNotEmpty() && firstTokenRequestIds.add(requestId)) {
                        ReportManager.reportEvent(
                            "other_rewrite_first_token",
                            mapOf("first_token_duration" to getElapsedSince(requestId))
                        )
                    }
                    resultAdapter.appendContent(requestId, deltaContent)
                }
            }
            "done" -> {
                resultAdapter.notifyIfPending(requestId)
                // Reports the total duration and the row's full text, then cancels and drops the
                // client.
                resultAdapter.findItem(requestId)?.let { item ->
                    ReportManager.reportEvent(
                        "other_rewrite_generate_success",
                        mapOf(
                            "generate_duration" to getElapsedSince(requestId),
                            "reply_text" to item.content.toString(),
                            "generate_id" to generateId
                        )
                    )
                }
                sseClients[requestId]?.cancel()
                sseClients.remove(requestId)
            }
            "error" -> {
                // An error event only drops the client. The row keeps whatever content has already
                // arrived.
                sseClients[requestId]?.cancel()
                sseClients.remove(requestId)
            }
        }
    }

    /**
     * Every HTTP error ends that row's stream. Only the checked business code also triggers the
     * InputView gift refresh, dialog and toast.
     */
    private fun onSseBusiness(requestId: String, businessCode: Int?) {
        // 赠送次数已用完
        if (businessCode == 43070) {
            inputView?.refreshGiftState()
            inputView?.showGiftUsedUpDialog {
                inputView?.handleGiftUsedUp()
            }
            inputView?.showToast(context.getString(R.string.keyboard_sayhi_gift_used_up))
        }
        sseClients[requestId]?.cancel()
        sseClients.remove(requestId)
    }

    /**
     * Stops and forgets every stream. The timing maps are left as they are and are cleared by
     * showResults.
     */
    private fun cancelAllRequests() {
        sseClients.values.forEach { it.cancel() }
        sseClients.clear()
    }

    /**
     * Joins the icon and name with a space, skipping null or empty parts. For example, icon "*"
     * and name "Formal" give "* Formal", and a name alone gives just the name.
     */
    private fun buildSceneLabel(scene: KeyboardV3SceneListItem): String {
        return listOfNotNull(scene.icon, scene.name)
            .filter { it.isNotEmpty() }
            .joinToString(" ")
    }

    /**
     * With no relationship items, the code falls back to the saved code or else the default, and
     * the name stays empty.
     */
    private fun loadRelationshipSelection() {
        val items = PolishRelationshipData.items2
        if (items.isEmpty()) {
            relationshipCode = PolishRelationshipData.selectedCode.ifEmpty { PolishRelationshipData.defaultCode }
            relationshipName = ""
            return
        }

        val selectedCode = PolishRelationshipData.selectedCode
        // Picks the item matching the saved code, else the default code, else the first item. An
        // empty saved code skips the first match.
        val selectedItem = items.firstOrNull { selectedCode.isNotEmpty() && it.code == selectedCode }
            ?: items.firstOrNull { it.code == PolishRelationshipData.defaultCode }
            ?: items.first()

        relationshipCode = selectedItem.code.orEmpty()
        relationshipName = selectedItem.name.orEmpty()
    }

    private fun refreshRelationshipLabels() {
        binding.tvInputRelationship.text = relationshipName
        binding.tvResultRelationship.text = relationshipName
    }

    /**
     * Uses three grid columns for a Chinese locale and two otherwise. The layout manager and items
     * are rebuilt on every open.
     */
    private fun showRelationshipPanel() {
        val columnCount = if (Locale.getDefault().language == "zh") 3 else 2
        binding.rvRelationship.layoutManager = GridLayoutManager(context, columnCount)
        relationshipAdapter.setItems(PolishRelationshipData.items2)
        binding.relationshipPanel.visibility = View.VISIBLE
    }

    private fun hideRelationshipPanel() {
        binding.relationshipPanel.visibility = View.GONE
    }

    private fun optimizeInput() {
        // Whitespace-only input is trimmed to empty and starts nothing.
        val text = binding.tvInputDisplay.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        startRewrite(text)
    }

    /**
     * Builds up to five scenes that were not shown since startRewrite, taking active scenes before
     * saved ones, each group shuffled. For example, with active A, B, C, saved D and shown A, B,
     * the first pass yields C and D. Since that is below five, scenes outside the current batch
     * add none new and the final passes add A and B, giving four. The shown history is then
     * cleared.
     */
    private fun refreshScenes() {
        ReportManager.reportEvent("click_change_styles")
        val activeScenes = filterValidScenes(ScenesData.getActiveScenes())
        val savedScenes = filterValidScenes(ScenesData.getSavedScenes())
        val randomScenes = mutableListOf<KeyboardV3SceneListItem>()
        val seenIds = mutableSetOf<String>()

        addUniqueScenes(randomScenes, seenIds, activeScenes.filterNot { it.id in selectedSceneIds })
        addUniqueScenes(randomScenes, seenIds, savedScenes.filterNot { it.id in selectedSceneIds })

        if (randomScenes.size < 5) {
            val currentIds = currentScenes.mapNotNull { it.id }.toSet()
            addUniqueScenes(randomScenes, seenIds, activeScenes.filterNot { it.id in currentIds })
            addUniqueScenes(randomScenes, seenIds, savedScenes.filterNot { it.id in currentIds })
            addUniqueScenes(randomScenes, seenIds, activeScenes)
            addUniqueScenes(randomScenes, seenIds, savedScenes)
            selectedSceneIds.clear()
        }

        // If no valid scene exists at all, the current results stay on screen.
        if (randomScenes.isEmpty()) return
        showResults(randomScenes)
    }

    /**
     * Appends shuffled scenes until the target holds five, skipping null ids and ids already in
     * seenIds.
     */
    private fun addUniqueScenes(
        target: MutableList<KeyboardV3SceneListItem>,
        seenIds: MutableSet<String>,
        scenes: List<KeyboardV3SceneListItem>
    ) {
        for (scene in scenes.shuffled()) {
            if (target.size >= 5) return
            val id = scene.id ?: continue
            if (seenIds.add(id)) {
                target += scene
            }
        }
    }

    /**
     * Runs the same scene five times, and each row differs only by its candidate id, 0 to 4.
     */
    private fun rewriteWithScene(scene: KeyboardV3SceneListItem) {
        val text = binding.tvInputDisplay.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        val scenes = List(5) { scene }
        startRewrite(text, scenes)
    }

    /**
     * Saves the pick, updates both labels, closes the panel and reports the name.
     */
    private fun onRelationshipItemSelected(item: KeyboardV3PolishRelationshipItem) {
        val newCode = item.code.orEmpty()
        val isCodeChanged = relationshipCode == newCode
        relationshipCode = newCode
        relationshipName = item.name.orEmpty()
        PolishRelationshipData.saveSelectedCode(newCode)
        refreshRelationshipLabels()
        hideRelationshipPanel()
        ReportManager.reportEvent(
            "other_select_rewrite_target",
            mapOf("target_name" to relationshipName)
        )

        if (!isCodeChanged && binding.resultContainer.visibility == View.VISIBLE && currentScenes.isNotEmpty()) {
            // A rerun goes through showResults, so every row restarts with fresh streams and a new
            // generateId.
            showResults(currentScenes)
        }
    }

    /**
     * Replaces the selection or inserts at the cursor. A negative selection, meaning no cursor, is
     * coerced to 0, so the text goes at the start.
     */
    private fun insertTextAtCursor(text: String) {
        if (text.isEmpty()) return
        val editable = binding.tvInputDisplay.text ?: return
        val start = binding.tvInputDisplay.selectionStart.coerceAtLeast(0)
        val end = binding.tvInputDisplay.selectionEnd.coerceAtLeast(0)
        if (end > start) {
            editable.replace(start, end, text)
        } else {
            editable.insert(start, text)
        }
    }

    /**
     * An empty field dims the button to 40% and disables it.
     */
    private fun updateOptimizeButtonState() {
        val isEmpty = binding.tvInputDisplay.text.isNullOrEmpty()
        binding.btnOptimize.alpha = if (isEmpty) 0.4f else 1f
        binding.btnOptimize.isEnabled = !isEmpty
        binding.btnOptimize.isClickable = !isEmpty
    }

    /**
     * Restarts one row with the candidate id from the adapter and keeps the batch's generateId and
     * inputText.
     */
    private fun selectResult(item: PolishResultAdapter.PolishResultItem, candidateId: Int) {
        if (item.sceneId.isEmpty()) return
        if (inputView?.isPolishBlocked() == true) return
        resultAdapter.restartItem(item.requestId)
        startPolishRequest(item,candidateId)
    }

    /**
     * A row with no text yet is ignored. Otherwise the scene is recorded as used and the choice is
     * reported along with all result texts before the text is committed and the panel closed.
     */
    private fun adoptResult(item: PolishResultAdapter.PolishResultItem) {
        val text = item.content.toString()
        if (text.isEmpty()) return
        ScenesData.recordUsedScene(item.scene)
        ReportManager.reportEvent(
            "other_rewrite_result_adopt",
            mapOf(
                "style_name" to item.scene.name.orEmpty(),
                "reply_text" to text,
                "generate_id" to generateId,
                "reply_all_text" to GsonUtils.toJson(resultAdapter.getResultTexts())
            )
        )
        inputView?.commitText(text, true)
        inputView?.closePolishView()
    }

    /**
     * Returns milliseconds since the request started. An unknown id yields 0, and coerceAtLeast
     * keeps the result from going negative.
     */
    private fun getElapsedSince(requestId: String): Long {
        val now = SystemClock.elapsedRealtime()
        return (now - (requestStartTimes[requestId] ?: SystemClock.elapsedRealtime())).coerceAtLeast(0L)
    }

    private fun scrollResultDown() {
        // Converts 100dp to pixels. For example, a density of 3 scrolls by 300px.
        val offset = (100 * resources.displayMetrics.density).toInt()
        binding.rvResult.smoothScrollBy(0, offset)
    }

    private fun updateScrollDownVisibility() {
        // Direction 1 checks whether the list can still scroll downward.
        val canScroll = binding.rvResult.canScrollVertically(1)
        binding.shadowScrollDown.visibility = if (canScroll) View.VISIBLE else View.GONE
    }

    /**
     * Stops streams, empties the results and field, and hides the view. It leaves inputView, the
     * relationship choice and currentScenes as they are.
     */
    fun reset() {
        cancelAllRequests()
        resultAdapter.setResults(emptyList())
        selectedSceneIds.clear()
        inputActive = false
        binding.tvInputDisplay.setText("")
        hideRelationshipPanel()
        hideView()
    }

    private fun hideView() {
        visibility = View.GONE
    }

    /**
     * Takes active scenes first, then saved ones, and keeps at most five. distinctBy removes ids
     * that appear in both lists.
     */
    private fun defaultScenes(): List<KeyboardV3SceneListItem> {
        val scenes = filterValidScenes(ScenesData.getActiveScenes()) + filterValidScenes(ScenesData.getSavedScenes())
        return scenes.distinctBy { it.id }.take(5)
    }

    /**
     * Drops scenes with a null or empty id, and drops paid scenes unless the user is VIP. A null
     * is_paid counts as free.
     */
    private fun filterValidScenes(scenes: List<KeyboardV3SceneListItem>): List<KeyboardV3SceneListItem> {
        return scenes
            .filter { !it.id.isNullOrEmpty() && (Data.isVip() || it.is_paid != true) }
            .distinctBy { it.id }
    }

    /**
     * Ignores the parent's specs. Width is exactly the screen width, and height is the keyboard
     * height plus 202dp. For example, an 800px keyboard at density 2.75 gives 800 + 555 = 1355px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dp = context.resources.displayMetrics.density
        val bottomHeight = (INPUT_PANEL_HEIGHT_DP * dp).toInt()
        val customHeightSpec = MeasureSpec.makeMeasureSpec(
            EnvironmentSingleton.getInstance().keyboardHeight + bottomHeight,
            MeasureSpec.EXACTLY
        )
        val customWidthSpec = MeasureSpec.makeMeasureSpec(
            EnvironmentSingleton.getInstance().screenWidth,
            MeasureSpec.EXACTLY
        )
        super.onMeasure(customWidthSpec, customHeightSpec)
    }

    private companion object {
        /**
         * Extra height in dp that onMeasure adds to the keyboard height.
         */
        const val INPUT_PANEL_HEIGHT_DP = 202
    }
}
