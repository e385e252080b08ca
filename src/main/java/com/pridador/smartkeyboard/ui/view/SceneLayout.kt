/*
 * Draws the keyboard's scene panel: a row of menus, a grid of scenes, a row of recommendations and
 * a result list for text or image rewrites. Picking a scene checks that the needed input exists
 * (typed text, clipboard text or an image), moves the UI status to its matching result state and
 * starts a request whose items fill the result list. Fields such as uiStatus, polishStatus,
 * requestStatus, chatAction and the stored texts are shared between the click handlers.
 * setLayoutListener must run first, because the first call binds the adapters and loads the menu
 * data. Picked scenes are saved as a short history in MMKV and merged into a copy of the menu data
 * before it is shown.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.MenuAdapter
import com.pridador.smartkeyboard.adapter.PolishAdapter
import com.pridador.smartkeyboard.adapter.SceneAdapter
import com.pridador.smartkeyboard.adapter.SceneRecommendAdapter
import com.pridador.smartkeyboard.config.ime.EnvironmentSingleton
import com.pridador.smartkeyboard.database.DataBaseKT
import com.pridador.smartkeyboard.database.entry.SceneEvent
import com.pridador.smartkeyboard.databinding.ItemPolishLayoutBinding
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatResultBean
import com.pridador.smartkeyboard.entity.SceneBean
import com.pridador.smartkeyboard.entity.SuggestionBean
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.ui.view.CandidatesBar.UIStatusMode
import com.pridador.smartkeyboard.ui.view.decoration.GridItemDecoration
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.checkFreeTrial
import com.pridador.smartkeyboard.utils.getAdTrialBase
import com.pridador.smartkeyboard.utils.getResString
import com.tools.base.ext.setCornerRadius
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class SceneLayout@JvmOverloads constructor(context: Context, attrs: AttributeSet?):ConstraintLayout(context, attrs) {
    private lateinit var menuAdapter: MenuAdapter
    private lateinit var sceneAdapter: SceneAdapter
    private lateinit var recommendAdapter: SceneRecommendAdapter
    /**
     * Holds the rewrite results that the user can tap to insert.
     */
    private lateinit var polishAdapter: PolishAdapter//润色结果
    /**
     * Inflated and attached to this view in init, so every view reference below goes through it.
     */
    internal lateinit var binding: ItemPolishLayoutBinding
    /**
     * Callbacks to the host for input checks, result insertion, ads and panel status changes;
     * getInputText supplies the current typed text when polishing.
     */
    interface OnLayoutListener {
        fun onClipboardEmpty()
        fun onResultClick(text: String)
        fun onImageSceneSelect(id: String)
        fun onInputEmpty()
        fun onShowAd()
        fun onStatusChange(type: PolishStatusMode)
        fun getInputText(): String
    }
    /**
     * Raw menu data from Data.suggestion, kept so it can be merged again after the history
     * changes.
     */
    private var suggestionData : SuggestionBean? = null //缓存
    /**
     * A deep copy of suggestionData with history scenes merged in; the menu and scene adapters are
     * filled from this copy.
     */
    private var copiedSuggestions: SuggestionBean? = null //使用的数据
    /**
     * The current mode. Each request mode (HelpSay, HelpReply, HelpReplyImage) has a matching
     * result mode that retryPolish and onResetSceneClick switch between.
     */
    private var uiStatus: CandidatesBar.UIStatusMode? = null
    private var listener : OnLayoutListener? = null
    /**
     * Set while a result tap is saving history, so a second tap before the main thread runs again
     * skips the save.
     */
    internal var isPolishing : Boolean = false
    /**
     * The id of the open menu, saved under MenuIdKey and read back in restoreState.
     */
    private var menuId : String = ""
    /**
     * The id of the picked scene, saved under SelectIdKey; an empty value makes restoreSelection
     * pick the first scene.
     */
    internal var selectedId : String = ""
    internal var polishStatus = PolishStatusMode.MenuView
    /**
     * While this is InProgress, retry() does nothing. showLoading sets it.
     */
    internal var requestStatus = RequestStatusMode.Default
    private var polishText : String = ""
    private var replyText : String = ""
    internal var imageUri : Uri? = null
    /**
     * Chooses between polishText and replyText as the request text. setUIState changes it only for
     * HelpSay and HelpReply.
     */
    private var chatAction : ChatAction = ChatAction.polish
    private var imagePath : String = ""
    private var currentScene: SuggestionListItemBean? = null
    private var initialized: Boolean = false
    private var itemDecoration : RecyclerView.ItemDecoration? = null
    /**
     * The request id taken from the last successful response.
     */
    internal var requestId: String = ""
    /**
     * The running request, kept so launchPolishRequest can cancel it before starting the next one.
     */
    private var requestJob: Job? = null

    init {
        // A menu tap reports the event, makes that menu current and shows its scenes, which also
        // reports the visible scenes because ignore is false.
        menuAdapter = MenuAdapter(context, object : MenuAdapter.OnMenuClickListener{
            override fun onMenuClick(
                menuId: String,
                menuName: String,
                data: List<SuggestionListItemBean>
            ) {
                ReportManager.report("keyboard_scene", mapOf("scene_id" to menuId, "scene_name" to menuName))
                this@SceneLayout.menuId = menuId
                showItems(data)
            }
        })
        sceneAdapter = SceneAdapter(context, object : SceneAdapter.OnSceneClickListener {
            override fun onClick(bean: SuggestionListItemBean) {
                // The scene is saved as the current one before the checks, so a failed check still
                // leaves the selection changed.
                setCurrentSelectScene(bean)
                when(uiStatus) {
                    CandidatesBar.UIStatusMode.HelpReplyImage -> {
                        // In image mode the host is told about the pick, and the code then goes on
                        // to retryPolish, which polishes only if imagePath is set.
                        listener?.onImageSceneSelect(selectedId)
                    }
                    CandidatesBar.UIStatusMode.HelpSay -> {
                        polishText = listener?.getInputText() ?: ""
                        LogUtils.d(!isNoneAccept(), polishText.trim().isEmpty())
                        // A scene whose accept list contains "none" needs no text. Otherwise
                        // whitespace-only input counts as empty, so the host is told and no
                        // request starts.
                        if (isNoneAccept() || polishText.trim().isNotEmpty()) {
                        } else {
                            listener?.onInputEmpty()
                            return
                        }
                    }
                    else -> {
                        // Any other mode, including Default or null, needs clipboard text. It is
                        // trimmed first, so a clipboard holding only spaces counts as empty.
                        replyText = (ClipboardUtils.getText().toString().trim())
                        if (replyText.isEmpty()) {
                            listener?.onClipboardEmpty()
                            return
                        }
                    }
                }
                ReportManager.report("keyboard_persona", mapOf("persona_id" to bean.id, "persona_name" to bean.itemText))
                retryPolish()
            }
        })
        recommendAdapter = SceneRecommendAdapter(context, object : SceneRecommendAdapter.OnSceneClickListener {
            override fun onClick(bean: SuggestionListItemBean) {
                setCurrentSelectScene(bean)

                val map = mutableMapOf<String, String>()
                map["input_detail"] = if (replyText.isEmpty()) polishText else replyText
                map["persona_id_pre"] = selectedId
                map["persona_id_post"] = bean.id
                // Type is decided by priority: a set imagePath gives screenCut, otherwise
                // non-empty replyText gives reply, otherwise polish. For example, imagePath "" and
                // replyText "hi" gives "reply".
                map["type"] = if (imagePath.isNotEmpty()) "screenCut" else if (replyText.isNotEmpty()) "reply" else "polish"
                ReportManager.report("keyboard_result_personachange", map)

                // Only the three result modes are checked here. In any other mode, no input check
                // runs before retryPolish.
                when(uiStatus) {
                    CandidatesBar.UIStatusMode.HelpReplyImageResult -> {
                        listener?.onImageSceneSelect(selectedId)
                    }
                    CandidatesBar.UIStatusMode.HelpSayResult -> {
                        polishText = listener?.getInputText() ?: ""
                        if (isNoneAccept() || polishText.trim().isNotEmpty()) {
                        } else {
                            listener?.onInputEmpty()
                            return
                        }
                    }
                    CandidatesBar.UIStatusMode.HelpReplyResult -> {
                        replyText = (ClipboardUtils.getText().toString().trim())
                        if (replyText.isEmpty()) {
                            listener?.onClipboardEmpty()
                            return
                        }
                    }
                    else -> {}
                }

                retryPolish()
            }
        })
        polishAdapter = PolishAdapter(context, object : PolishAdapter.OnPolishClickListener {
            override fun onPolishClick(text: String, pos: Int) {
                // The pick is reported to the server (request id, position, text); its answer is not used.
                MainScope().launch { polishClick(this@SceneLayout, pos, text) }
                listener?.onResultClick(text)
                if (!isPolishing) {
                    isPolishing = true
                    val bean = currentScene ?: return
                    // 持久化存储
                    val oldBean = GsonUtils.fromJson(MMKvUtils.getString("SceneBeanJson", "{}"), SceneBean::class.java)
                    val beans = oldBean.beans.toMutableList()
                    val matchingBean = beans.firstOrNull{it.id == bean.id}

                    val now = Date().time
                    if (matchingBean != null) {
                        matchingBean.updateTime = now
                    } else {
                        bean.updateTime = now
                        beans += bean
                    }
                    // Keeps the 3 newest scenes. For example, A at 10, B at 20 and C at 30 plus a
                    // new pick D at 40 sorts to D, C, B, and A is dropped.
                    val newBeans = beans.sortedByDescending { it.updateTime }.take(3)
                    val newSceneBean = SceneBean().apply { this.beans = newBeans.toMutableList()}
                    beans.addAll(newBeans)
                    MMKvUtils.putString("SceneBeanJson", GsonUtils.toJson(newSceneBean))
                    // Merges the new history into the shown menus right away.
                    refreshSuggestions()

                    // MainScope posts this to the main thread, so the guard is cleared only after
                    // the current click has been handled.
                    MainScope().launch {
                        isPolishing = false
                    }
                }
            }

        })
        // Inflated last, after all four adapters exist; setupViews attaches them to the binding's
        // lists later.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_polish_layout, this, true)
    }

    /**
     * Clears the inputs and modes. selectedId, menuId and the saved history are kept.
     */
    private fun resetState() {
        polishStatus = PolishStatusMode.DefaultStatus
        requestStatus = RequestStatusMode.Default
        polishText = ""
        replyText =""
        imagePath = ""
        uiStatus = CandidatesBar.UIStatusMode.Default
    }
    
    private fun setCurrentSelectScene(clickScene: SuggestionListItemBean) {
        selectedId = clickScene.id
        currentScene = clickScene
        // The menu and scene ids are saved together, so restoreState can bring back the same
        // selection next time.
        MMKvUtils.putString("MenuIdKey", menuId)
        MMKvUtils.putString("SelectIdKey", selectedId)
        // Marks the same scene as picked in the recommendation row.
        recommendAdapter.selectedId = clickScene.id
    }


    /**
     * A cold flow, so every collection calls the shared image request helper again. The inner call
     * has three arguments and goes to that helper, not to this method.
     */
    private fun polishImageFlow(path: String, base64: String): Flow<ApiResponse<ChatResultBean>> = flow {
        emitAll(polishImageFlow(this@SceneLayout, path, base64))
    }

    /**
     * Also cold: each collection runs emitPolishText for this text and action again.
     */
    private fun polishTextFlow(text: String, action: ChatAction): Flow<ApiResponse<ChatResultBean>> = flow {
        emitPolishText(this@SceneLayout, text, action)
    }

    private fun onRetryClick(v: View) {
            // Runs from the fail view's retry button. Menu failures reload the menu data; result
            // failures resend the text or image request.
            when(polishStatus) {
                PolishStatusMode.MenuView -> {
                    ReportManager.report("keyboard_sceneRetryClick")
                    showPolishView(polishStatus)
                    loadSuggestions()
                }
                PolishStatusMode.ResultTextView -> {
                    ReportManager.report("keyboard_personaRetryClick")
                    retryPolish()
                }
                PolishStatusMode.ResultImgView -> {
                    ReportManager.report("keyboard_personaRetryClick")
                    polishImage(imagePath)
                }
                else -> {}
            }
    }

    private fun onRefreshClick(v: View) {
        // checkFreeTrial decides whether an ad must be shown first. The answer goes to
        // onRefreshResult.
        checkFreeTrial { isAds -> onRefreshResult(isAds) }
    }

    private fun onRefreshResult(accepted: Boolean) {
        if (accepted) {
            // In the ad case the panel closes before the ad is shown, and no retry happens.
            listener?.onStatusChange(PolishStatusMode.CloseView)
            listener?.onShowAd()
        } else {
            retry()
        }
    }

    private fun onHistoryClick(v: View) {
        listener?.onStatusChange(PolishStatusMode.ClipboardView)
    }

    private fun onResetSceneClick(v: View) {
        // Goes from a result mode back to its matching selection mode, so the user can pick
        // another scene. Any other mode falls back to HelpSay.
        when(uiStatus) {
            CandidatesBar.UIStatusMode.HelpReplyResult -> {
                setUIState(CandidatesBar.UIStatusMode.HelpReply)
            }
            CandidatesBar.UIStatusMode.HelpSayResult -> {
                setUIState(CandidatesBar.UIStatusMode.HelpSay)
            }
            CandidatesBar.UIStatusMode.HelpReplyImageResult -> {
                setUIState(CandidatesBar.UIStatusMode.HelpReplyImage)
            }
            else -> {
                setUIState(CandidatesBar.UIStatusMode.HelpSay)
            }
        }
    }

    private fun onKeyboardClick(v: View) {
        listener?.onStatusChange(PolishStatusMode.CloseView)
    }

    fun restoreSelection(bean: List<SuggestionListBean>) {
        // Looks for the saved scene id in every menu. If found, it is marked and kept; if not, the
        // first scene of the first non-empty menu is used and saved.
        if (selectedId != "") {
            var defaultSelectedId = ""
            var defaultSelectedName = ""
            for (item in bean) {
                if (item.items.isNotEmpty()) {
                    for (item2 in item.items) {
                        if (defaultSelectedId == "") {
                            defaultSelectedId = item2.id
                            defaultSelectedName = item2.itemText
                        }
                        if (item2.id == selectedId) {
                            sceneAdapter.setSelected(selectedId, item2.itemText)
                            return
                        }
                    }
                }
            }
            // If no menu has any scenes, defaultSelectedId stays empty and an empty selection is
            // saved.
            selectedId = defaultSelectedId
            sceneAdapter.setSelected(defaultSelectedId, defaultSelectedName)
            MMKvUtils.putString("SelectIdKey",selectedId)
            return
        } else {
            // This branch needs the first menu to have at least one scene, or the index lookup
            // throws. loadSuggestions only calls it with a non-empty menu list.
            selectedId = bean[0].items[0].id
            val title = bean[0].items[0].itemText
            sceneAdapter.setSelected(selectedId, title)
            MMKvUtils.putString("SelectIdKey",selectedId)
        }
    }

    // 更新推荐列表, 根据选中的菜单和场景更新推荐列表
    fun updateRecommend (data: SuggestionBean) = data.items.firstOrNull{it.id == menuId}.let {
        // Fills the recommendation row from the open menu's scenes. If no menu has menuId, the row
        // is emptied. When the current scene accepts "none", only scenes that also accept "none"
        // are kept; for example, accept values [none], [text] and [none,text] keep the first and
        // third.
        var recommendList = mutableListOf<SuggestionListItemBean>()
        it?.items?.forEach() { item: SuggestionListItemBean ->
            if (isNoneAccept()) {
                if (item.accept.contains("none")) {
                    recommendList.add(item)
                }
            } else {
                recommendList.add(item)
            }
        }
        recommendAdapter.setBeans(recommendList)
    }

    // 加载提示词菜单数据
    fun loadSuggestions() {
        if (suggestionData == null) {
            // The menu area stays hidden only before the first data arrives; on later reloads the
            // old menus stay visible during the fetch.
            binding.menuView.visibility = GONE
        }
        Data.requestData { response ->
            if (response) {
                // The raw data is stored before merging, because mergeSceneBeans reads
                // suggestionData and writes the merged copy.
                suggestionData = Data.suggestion
                mergeSceneBeans()
                val datas = copiedSuggestions
                if (datas != null && datas.items.isNotEmpty()) {
                    showPolishView(PolishStatusMode.MenuView)
                    // The selection is restored before the menus are set, so the scene adapter
                    // already knows the picked scene when the grid fills.
                    restoreSelection(datas.items)
                    menuAdapter.setMenus(datas.items)
                    var matched = false
                    for (item in datas.items) {
                        if (item.id == menuId) {
                            matched = true
                            menuAdapter.setSelectedMenu(menuId)
                            // ignore is true, so loading the menus does not count as a scene view.
                            showItems(item.items, true)
                            break
                        }
                    }
                    if (!matched) {
                        // If the saved menu no longer exists, the first menu is used and saved in
                        // its place.
                        val target = datas.items[0]
                        menuId = target.id
                        menuAdapter.setSelectedMenu(menuId)
                        MMKvUtils.putString("MenuIdKey", menuId)
                        showItems(target.items, true)
                    }
                    updateRecommend(datas)
                    // Applies the current mode again, now that menus and recommendations are
                    // filled.
                    setUIState(uiStatus)
                } else {
                    showPolishView(PolishStatusMode.FailView)
                }
            } else {
                showPolishView(PolishStatusMode.FailView)
            }
        }
    }

    fun findTranslator() {
        val translatorMenuId = "epwJvt2f5BC8ypuUwb6J8J"
        // Looks for the menu by a fixed id first, then by the name saved under translateLabel. If
        // neither is found, nothing changes.
        val item = menuAdapter.getMenus().firstOrNull {
            it.id == translatorMenuId
        } ?: menuAdapter.getMenus().firstOrNull {
            it.name == MMKvUtils.getString("translateLabel")
        }
        if (item != null) {
            binding.menuMenu.scrollToPosition(menuAdapter.getMenus().indexOf(item))
            menuId = item.id
            menuAdapter.setSelectedMenu(item.id)
            MainScope().launch {
                delay(100)
                // After a 100 ms delay, shows the scenes of the selected menu. Because ignore is
                // false, this also reports the visible scenes.
                showItems(menuAdapter.getSelectedItems())
            }
        }
    }
     
    fun restoreState() {
        // Reads the ids saved by setCurrentSelectScene and loadSuggestions before loading, so
        // loadSuggestions can match them.
        menuId = MMKvUtils.getString("MenuIdKey", "")
        selectedId = MMKvUtils.getString("SelectIdKey", "")
        loadSuggestions()
        // Each call adds another listener. setLayoutListener calls this only once, behind its
        // initialized flag.
        binding.menuList.addOnScrollListener(
            object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Counts visible scenes only after scrolling stops, so scenes passed during a
                    // fling are not counted.
                    reportSceneEvents()
                }
            }
        })
    }

    fun setupViews() {
        // 菜单
        binding.menuMenu.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)//横向布局
        binding.menuMenu.adapter = menuAdapter
        binding.menuList.adapter = sceneAdapter
        binding.rvRecommend.adapter = recommendAdapter
        binding.resultList.adapter = polishAdapter

        binding.failTry.setOnClickListener { onRetryClick(it) }

        binding.ivRef.setOnClickListener { onRefreshClick(it) }
        binding.ivHistory.setOnClickListener { onHistoryClick(it) }
        binding.ivResetScene.setOnClickListener { onResetSceneClick(it) }
        binding.keyboard.setOnClickListener { onKeyboardClick(it) }
    }

    fun setLayoutListener(listener: OnLayoutListener) {
        this.listener = listener
        // A compact layout uses 2 columns, any other uses 3. GridLayoutManager extends
        // LinearLayoutManager, so the cast in reportSceneEvents still works.
        if (EnvironmentSingleton.getInstance().isCompactLayout()) { binding.menuList.layoutManager = GridLayoutManager(context, 2) }
        else { binding.menuList.layoutManager = GridLayoutManager(context, 3) }
        // The old decoration is removed first, so calling this again does not add spacing twice.
        itemDecoration?.let {binding.menuList.removeItemDecoration(it)}
        val gridItemDecoration = GridItemDecoration()
        binding.menuList.addItemDecoration(gridItemDecoration)
        itemDecoration = gridItemDecoration

        // Views and data are set up only on the first call. Later calls just swap the listener and
        // refresh the grid layout.
        if (!initialized) {
            initialized = true
            setupViews()
            restoreState()
        }
    }

    /**
     * 合并历史记录和初始场景数据
     * 将用户历史使用的场景插入到"常用场景"分类中
     */
    fun mergeSceneBeans() {
        // Returns without changes when the data is missing or empty. copiedSuggestions then keeps
        // its last value, which may be null.
        val datas = suggestionData
        if (datas == null || datas.items.isEmpty()) return
        // 创建深拷贝用于修改，避免污染原始数据
        copiedSuggestions = suggestionData?.deepCopy()
        // getAdTrialBase() both enables the merge and limits its size. For example, with a value
        // of 2 and three saved scenes, only the two newest saved scenes are inserted, at positions
        // 0 and 1.
        if (getAdTrialBase() > 0) {
            // 获取历史记录
            val sceneBeanJson = GsonUtils.fromJson(MMKvUtils.getString("SceneBeanJson", "{}"), SceneBean::class.java)
            copiedSuggestions?.let { copy ->
                // 在"常用场景"分类中插入历史记录项
                for (item in copy.items) {
                    // Only the menu whose name equals the localized R.string.common text gets the
                    // history.
                    if (item.name == getResString(R.string.common)) {
                        var i = 0
                        for (scene in sceneBeanJson.beans) {
                            item.items.add(i, scene)
                            i++
                            if (i >= getAdTrialBase()) {
                                break
                            }
                        }
                        if (i > 0) {
                            // The history copies sit at the front, so removing duplicates keeps
                            // them and drops the scene's later original entry.
                            removeDuplicateItems(item)
                        }
                    }
                }
            }

        }
    }

    /**
     * 检查当前场景是否支持"none"输入（无输入场景）
     * 如果accept字段包含"none"，表示该场景不需要输入文本
     */
    fun isNoneAccept(): Boolean {
        // Returns false when no scene has been picked yet.
        val accept = currentScene?.accept
        return accept?.contains("none") == true
    }

    /**
     * The two lambdas are passed on unchanged. Building the flow is delayed until the shared
     * helper runs it inside the new job.
     */
    fun launchPolishRequest(
        requestFlow: () -> Flow<ApiResponse<ChatResultBean>>,
        onSuccess: suspend (ApiResponse<ChatResultBean>) -> Unit
    ) {
        // Any earlier request is cancelled first, so only the newest request can fill the result
        // list. Each collected response moves the view from loading to results (PolishRequestCollector);
        // a failure switches to the failure view (onPolishRequestError).
        requestJob?.cancel()
        requestJob = MainScope().launch {
            launchPolishRequest(this@SceneLayout, requestFlow, onSuccess)
        }
    }

    /**
     * 图片润色
     * 
     * 显示加载动画，发起图片润色请求
     * 
     * @param fileName 图片文件路径
     */
    fun polishImage(fileName : String) {
        imagePath = fileName
        // The check is case-sensitive, so only an extension of exactly "png" gets the png header.
        // Any other extension, or none, gets the jpeg header.
        val b64Head: String = if ((FileUtils.getFileExtension(imagePath)).equals("png")) "data:image/png;base64" else "data:image/jpeg;base64"

        // The loading state is shown before the request starts, and it clears the old results.
        showLoading(PolishStatusMode.ResultImgView, "polishing.json")

        launchPolishRequest(
            requestFlow = { polishImageFlow(fileName, b64Head) },
            onSuccess = { chatDatas ->
                ReportManager.report("keyboard_screenCutResult")
                polishAdapter.setItems(chatDatas.data.items)
                requestId = chatDatas.data.request_id
            }
        )
    }

    /**
     * 文本润色
     * @param type 润色动作类型
     */
    fun polishText(type: ChatAction) {
        if (uiStatus == CandidatesBar.UIStatusMode.HelpReplyResult) {
            // In reply-result mode the clipboard is read again, so a retry uses whatever was
            // copied most recently, and the shown text is updated too.
            setPolishReplayText(ClipboardUtils.getText().toString().trim())
            if (replyText.trim().isNotEmpty()) {
                binding.llText.visibility = VISIBLE
                binding.ivIcon.visibility = GONE
            }
        }

        // Any action other than polish uses the reply text.
        val text = if (type == ChatAction.polish) { polishText } else {replyText}
        // Too-long text is rejected before showLoading, so the current view stays as it is.
        if (text.length > 2048) {
            ToastUtils.showShort("文本过长, 上限为2000个字符")
            return
        }
        showLoading(PolishStatusMode.ResultTextView, "polishing.json")
        // Saved so that later retries through retryPolish send the same action.
        chatAction = type

        launchPolishRequest(
            requestFlow = { polishTextFlow(text, type) },
            onSuccess = { chatDatas ->
                reportResult(text)
                polishAdapter.setItems(chatDatas.data.items)
                requestId = chatDatas.data.request_id
            }
        )
    }

    /**
     * 显示加载动画
     * 
     * 用于润色请求进行时的UI状态显示
     * 
     * @param status 润色状态（文本或图片）
     * @param loadingAnim Lottie动画文件名
     */
    fun showLoading(status: PolishStatusMode, loadingAnim : String) {
        // Old results are cleared first, so results from an earlier request never show next to the
        // loading animation.
        polishAdapter.setItems(emptyList())
        polishStatus = status
        showPolishView(status)
        binding.resultLoading.visibility = VISIBLE
        binding.resultLoading.setAnimation(loadingAnim)
        binding.resultLoading.playAnimation()
        binding.resultList.visibility = GONE
        binding.rvRecommend.visibility = GONE
        binding.ivResetScene.visibility = GONE
        binding.resultTips.visibility = GONE
        // Marks a request as running. retry() checks this, so refresh taps during a request are
        // ignored.
        requestStatus = RequestStatusMode.InProgress

    }

    /**
     * 重试润色操作
     * 根据当前状态（文本/图片）重新执行润色
     */
    fun retry() {
        // Does nothing while a request is running, so a request already in progress is not
        // cancelled by a new one.
        if (requestStatus == RequestStatusMode.InProgress) {
            return
        }
        
        val mapKt = mutableMapOf<String, Any>("persona_id" to sceneAdapter.selectedId, "persona_name" to sceneAdapter.selectedText)
        when(requestStatus) {
            // Reports whether the previous request failed.
            RequestStatusMode.Fail -> {mapKt["isLoadFailure"] = true}
            else -> {mapKt["isLoadFailure"] = false}
        }
        ReportManager.report("keyboard_retry", mapKt)

        when(polishStatus) {
            PolishStatusMode.ResultTextView -> retryPolish()
            PolishStatusMode.ResultImgView -> {
                // An image retry needs a saved image path; with no path, nothing happens.
                if (imagePath != "") {polishImage(imagePath)}
            }
            else -> {}
        }

    }

    /**
     * 移除分类中ID重复的场景项
     * 
     * 保留第一个出现的项目，移除后续重复项
     * 
     * @param originBean 原始场景数据（会被直接修改）
     */
    fun removeDuplicateItems(originBean: SuggestionListBean) {
        // Removes duplicates in place with the list iterator, keeping the first item for each id.
        // For example, ids a, b, a, c become a, b, c.
        val uniqueIds = mutableSetOf<String>()
        val iterator = originBean.items.listIterator()
        
        // 遍历所有项目，移除重复的ID
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (uniqueIds.contains(item.id)) {
                iterator.remove()
            } else {
                uniqueIds.add(item.id)
            }
        }
    }

    /**
     * polishText passes the text it sent. The event name and field key depend on uiStatus, and
     * other modes report nothing.
     */
    fun reportResult(resultText: String) {
        val map = mutableMapOf<String, Any>()
        map["persona_id"] = sceneAdapter.selectedId

        when(uiStatus) {
            UIStatusMode.HelpReplyResult -> {
                map["copy_detail"] = resultText
                ReportManager.report("keyboard_replyMassageResult", map)
            }
            UIStatusMode.HelpSayResult -> {
                map["input_detail"] = resultText
                ReportManager.report("keyboard_polishResult", map)
            }
            UIStatusMode.HelpReplyImageResult -> {
                map["copy_detail"] = resultText
                ReportManager.report("keyboard_screenCutResult", map)
            }
            else -> {}
        }
    }

    fun reportSceneEvents() {
       try {
            MainScope().launch {
                // Waits 200 ms so the visible range is read after the list has settled.
                delay(200)
                val lm = binding.menuList.layoutManager as? LinearLayoutManager
                if (lm != null) {
                    val firstVisible = lm.findFirstVisibleItemPosition()
                    val lastVisible = lm.findLastVisibleItemPosition()
                    // A value of -1 means no item is visible, so nothing is reported.
                    if (lastVisible == -1) {return@launch}
                    // Each visible scene's stored count is raised by one, or starts at 1 if no
                    // event exists yet. The new counts are then uploaded. For example, a stored
                    // count of 4 is sent as 5.
                    val events = DataBaseKT.getDatabase().sceneEventDao().getAll()
                    val reportEvents = mutableListOf<SceneEvent>()
                    for (i in firstVisible..lastVisible) {
                        // Adapter positions are used as indexes into the adapter's own list, so
                        // the two must match.
                        val scene = sceneAdapter.getBeans()[i]
                        val event = events.find { it.id == scene.id }
                        val newEvent = if (event != null) { event.copy(count = event.count + 1) } else { SceneEvent(scene.id, 1) }
                        reportEvents.add(newEvent)
                    }
                    ReportManager.uploadSceneEvents(reportEvents)
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun setImageSource(path: String, uri: Uri?) {
        // Only stores the image. The request starts when a scene is picked in image mode, through
        // retryPolish and polishImage.
        imagePath = path
        imageUri = uri
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is fixed at 42 dp plus the keyboard height, and the width at the screen
        // width. For example, at density 2.75 with a keyboard height of 800 px, the height is 115
        // + 800 = 915 px.
        val keyboardHeight = EnvironmentSingleton.getInstance().keyboardHeight
        val candidateHeight = (42 * resources.displayMetrics.density).toInt()
        val height = MeasureSpec.makeMeasureSpec(candidateHeight + keyboardHeight, MeasureSpec.EXACTLY)

        super.onMeasure(MeasureSpec.makeMeasureSpec(EnvironmentSingleton.getInstance().screenWidth, MeasureSpec.EXACTLY), height)
    }

    fun showImageLoading(uri: Uri) {
        // Sets the views directly instead of using showLoading, so requestStatus and polishStatus
        // are not changed here.
        binding.menuView.visibility = GONE
        binding.resultView.visibility = VISIBLE
        binding.failView.visibility = GONE
        binding.resultLoading.visibility = VISIBLE
        binding.loadingImgView.visibility = VISIBLE
        binding.loadingImg.visibility = VISIBLE
        binding.loadingImg.setCornerRadius(8f)
        binding.loadingImg.setImageURI(uri)

        binding.resultLoading.setAnimation("polish_img_new.json")
        binding.resultLoading.playAnimation()
        binding.resultList.visibility = GONE
        binding.rvRecommend.visibility = GONE
        binding.ivResetScene.visibility = GONE
        binding.resultTips.visibility = GONE

        val imageBinding = binding
        // Starts the image at alpha 0 and fades it in on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            imageBinding.loadingImg.alpha = 0f
            imageBinding.loadingImg.animate().alpha(1f).start()
        }
    }

    fun showPolishView(type: PolishStatusMode) {
        when(type) {
            PolishStatusMode.MenuView -> {
                binding.menuView.visibility = VISIBLE
                binding.resultView.visibility = GONE
                binding.failView.visibility = GONE
            }
            PolishStatusMode.ResultTextView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = VISIBLE
                binding.failView.visibility = GONE
                // The recommendation row is rebuilt from the raw Data.suggestion, not from the
                // merged copy.
                Data.suggestion?.run { updateRecommend(this) }
            }
            PolishStatusMode.ResultImgView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = VISIBLE
                binding.failView.visibility = GONE
                Data.suggestion?.run { updateRecommend(this) }
            }
            PolishStatusMode.FailView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = GONE
                binding.failView.visibility = VISIBLE
            }
            else -> {}
        }
    }

    fun resetToMenu() {
        // Sets polishStatus too, so a later fail-view retry goes down the menu path.
        polishStatus = PolishStatusMode.MenuView
        showPolishView(polishStatus)
        loadSuggestions()
    }

    fun refreshSuggestions() {
        // Merges again so the history saved after a result tap shows in the common menu.
        mergeSceneBeans()
        // This needs copiedSuggestions to be set already, which happens once the first load has
        // merged data.
        val data = copiedSuggestions!!
        menuAdapter.setMenus(data.items)
        // If the open menu is not in the data, the menus are updated but the scene grid keeps its
        // old items.
        for (item in data.items) {
            if (item.id == menuId) {
                menuAdapter.setSelectedMenu(menuId)
                showItems(item.items, true)
                break
            }
        }
    }

    fun showItems(data: List<SuggestionListItemBean>, ignore: Boolean = false) {
        // An empty list leaves the grid showing its previous scenes.
        if (data.isNotEmpty()) {
            sceneAdapter.setBeans(data.toMutableList())
            if (!ignore) {
                reportSceneEvents()
            }
        }
    }

    fun retryPolish(isActive: Boolean = true) {
        var proceed = true
        // If the free trial needs an ad, the panel closes and the ad is shown. With isActive
        // false, the request is skipped instead. That skip only works if checkFreeTrial runs its
        // callback before returning.
        checkFreeTrial { isAds ->
            if (isAds) {
                if (!isActive) {
                    proceed = false
                    return@checkFreeTrial
                }
                listener?.onStatusChange(PolishStatusMode.CloseView)
                listener?.onShowAd()
            }
        }
        if (!proceed) {
            return
        }
        // A result mode is first set back to its request mode, so the block below can set the
        // result view again and send a new request. For example, HelpSayResult becomes HelpSay,
        // then HelpSayResult again with a new polishText call.
        if (uiStatus == CandidatesBar.UIStatusMode.HelpReplyResult) {
            uiStatus = CandidatesBar.UIStatusMode.HelpReply
        } else if (uiStatus == CandidatesBar.UIStatusMode.HelpSayResult) {
            uiStatus = CandidatesBar.UIStatusMode.HelpSay
        } else if (uiStatus == CandidatesBar.UIStatusMode.HelpReplyImageResult) {
            uiStatus = CandidatesBar.UIStatusMode.HelpReplyImage
        }
        listener?.onStatusChange(PolishStatusMode.ResultTextView)


        when(uiStatus) {
            CandidatesBar.UIStatusMode.HelpSay -> {
                setUIState(CandidatesBar.UIStatusMode.HelpSayResult)
                polishText(chatAction)
            }
            CandidatesBar.UIStatusMode.HelpReply -> {
                setUIState(CandidatesBar.UIStatusMode.HelpReplyResult)
                polishText(chatAction)
            }
            CandidatesBar.UIStatusMode.HelpReplyImage -> {
                // Image mode sends a request only when an image path is set.
                if (imagePath.isNotEmpty()) {
                    listener?.onStatusChange(PolishStatusMode.ResultTextView)
                    setUIState(CandidatesBar.UIStatusMode.HelpReplyImageResult)
                    polishImage(imagePath)
                }
            }
            else -> {}
        }
    }

    fun resetAndClose() {
        // Clears the stored inputs and modes before telling the host to close.
        resetState()
        listener?.onStatusChange(PolishStatusMode.CloseView)
    }

    fun setPolishReplayText(text: String) {
        // The text is shown in tvText and also becomes the reply request text.
        binding.tvText.text = text
        replyText = text
    }

    fun setPolishSayText(text: String) {
        polishText = text
    }

    fun setUIState(status: CandidatesBar.UIStatusMode?) {
        // The mode is saved even when the fail branch below returns early, so the next setUIState
        // or retry still sees it.
        uiStatus = status
        binding.keyboard.visibility = VISIBLE
        // 如果请求失败，直接显示失败视图并返回
        Data.requestStatus.run {
            // While the shared menu request has failed, only the fail view is shown and the layout
            // is not changed.
            if (this == RequestStatusMode.Fail) {
                showPolishView(PolishStatusMode.FailView)
                return
            }
        }
        val density = context.resources.displayMetrics.density
        // Converts dp to px. For example, 100.dp3() at density 3 gives 300 px.
        fun Int.dp3(): Int = (this * density).toInt()
        
    // 根据不同的UI状态配置对应的视图布局
    uiStatus?.let { state ->
        val layoutParams = binding.ivIcon.layoutParams as ConstraintLayout.LayoutParams
        
        when (state) {
            UIStatusMode.HelpSay -> {
                // 润色模式：选择场景
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivIcon.setImageResource(R.drawable.icon_select_scene_say)
                // The help icon's width changes with each mode. The new width takes effect when
                // the params are set again after the when block.
                layoutParams.width = 100.dp3()
                binding.ivHistory.visibility = GONE
                chatAction = ChatAction.polish
                binding.ivRef.visibility = GONE
                showPolishView(PolishStatusMode.MenuView)
            }
            UIStatusMode.HelpReply -> {
                // 回复模式：选择回复场景
                if (replyText.trim().isEmpty()) {
                    binding.llText.visibility = GONE
                    binding.ivIcon.visibility = VISIBLE
                    binding.ivIcon.setImageResource(R.drawable.icon_select_scene_replay)
                    layoutParams.width = 240.dp3()
                } else {
                    binding.llText.visibility = VISIBLE
                    binding.ivIcon.visibility = GONE
                }
                binding.ivRef.visibility = GONE
                binding.ivHistory.visibility = VISIBLE
                // The reply action is set here, so polishText later sends the reply text.
                chatAction = ChatAction.reply
                showPolishView(PolishStatusMode.MenuView)
            }
            UIStatusMode.HelpReplyResult -> {
                // 回复结果模式：显示生成的回复
                binding.llText.visibility = VISIBLE
                binding.ivHistory.visibility = GONE
                binding.ivIcon.visibility = GONE
                binding.ivRef.visibility = VISIBLE
                showPolishView(PolishStatusMode.ResultTextView)
            }
            UIStatusMode.HelpSayResult -> {
                // 润色结果模式：显示润色后的文本
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivRef.visibility = VISIBLE
                binding.ivHistory.visibility = GONE
                binding.ivIcon.setImageResource(R.drawable.icon_select_result)
                layoutParams.width = 148.dp3()
                showPolishView(PolishStatusMode.ResultTextView)
            }
            UIStatusMode.HelpReplyImage -> {
                // 图片回复模式：选择场景
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivRef.visibility = GONE
                binding.ivHistory.visibility = GONE
                binding.ivIcon.setImageResource(R.mipmap.img_select_scene_say)
                layoutParams.width = 100.dp3()
                showPolishView(PolishStatusMode.MenuView)
            }
            UIStatusMode.HelpReplyImageResult -> {
                // 图片回复结果：显示图片润色结果
                binding.llText.visibility = GONE
                binding.ivIcon.visibility = VISIBLE
                binding.ivIcon.setImageResource(R.drawable.icon_select_image_result)
                layoutParams.width = 116.dp3()
                binding.ivRef.visibility = VISIBLE
                binding.ivHistory.visibility = GONE
                showPolishView(PolishStatusMode.ResultImgView)
            }
            else -> {}
        }
        // Setting the params again is needed for the width change to take effect.
        binding.ivIcon.layoutParams = layoutParams
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Each time the panel becomes visible, the visible scenes are counted again.
        if (visibility == VISIBLE) {
            reportSceneEvents()
        }
    }
}
