/*
 * Drives the strip above the keyboard keys: it switches between a menu row and a horizontal
 * candidate list, and it hosts a polish panel that sends the text around the cursor, a saved reply
 * or a screenshot to the embedded polish view. initialize must run first, because it stores the
 * listener and builds the adapter that the lateinit fields hold, and later calls rely on both.
 * Candidate data comes from DecodingInfo, while selectedIndex keeps a one-based key selection in
 * which 0 means none. Taps are reported through ReportManager and passed out through
 * CandidateViewListener. onMeasure fixes the height to a bar plus the keyboard height, with a
 * taller bar while polish mode is on.
 */
package com.pridador.smartkeyboard.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputConnection

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.CandidatesBarAdapter
import com.pridador.smartkeyboard.callback.CandidateViewListener
import com.pridador.smartkeyboard.databinding.ItemCandidaterBarBinding
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.manager.InputModeSwitcherManager
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.prefs.AppPrefs
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.prefs.behavior.SkbMenuMode
import com.pridador.smartkeyboard.service.DecodingInfo
import com.pridador.smartkeyboard.service.ImeService
import com.pridador.smartkeyboard.singleton.EnvironmentSingleton
import com.pridador.smartkeyboard.ui.activity.home.MainActivity
import com.pridador.smartkeyboard.ui.utils.checkAccess
import com.pridador.smartkeyboard.ui.utils.getString
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.DevicesUtils
import com.pridador.smartkeyboard.utils.KeyboardLoaderUtil
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.view.keyboard.KeyboardManager
import com.pridador.smartkeyboard.view.keyboard.container.CandidatesContainer
import com.pridador.smartkeyboard.view.keyboard.container.ClipBoardContainer
import com.pridador.smartkeyboard.view.keyboard.container.T9TextContainer
import com.pridador.smartkeyboard.view.keyboard.manager.CustomLinearLayoutManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keyboard bar with the menu buttons, the candidate list and the polish panel.
 */
class CandidatesBar(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    /**
     * Created in initCandidateView. Calling refreshCandidates or moveCandidateSelection before
     * initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var mCandidatesAdapter: CandidatesBarAdapter
    /**
     * Assigned first in initialize, because setPolishMode and the click handlers call it and
     * initPolishView can reach setPolishMode.
     */
    private lateinit var mCvListener: CandidateViewListener
    /**
     * One-based position of the key-selected candidate, where 0 means no selection.
     * moveCandidateSelection keeps it within 0..candidate count, and refreshCandidates resets it
     * to 0.
     */
    private var selectedIndex                     = 0
    /**
     * Whether the polish panel is switched on. It is persisted under "mmkv_polish_mode", with a
     * default of true, and it chooses the bar height in onMeasure.
     */
    private var polishMode                        = false
    /**
     * Built lazily by setLoadingState the first time loading starts, and reused after that.
     */
    private var loadingAnimator: ObjectAnimator?  = null
    /**
     * Id of the scene last chosen in the polish view, written by setSelectedText.
     */
    private var selectedId: String                = ""
    private var binding                           : ItemCandidaterBarBinding
    /**
     * Height used in the last measure pass. The value -1 marks that no pass has happened yet, so
     * the first pass only records the height.
     */
    private var lastHeight = -1

    /**
     * The binding is made after inflating, since bind looks up children that inflate has just
     * attached to this layout.
     */
    init {
        inflate(context, R.layout.item_candidater_bar, this)
        binding = ItemCandidaterBarBinding.bind(this)
    }

    // ========== Visibility / Accessors ==========
    fun hasSelectedCandidate(): Boolean = selectedIndex > 0
    /**
     * Reports whether the whole polish area is visible, not whether a polish result is showing.
     */
    fun isPolishViewVisible(): Boolean = binding.polishView.visibility == View.VISIBLE

    /**
     * Maps the one-based selection to a zero-based candidate number, falling back to 0 when
     * nothing is selected. For example, selectedIndex 3 gives candidate 2, and both 0 and 1 give
     * 0.
     */
    fun getActiveCandNo(): Int {
        var candNo = 0
        if (selectedIndex > 0) { candNo = selectedIndex - 1 }
        return candNo
    }

    // ========== Setup ==========
    fun initialize(service: ImeService, cvListener:CandidateViewListener) {
        // The listener is stored before the views are set up, because initPolishView can trigger
        // setPolishMode, which calls it.
        this@CandidatesBar.mCvListener = cvListener
        // Restores the saved on/off state, defaulting to on, before initPolishView decides whether
        // to show the polish area.
        polishMode = MMKvUtils.getBoolean("mmkv_polish_mode", true)
        initMenuListeners()
        initCandidateView()
        initPolishView(service)
    }

    @SuppressLint("SetTextI18n")
    fun initPolishView(service: ImeService) {
        // Margins are set from the current float mode before the rest of the panel is configured.
        updateMargins(EnvironmentSingleton.getInstance().isFloatMode())
        if (polishMode) {
            // Mirrors the shared request status in the panel. While a request is in progress, the
            // type caption shows a loading text with a spinning icon. After a failure, the retry
            // view is shown. In any other state, the arrow icon is restored.
            when (Data.getRequestStatus()) {
                RequestStatusMode.InProgress -> {
                    binding.failView.visibility = View.GONE
                    binding.polishTypeText.text = "数据加载中"
                    setLoadingState(true)
                }
                RequestStatusMode.Fail -> {
                    binding.failView.visibility = View.VISIBLE
                    setLoadingState(false)
                }
                else -> {
                    binding.failView.visibility = View.GONE
                    setLoadingState(false)
                }
            }
            binding.polishView.visibility = View.VISIBLE
            binding.menuPolish.setImageResource(R.drawable.ic_keyboard_bar)
        } else {
            binding.polishView.visibility = View.GONE
            binding.menuPolish.setImageResource(R.drawable.ic_keyboard_bar_not)
        }

        // The listeners below are set on each call, so calling this again replaces them rather
        // than adding more.
        binding.failBtn.setOnClickListener { onRetryClick() }
        binding.polishClose.setOnClickListener { binding.itemPolishView.handleClose() }
        binding.polishRefresh.setOnClickListener { onPolishRefreshClick(service) }

        binding.itemPolishView.setup(object : SceneLayout.OnLayoutListener {
            override fun onPolish(text: String) {
                // Commits the polished text into the editor and then closes the panel.
                service.getInputView().commitText(text, true)
                binding.itemPolishView.handleClose()
            }

            // Records the chosen scene. Only a tap, where isClick is true, starts polishing.
            override fun onSelect(isClick: Boolean, id: String, text: String) {
                setSelectedText(id, text)
                if (isClick) {
                    var sourceText: String = ""
                    // Collects up to 1000 characters on each side of the cursor, so at most about
                    // 2000 characters are sent. A null result on either side counts as empty.
                    sourceText += service.getCurrentInputConnection().getTextBeforeCursor(1000, InputConnection.GET_TEXT_WITH_STYLES) ?: ""
                    sourceText += service.getCurrentInputConnection().getTextAfterCursor(1000, InputConnection.GET_TEXT_WITH_STYLES) ?: ""

                    // Line breaks are removed before the emptiness test, so text made only of
                    // newlines counts as empty.
                    sourceText = sourceText.replace("\r", "").replace("\n", "")
                    // Polishing starts when there is text, or when the polish view reports that it
                    // accepts empty input.
                    if (sourceText.isNotEmpty() || binding.itemPolishView.isAcceptNone()) {
                        setPolishMode(true, false)
                        binding.itemPolishView.polishText(sourceText)
                    }
                }
            }

            override fun onStatusChange(type: PolishStatusMode) {
                when(type){
                    // Lets the polish view close the panel itself. Result views bring back the
                    // refresh button so the user can polish again.
                    PolishStatusMode.CloseView-> setPolishMode(false, false)
                    PolishStatusMode.ResultTextView -> binding.polishRefresh.visibility = View.VISIBLE
                    PolishStatusMode.ResultImgView ->  binding.polishRefresh.visibility = View.VISIBLE
                    else-> Unit
                }
            }
        })

        binding.polishType.setOnClickListener { onPolishTypeClick(service) }
        binding.polishPolish.setOnClickListener { onPolishButtonClick(service) }
        binding.polishShot.setOnClickListener { onScreenshotClick(service) }
        binding.polishReturn.setOnClickListener { onReplyClick(service) }
    }

    // ========== Content population ==========
    @SuppressLint("NotifyDataSetChanged")
    fun refreshCandidates(showType:Int = 0) {
        if(KeyboardManager.getInstance().getCurrentContainer() is ClipBoardContainer){
            setMenuMode(true)
        } else if(showType==4 || showType==5){
            setMenuMode(true)
        } else if (DecodingInfo.isCandidatesListEmpty()) {
            if(InputModeSwitcherManager.isSwitchDisabled()){
                binding.menuSwitch.visibility = View.GONE
            }else{
                binding.menuSwitch.visibility = View.VISIBLE
            }
            setMenuMode(true)
        } else {
            // Restores the saved scroll position only when it lies inside the list. For example, a
            // position of 5 in a 3-item list is skipped.
            if (DecodingInfo.getCandidatesSize() > DecodingInfo.getScrollPosition()) {
                binding.dataCandidates.layoutManager?.scrollToPosition(DecodingInfo.getScrollPosition())
            }
            setMenuMode(false)
            // Arrow level: 0 = expand, 1 = collapse, 2 = close
            val arrowState = when {
                DecodingInfo.isCloseMode() -> 2
                KeyboardManager.getInstance().getCurrentContainer() is CandidatesContainer -> 1
                else -> 0
            }
            when (arrowState) {
                1 -> binding.dataArrow.setImageResource(R.mipmap.top_arrow)
                2 -> binding.dataArrow.setImageResource(R.drawable.polish_close)
                else -> binding.dataArrow.setImageResource(R.drawable.menu_arrow)
            }
            // The level is set after setImageResource because each call installs a new drawable,
            // and a new drawable would not carry the old level.
            binding.dataArrow.drawable.level = arrowState
        }

        selectedIndex = 0
        mCandidatesAdapter.setActiveCandidate(selectedIndex)
        mCandidatesAdapter.notifyDataSetChanged()
    }

    /**
     * Refreshes candidates only when the polish area is hidden, leaving an open polish area
     * untouched.
     */
    fun showCandidatesIfHidden() {
        if (binding.polishView.visibility != View.VISIBLE) {
            refreshCandidates()
        }
    }

    // ========== Mode switchers ==========
    fun setPolishMode(isShow: Boolean, isRequest: Boolean = false) {
        if (isShow) {
            binding.polishReturn.visibility = View.GONE
            binding.polishPolish.visibility = View.GONE
            binding.polishShot.visibility = View.GONE
            binding.polishClose.visibility = View.VISIBLE
            binding.itemPolishView.visibility = View.VISIBLE
            binding.wordView.visibility = View.GONE

            mCvListener.onWordViewChange(false)

            if(isRequest){
                binding.polishRefresh.visibility = View.GONE
                binding.itemPolishView.showMenu()
            }else{
                binding.polishRefresh.visibility = View.VISIBLE
            }
        } else {
            binding.polishReturn.visibility = View.VISIBLE
            binding.polishPolish.visibility = View.VISIBLE
            binding.polishShot.visibility = View.VISIBLE
            binding.polishClose.visibility = View.GONE
            binding.polishRefresh.visibility = View.GONE
            binding.itemPolishView.visibility = View.GONE
            binding.wordView.visibility = View.VISIBLE
            mCvListener.onWordViewChange(true)
        }
    }

    /**
     * Shows exactly one of the menu row or the candidate row.
     */
    fun setMenuMode(isMenu: Boolean) {
        if (isMenu) {
            binding.menuView.visibility = View.VISIBLE
            binding.dataView.visibility = View.GONE
        } else {
            binding.menuView.visibility = View.GONE
            binding.dataView.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the result view without the scene menu, then hands the image path to the polish view.
     */
    fun showImagePolish(path: String) {
        setPolishMode(true, false)
        binding.itemPolishView.polishImage(path)
    }

    fun moveCandidateSelection(keyCode: Int) {
        val skbCandViewContainer = this@CandidatesBar
        // Keys are ignored while there are no candidates, so selectedIndex stays as it was.
        if (DecodingInfo.isCandidatesListEmpty()) return

        when (keyCode) {
            // Left stops at 0, which means no selection. Right stops at the candidate count, so
            // with 5 candidates the index never exceeds 5. Any other key code leaves the index
            // unchanged but still redraws and scrolls.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                skbCandViewContainer.selectedIndex--
                if (skbCandViewContainer.selectedIndex <= 0) {
                    skbCandViewContainer.selectedIndex = 0
                }
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                skbCandViewContainer.selectedIndex++
                if (skbCandViewContainer.selectedIndex > DecodingInfo.getCandidatesSize()) {
                    skbCandViewContainer.selectedIndex = DecodingInfo.getCandidatesSize()
                }
            }
        }
        skbCandViewContainer.mCandidatesAdapter.setActiveCandidate(skbCandViewContainer.selectedIndex)
        skbCandViewContainer.mCandidatesAdapter.notifyDataSetChanged()

        val layoutManager = skbCandViewContainer.binding.dataCandidates.layoutManager
        // Scrolls to the zero-based item for the selection, clamped at 0. For example,
        // selectedIndex 4 scrolls to item 3, and both 0 and 1 scroll to item 0.
        layoutManager?.scrollToPosition(
            if (skbCandViewContainer.selectedIndex - 1 > 0) {
                skbCandViewContainer.selectedIndex - 1
            } else {
                0
            }
        )
    }

    /**
     * Only redraws the list. The adapter supplies the colours when it rebinds.
     */
    fun updateCandidateColor(textColor: Int) {
        mCandidatesAdapter.notifyDataSetChanged()
    }

    fun updateMargins(isFloat: Boolean) {
        // Float mode uses 12dp margins and docked mode uses 14dp. The first two views get start
        // margins and the rest get end margins.
        if (isFloat) {
            setItemMargin(binding.polishType,0,12)
            setItemMargin(binding.menuPolish,0,12)
            setItemMargin(binding.polishShot,1,12)
            setItemMargin(binding.menuArrow,1,12)

            setItemMargin(binding.polishClose,1,12)
            setItemMargin(binding.dataArrow,1,12)
        } else {
            setItemMargin(binding.polishType,0,14)
            setItemMargin(binding.menuPolish,0,14)
            setItemMargin(binding.polishShot,1,14)
            setItemMargin(binding.menuArrow,1,14)

            setItemMargin(binding.polishClose,1,14)
            setItemMargin(binding.dataArrow,1,14)
        }
    }

    fun hidePolishPanel() {
        setPolishMode(false, false)
    }

    // ========== Listener setup ==========
    fun initMenuListeners() {
        // Binds the menu row buttons. The arrow button here asks the listener to close the
        // keyboard.
        binding.menuSwitch.setOnClickListener { onSwitchKeyboardClick() }
        binding.menuFloat.setOnClickListener { onFloatToggleClick() }
        binding.menuPolish.setOnClickListener { onPolishToggleClick() }
        binding.menuArrow.setOnClickListener { onMenuCloseClick() }
        binding.menuModels.setOnClickListener { onModelsClick() }
    }

    fun initCandidateView() {
        binding.dataArrow.setOnClickListener { onDataArrowClick() }
        // Item animations are turned off, so the frequent full notifyDataSetChanged calls redraw
        // the list at once.
        binding.dataCandidates.itemAnimator = null
        binding.dataCandidates.layoutManager =
            CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mCandidatesAdapter = CandidatesBarAdapter(context)
        // Only the adapter position is forwarded. The listener resolves which candidate it refers
        // to.
        mCandidatesAdapter.setOnItemClickListener { _, _, position ->
            onCandidateItemClick(position)
        }
        binding.dataCandidates.adapter = mCandidatesAdapter
        binding.dataCandidates.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }

    // ========== Click Handlers: Menu mode ==========
    private fun onSwitchKeyboardClick() {
        ReportManager.report("keyboard_icon")
        // Sets the switch icon from the container that is current before the listener switches the
        // keyboard.
        if(KeyboardManager.getInstance().getCurrentContainer() is T9TextContainer){
            binding.menuSwitch.setImageResource(R.drawable.menu_switch9)
        }else{
            binding.menuSwitch.setImageResource(R.drawable.menu_switch)
        }
        mCvListener.onClickMenu(SkbMenuMode.SwitchKeyBoard)
    }

    private fun onFloatToggleClick() {
        // Flips float mode and recomputes the dimensions before clearing and rebuilding the
        // keyboard, so the rebuild happens after the new sizes are in place. It rebuilds from the
        // current layout of InputModeSwitcherManager.
        val isFloatMode = EnvironmentSingleton.getInstance().isFloatMode()
        EnvironmentSingleton.getInstance().setFloatMode(!isFloatMode)
        EnvironmentSingleton.getInstance().initDimensions()
        KeyboardLoaderUtil.getInstance().reset()
        KeyboardManager.getInstance().clearKeyboard()
        KeyboardManager.getInstance().switchKeyboard(InputModeSwitcherManager.getSkbLayout())
    }

    /**
     * The reported is_open value is the new state, so switching on reports 1. The flag is flipped
     * and saved after the view is updated, and onMeasure reads the saved flag to pick the bar
     * height.
     */
    private fun onPolishToggleClick() {
        val map: MutableMap<String, Int> = mutableMapOf()
        if (polishMode) {
            map["is_open"] = 0
            ReportManager.report("keyboard_switch", map)
            binding.polishView.visibility = View.GONE
            binding.menuPolish.setImageResource(R.drawable.ic_keyboard_bar_not)
        } else {
            map["is_open"] = 1
            ReportManager.report("keyboard_switch", map)
            binding.polishView.visibility = View.VISIBLE
            binding.menuPolish.setImageResource(R.drawable.ic_keyboard_bar)
        }
        polishMode = !polishMode
        MMKvUtils.putBoolean("mmkv_polish_mode", polishMode)
    }

    private fun onMenuCloseClick() {
        mCvListener.onClickMenu(SkbMenuMode.CloseSKB)
    }

    private fun onModelsClick() {
        ReportManager.report("keyboard_LLM")
        val intent = Intent()
        intent.setClass(context, MainActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK is set because the activity is started from the view's context,
        // which is not an activity here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("from", "keyboard")
        context.startActivity(intent)
    }

    // ========== Click Handlers: Candidate mode ==========
    private fun onCandidateItemClick(position: Int) {
        mCvListener.onClickChoice(position)
    }

    private fun onDataArrowClick() {
        // Reads back the state stored by refreshCandidates. Level 2 closes, and levels 0 and 1
        // toggle through 1 - level, so 0 becomes 1 and 1 becomes 0. The listener receives the
        // level from before the toggle.
        val arrowState: Int = binding.dataArrow.drawable.level
        if (arrowState == 2) {
            mCvListener.onClickClose()
        } else {
            binding.dataArrow.setImageResource(R.mipmap.top_arrow)
            mCvListener.onClickMore(arrowState)
            // The level is set after setImageResource, since that call installs a fresh drawable.
            binding.dataArrow.drawable.level = 1 - arrowState
        }
    }

    // ========== Click Handlers: Polish mode ==========
    @SuppressLint("SetTextI18n")
    private fun onRetryClick() {
        // Puts the panel into its loading state, then asks Data for a fresh request. Success
        // reloads the scenes and clears the failure view, while failure shows the retry view
        // again.
        binding.failView.visibility = View.GONE
        binding.polishTypeText.text = "数据加载中"
        setLoadingState(true)
        Data.requestData(true) { isOpen ->
            if (isOpen) {
                binding.itemPolishView.loadScenes()
                binding.failView.visibility = View.GONE
                setLoadingState(false)
            } else {
                binding.failView.visibility = View.VISIBLE
                setLoadingState(false)
            }
        }
    }

    private fun onPolishRefreshClick(service: ImeService) {
        // Here a true result from checkAccess opens the access view, and a false result retries
        // the last polish.
        checkAccess {
            if (!it) {
                binding.itemPolishView.retry()
            } else {
                service.getInputView().showAccessView()
            }
        }
    }

    private fun onPolishTypeClick(service: ImeService) {
        checkAccess {
            if (it) {
                service.getInputView().showAccessView()
            } else {
                // Does nothing while a request is in progress. Otherwise it toggles: an open scene
                // menu or a running request closes the panel, and any other state opens the panel
                // with the scene menu.
                if (Data.getRequestStatus() != RequestStatusMode.InProgress) {
                    if (((binding.itemPolishView.visibility != View.GONE) && binding.itemPolishView.isMenuShowing()) || binding.itemPolishView.isRequesting()) {
                        setPolishMode(false, false)
                    } else {
                        setPolishMode(true, true)
                    }
                }
            }
        }
    }

    private fun onPolishButtonClick(service: ImeService) {
        ReportManager.report("keyboard_polish")
        checkAccess {
            if (it) {
                service.getInputView().showAccessView()
            } else {
                // Taps are ignored while a request is in progress.
                if (Data.getRequestStatus() != RequestStatusMode.InProgress) {
                    var content: String = ""
                    content += service.getCurrentInputConnection().getTextBeforeCursor(1000, InputConnection.GET_TEXT_WITH_STYLES) ?: ""
                    content += service.getCurrentInputConnection().getTextAfterCursor(1000, InputConnection.GET_TEXT_WITH_STYLES) ?: ""

                    content = content.replace("\r", "").replace("\n", "")

                    // With no text and no support for empty input, a toast appears for 2000 ms
                    // through a handler on the main looper instead of polishing.
                    if (TextUtils.isEmpty(content) && !binding.itemPolishView.isAcceptNone()) {
                        binding.toastText.setText(getString(R.string.toast_polish))
                        binding.toastView.visibility = View.VISIBLE
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            binding.toastView.visibility = View.GONE
                        }, 2000)
                    }else{
                        setPolishMode(true, false)
                        binding.itemPolishView.polishText(content)
                    }
                }
            }
        }
    }

    private fun onScreenshotClick(service: ImeService) {
        ReportManager.report("keyboard_screenCut")
        checkAccess {
            if (it) {
                service.getInputView().showAccessView("screenCut")
            } else {
                // The screenshot request goes to the listener, which then feeds showImagePolish.
                if (Data.getRequestStatus() != RequestStatusMode.InProgress) {
                    mCvListener.onClickMenu(SkbMenuMode.Screenshot)
                }
            }
        }
    }

    private fun onReplyClick(service: ImeService) {
        ReportManager.report("keyboard_replyMassage")
        checkAccess {
            if (it) {
                service.getInputView().showAccessView()
            } else {
                // Takes the reply text saved in the chat preferences. An empty value shows the
                // reply toast for 2000 ms instead of polishing.
                val replyText = AppPrefs.getInstance().getChat().getReplyText().getValue()
                if (replyText.isNotEmpty()) {
                    setPolishMode(true, false)
                    binding.itemPolishView.polishText(replyText, ChatAction.reply, 1)
                } else {
                    binding.toastText.setText(getString(R.string.toast_return))
                    binding.toastView.visibility = View.VISIBLE
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        binding.toastView.visibility = View.GONE
                    }, 2000)
                }
            }
        }
    }

    // ========== Polish-specific helpers ==========
    fun setSelectedText(id: String, selectText: String) {
        this@CandidatesBar.selectedId = id
        this@CandidatesBar.binding.polishTypeText.text = selectText
    }

    /**
     * type 0 sets the start margin and type 1 sets the end margin, in dp converted to px. Any
     * other type leaves the params unchanged. The cast throws if the view's params are not
     * MarginLayoutParams.
     */
    fun setItemMargin(view: View, type: Int, margin: Int) {
        val params = view.layoutParams as MarginLayoutParams
        when (type) {
            0 -> {
                params.marginStart = DevicesUtils.dp2px(margin)
            }

            1 -> {
                params.marginEnd = DevicesUtils.dp2px(margin)
            }
        }
        // Assigning the params back to the view makes it lay out again with the new margin.
        view.layoutParams = params
    }

    /**
     * When on, shows the loading icon and starts one full turn every 2000 ms, repeating without
     * end. When off, restores the arrow icon, resets the rotation to 0 and pauses the animator.
     */
    fun setLoadingState(isOpen: Boolean) {
        if (isOpen) {
            binding.polishTypeImg.setImageResource(com.tools.base.R.mipmap.ic_loading)
            // The animator is built only once, so repeated calls reuse the same rotation.
            if (loadingAnimator == null) {
                loadingAnimator = ObjectAnimator.ofFloat(
                    binding.polishTypeImg, "rotation", 0f, 360f
                )
                binding.polishTypeImg.let {
                    loadingAnimator?.duration = 2000 // 旋转一周的时间
                }
                loadingAnimator?.repeatCount = ValueAnimator.INFINITE
            }
            loadingAnimator?.start()
        } else {
            binding.polishTypeImg.setImageResource(R.drawable.right_arrow)
            binding.polishTypeImg.rotation = 0f
            loadingAnimator?.pause()
        }
    }

    // ========== Size handling ==========
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is a bar of 94dp in polish mode or 42dp otherwise, plus the keyboard height.
        // For example, at density 2.0 with a 600px keyboard, polish mode gives 188 + 600 = 788px.
        // Both the incoming specs are replaced with EXACTLY specs, and the width comes from
        // getContentWidth.
        val height: Int
        if (polishMode) {
            val dp: Float = context.resources.displayMetrics.density
            val bar: Int = (94 * dp).toInt()
            val keyboard: Int =
                EnvironmentSingleton.getInstance().getKeyboardHeight()
            height = bar + keyboard
        } else {
            val dp: Float = context.resources.displayMetrics.density
            val bar: Int = (42 * dp).toInt()
            val keyboard: Int =
                EnvironmentSingleton.getInstance().getKeyboardHeight()
            height = bar + keyboard
        }
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(
            EnvironmentSingleton.getInstance().getContentWidth(), MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The first pass only records the height. A later pass with the same height returns
        // without scheduling anything.
        if (this.lastHeight == -1) {
            this.lastHeight = height
            return
        }
        if (this.lastHeight == height) {
            return
        }
        this.lastHeight = height
        // Height changed: lay out again shortly afterwards on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            delay(10)
            relayout()
        }
    }

    fun relayout() {
        requestLayout()
        invalidate()
    }

    /**
     * Float mode hides the tvReturn and tvPolish labels, and docked mode shows them again.
     */
    fun setFloat(isFloat: Boolean) {
        if (isFloat) {
            binding.tvReturn.visibility = View.GONE
            binding.tvPolish.visibility = View.GONE
        } else {
            binding.tvReturn.visibility = View.VISIBLE
            binding.tvPolish.visibility = View.VISIBLE
        }
    }
}
