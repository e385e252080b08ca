/*
 * Shows a keyboard panel that switches between a scene menu, a list of generated replies and a
 * failure view, driven by the polishStatus and requestStatus fields. Scene groups come from
 * Data.requestScenes and are deep-copied into sceneCopy, with locally saved favorites inserted
 * into the "常用" group. That copy feeds menuAdapter (groups) and sceneAdapter (items in a group).
 * Picking an item stores menuId and selectId in MMKv and reruns the last text or image request,
 * sent through apiService().chat inside a coroutine. Each request captures a sequence number so
 * that late responses are dropped. setup must be called first, because it attaches the adapters
 * and loads data once.
 */
package com.pridador.smartkeyboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.ItemPolishLayoutBinding
import com.pridador.smartkeyboard.entity.ChatAction
import com.pridador.smartkeyboard.entity.ChatCompletionsHelper
import com.pridador.smartkeyboard.entity.ChatCompletionsParams
import com.pridador.smartkeyboard.entity.ChatRole
import com.pridador.smartkeyboard.entity.Message
import com.pridador.smartkeyboard.entity.SceneBean
import com.pridador.smartkeyboard.entity.SuggestionBean
import com.pridador.smartkeyboard.entity.SuggestionListBean
import com.pridador.smartkeyboard.entity.SuggestionListItemBean
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.prefs.behavior.PolishStatusMode
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.pridador.smartkeyboard.singleton.EnvironmentSingleton
import com.pridador.smartkeyboard.ui.utils.favoriteLimit
import com.pridador.smartkeyboard.ui.utils.markResultShown
import com.pridador.smartkeyboard.ui.utils.FileUtils
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.view.adapter.MenuAdapter
import com.pridador.smartkeyboard.view.adapter.PolishAdapter
import com.pridador.smartkeyboard.view.adapter.SceneAdapter
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Only the two-argument constructor exists, so the view can only be inflated from XML. All three
 * adapters are created in it and stay the same for the life of the view.
 */
class SceneLayout : ConstraintLayout {
    companion object

    /**
     * isClick in onSelect is true only when no text or image request is pending, so the listener
     * can tell whether a result is about to be regenerated.
     */
    interface OnLayoutListener {
        fun onPolish(text: String)
        fun onSelect(isClick: Boolean, id: String, text: String)
        fun onStatusChange(type: PolishStatusMode)
    }

    private lateinit var menuAdapter: MenuAdapter
    private lateinit var sceneAdapter: SceneAdapter
    private lateinit var polishAdapter: PolishAdapter
    /**
     * Inflated with attachToParent true, so the layout becomes this view's child. The property
     * initializer runs before the constructor body, so the adapter callbacks can use binding.
     */
    private val binding =
        DataBindingUtil.inflate<ItemPolishLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.item_polish_layout,
            this,
            true
        )

    private var listener: OnLayoutListener? = null
    /**
     * sceneData is never modified here. insertFavorites rebuilds sceneCopy from it each time, so
     * favorites do not pile up across reloads.
     */
    private var sceneData: SuggestionBean? = null
    private var sceneCopy: SuggestionBean? = null
    private var menuId: String = ""
    private var selectId: String = ""
    /**
     * Set only by a user tap on a scene item. It stays null after restoreData, so results are not
     * saved to favorites until an item has been tapped.
     */
    private var selectItem: SuggestionListItemBean? = null
    /**
     * Makes onPolishClick save the scene at most once per result set. It is reset to false
     * whenever new results are shown.
     */
    private var isSaved: Boolean = false
    private var polishStatus = PolishStatusMode.DefaultStatus
    private var requestStatus = RequestStatusMode.Default
    /**
     * Set from the pos argument of polishText; -1 means no text request. When results arrive, 0, 1
     * and 2 each choose a different report event. 1 and 2 also show the source text in clipText
     * while loading.
     */
    private var polishType = -1
    private var polishText = ""
    private var chatAction = ChatAction.polish
    private var polishImgPath = ""
    private var isFirst = true
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Incremented for every text or image request. Each coroutine keeps its own value and ignores
     * its result once a newer request has started.
     */
    private var requestSeq = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        menuAdapter = MenuAdapter(context, object : MenuAdapter.OnMenuClickListener {
            override fun onMenuClick(id: String, name: String, data: List<SuggestionListItemBean>) {
                val map = mapOf("scene_id" to id, "scene_name" to name)
                ReportManager.report("keyboard_scene", map)
                // menuId is only persisted when a scene item is tapped, so browsing groups alone
                // does not change the restored group.
                menuId = id
                showItems(data)
            }
        })

        sceneAdapter = SceneAdapter(context, object : SceneAdapter.OnSceneClickListener {
            override fun onSceneClick(bean: SuggestionListItemBean, text: String) {
                val map = mapOf(
                    "persona_id" to bean.id,
                    "persona_name" to text,
                )
                ReportManager.report("keyboard_persona", map)
                selectId = bean.id
                selectItem = bean
                MMKvUtils.putString("MenuIdKey", menuId)
                MMKvUtils.putString("SelectIdKey", selectId)
                if (polishText.isEmpty() && polishImgPath.isEmpty()) {
                    listener?.onSelect(true, selectId, text)
                } else {
                    listener?.onSelect(false, selectId, text)
                }
                // Reruns the pending text or image request with the newly selected selectId. It
                // does nothing if neither is pending.
                restoreResult()
            }
        })

        polishAdapter = PolishAdapter(context, object : PolishAdapter.OnPolishClickListener {
            override fun onPolishClick(text: String) {
                listener?.onPolish(text)
                // The listener gets the text in every case. The recent-scene list is updated only
                // once per result set and only after a user selection.
                if (isSaved || selectItem == null) {
                    return
                }
                isSaved = true
                val jsonBean =
                    GsonUtils.fromJson(MMKvUtils.getString("SceneBeanJson", "{}"), SceneBean::class.java)
                val list = jsonBean.beans
                // any stops at the first match, so only the first stored entry with the same id
                // gets the new timestamp.
                val isUpdate = list.any {
                    if (it.id == selectItem!!.id) {
                        it.updateTime = Date().time
                        true
                    } else {
                        false
                    }
                }
                if (!isUpdate) {
                    selectItem!!.updateTime = Date().time
                    list.add(selectItem!!)
                }
                // Newest first. For example, stored A(100) and B(300) plus tapped C(500) give C,
                // B, A, so the first three entries are the most recent.
                if (list.size > 1) {
                    list.sortByDescending {
                        it.updateTime
                    }
                }
                // only the three most recently used scenes are kept
                val newSceneBean = SceneBean()
                if (list.size > 3) {
                    newSceneBean.beans.add(list[0])
                    newSceneBean.beans.add(list[1])
                    newSceneBean.beans.add(list[2])
                } else {
                    newSceneBean.beans.addAll(list)
                }

                val str = GsonUtils.toJson(newSceneBean)
                MMKvUtils.putString("SceneBeanJson", str)
                // Rebuilds sceneCopy, so the "常用" group shows the new order at once.
                refreshData()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A 42dp toolbar is added above the keyboard height. At density 2.75 this is 115px,
        // because 115.5 is truncated by toInt. Both specs are EXACTLY, so the sizes the parent
        // offers are ignored.
        val toolBarHeight = (42 * context.resources.displayMetrics.density).toInt()
        val environment = EnvironmentSingleton.getInstance()
        val height = environment.getKeyboardHeight() + toolBarHeight
        val newHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        val newWidthSpec = MeasureSpec.makeMeasureSpec(environment.getContentWidth(), MeasureSpec.EXACTLY)
        super.onMeasure(newWidthSpec, newHeightSpec)
    }

    fun setup(listener: OnLayoutListener) {
        this.listener = listener
        // Float mode uses two grid columns, otherwise three.
        if (EnvironmentSingleton.getInstance().isFloatMode()) {
            binding.menuList.layoutManager = GridLayoutManager(context, 2)
        } else {
            binding.menuList.layoutManager = GridLayoutManager(context, 3)
        }
        // Removes the previous decoration, so repeated setup calls do not stack spacing.
        itemDecoration?.let {
            binding.menuList.removeItemDecoration(it)
        }
        val td = GridItemDecoration()
        binding.menuList.addItemDecoration(td)
        itemDecoration = td
        // Adapters are attached and saved ids are restored only on the first call. Later calls
        // only replace the listener and the grid layout.
        if (isFirst) {
            isFirst = false
            setupView()
            restoreData()
        }
    }

    fun polishText(text: String, type: ChatAction = ChatAction.polish, pos: Int = 0) {
        // Clears the highlight of any previously chosen result before new results arrive.
        polishAdapter.clearSelection()
        polishStatus = PolishStatusMode.ResultTextView
        showStatusView(polishStatus)
        polishType = pos
        polishText = text
        chatAction = type
        binding.resultLoading.visibility = VISIBLE
        binding.resultLoading.setAnimation("polishing.json")
        binding.resultLoading.playAnimation()
        if (pos == 1 || pos == 2) {
            binding.clipText.setText(text)
            binding.clipText.visibility = VISIBLE
        } else {
            binding.clipText.visibility = GONE
        }
        binding.resultList.visibility = GONE
        binding.resultTips.visibility = GONE
        requestStatus = RequestStatusMode.InProgress
        val seq = ++requestSeq
        // A new MainScope is created per request and is not cancelled. Older requests keep
        // running, and the seq and status checks discard what they return.
        MainScope().launch {
            val flow = flow {
                // The gender read from MMKv defaults to "MALE" and is sent with the selected scene
                // id and the action.
                val gender = MMKvUtils.getString("Sex", "MALE")
                val list = listOf(Message(text, ChatRole.user))
                val params = ChatCompletionsParams(selectId, type, gender, list)
                val response = apiService().chat(params)
                emit(response)
            }.catch {
                // Failures are ignored after resetState (DefaultStatus) or when a newer request
                // has replaced this one, so a stale error cannot hide fresh results.
                if (polishStatus == PolishStatusMode.DefaultStatus || seq != requestSeq) {
                    return@catch
                }
                requestStatus = RequestStatusMode.Fail
                binding.resultLoading.visibility = GONE
                binding.resultLoading.cancelAnimation()
                binding.clipText.visibility = GONE
                showStatusView(PolishStatusMode.FailView)
            }
            // The report below is sent before the stale check, so superseded responses are still
            // reported. It reads polishType as the field stands when the response arrives.
            flow.collect {
                val map = linkedMapOf<String, Any>()
                map["persona_id"] = sceneAdapter.getSelectedId()
                when (polishType) {
                    0 -> {
                        map["input_detail"] = text
                        ReportManager.report("keyboard_polishResult", map)
                    }

                    1 -> {
                        map["copy_detail"] = text
                        ReportManager.report("keyboard_replyMassageResult", map)
                    }

                    2 -> {
                        map["copy_detail"] = text
                        ReportManager.report("keyboard_sendMassageResult", map)
                    }
                }
                if (polishStatus == PolishStatusMode.DefaultStatus || seq != requestSeq) {
                    return@collect
                }
                requestStatus = RequestStatusMode.Success
                markResultShown()
                binding.resultLoading.visibility = GONE
                binding.resultLoading.cancelAnimation()
                binding.clipText.visibility = GONE
                binding.resultList.visibility = VISIBLE
                binding.resultTips.visibility = VISIBLE
                // Results replace the adapter items, and isSaved is cleared so the next tap can
                // record the scene.
                polishAdapter.setItems(it.data.items)
                isSaved = false
            }
        }
    }

    /**
     * Encoding runs inside the flow, so an exception from encoding or from the call reaches the
     * catch block. polishText is not cleared here; where both are set, restoreResult and
     * handleClose give text priority.
     */
    fun polishImage(path: String) {
        polishAdapter.clearSelection()
        polishStatus = PolishStatusMode.ResultImgView
        showStatusView(polishStatus)
        polishImgPath = path
        binding.resultLoading.visibility = VISIBLE
        binding.resultLoading.setAnimation("polish_img.json")
        binding.resultLoading.playAnimation()
        binding.resultList.visibility = GONE
        binding.resultTips.visibility = GONE
        requestStatus = RequestStatusMode.InProgress
        val seq = ++requestSeq
        MainScope().launch {
            val flow = flow {
                val base64Image = FileUtils.encodeImage(path)
                val list = ChatCompletionsHelper.getImageMessage(selectId, base64Image, ChatAction.reply, ChatRole.user)
                val response = apiService().chat(list)
                emit(response)
            }.catch {
                if (polishStatus == PolishStatusMode.DefaultStatus || seq != requestSeq) {
                    return@catch
                }
                requestStatus = RequestStatusMode.Fail
                binding.resultLoading.visibility = GONE
                binding.resultLoading.cancelAnimation()
                showStatusView(PolishStatusMode.FailView)
            }

            flow.collect {
                ReportManager.report("keyboard_screenCutResult")
                if (polishStatus == PolishStatusMode.DefaultStatus || seq != requestSeq) {
                    return@collect
                }
                requestStatus = RequestStatusMode.Success
                markResultShown()
                binding.resultLoading.visibility = GONE
                binding.resultLoading.cancelAnimation()
                binding.resultList.visibility = VISIBLE
                binding.resultTips.visibility = VISIBLE
                polishAdapter.setItems(it.data.items)
                isSaved = false
            }
        }
    }

    fun retry() {
        // A retry is ignored while a request is running. Otherwise the report marks isLoadFailure
        // true only after a failed request.
        if (requestStatus == RequestStatusMode.InProgress) {
            return
        }
        val map = linkedMapOf<String, Any>()
        map["persona_id"] = sceneAdapter.getSelectedId()
        map["persona_name"] = sceneAdapter.getSelectedText()
        when (requestStatus) {
            RequestStatusMode.Fail -> {
                map["isLoadFailure"] = true
            }

            else -> {
                map["isLoadFailure"] = false
            }
        }
        ReportManager.report("keyboard_retry", map)
        when (polishStatus) {
            PolishStatusMode.ResultTextView -> {
                // An empty text is resent only when the selected scene item accepts "none".
                if (polishText == "" && !isAcceptNone())
                    return
                polishText(polishText, chatAction, polishType)
            }

            PolishStatusMode.ResultImgView -> {
                if (polishImgPath == "")
                    return
                polishImage(polishImgPath)
            }

            else -> {}
        }
    }

    fun setupView() {
        binding.menuMenu.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding.menuMenu.setAdapter(menuAdapter)
        binding.menuList.setAdapter(sceneAdapter)
        binding.resultList.setAdapter(polishAdapter)
        binding.failTry.setOnClickListener {
            onFailRetryClick(it)
        }
    }

    /**
     * The retry button acts on the current mode: in the menu it reloads scenes, and in a result
     * mode it resends the stored text or image.
     */
    private fun onFailRetryClick(view: View) {
        when (polishStatus) {
            PolishStatusMode.MenuView -> {
                ReportManager.report("keyboard_sceneRetryClick")
                // Switches back to the menu layout, which hides the failure view, before the
                // reload starts.
                showStatusView(polishStatus)
                loadScenes()
            }

            PolishStatusMode.ResultTextView -> {
                ReportManager.report("keyboard_personaRetryClick")
                polishText(polishText, chatAction, polishType)
            }

            PolishStatusMode.ResultImgView -> {
                ReportManager.report("keyboard_personaRetryClick")
                polishImage(polishImgPath)
            }

            else -> {}
        }
    }

    fun isMenuShowing(): Boolean {
        return polishStatus == PolishStatusMode.MenuView
    }

    fun isRequesting(): Boolean {
        return requestStatus == RequestStatusMode.InProgress
    }

    /**
     * Looks in sceneCopy for the group with id menuId, then the item with id selectId, and checks
     * its accept list. For example, menu "a" and item "b" with accept ["none"] give true. It
     * returns false when sceneCopy is null or either id is not found.
     */
    fun isAcceptNone(): Boolean {
        val scene = menuId
        val type = selectId
        sceneCopy?.items?.forEach { bean ->
            if (bean.id == scene) {
                bean.items.forEach { item ->
                    if (item.id == type) {
                        return item.accept.contains("none")
                    }
                }
            }
        }
        return false
    }

    /**
     * Missing keys give "", which ensureSelection treats as having no saved selection.
     */
    fun restoreData() {
        menuId = MMKvUtils.getString("MenuIdKey", "")
        selectId = MMKvUtils.getString("SelectIdKey", "")
        loadScenes()
    }

    /**
     * Closing the menu goes back to a pending result, or to the failure view if that request
     * failed. With nothing pending, or outside the menu, the state is reset and the listener is
     * told the panel closed.
     */
    fun handleClose() {
        if (polishStatus == PolishStatusMode.MenuView) {
            if (polishText.isNotEmpty() || polishImgPath.isNotEmpty()) {
                if (requestStatus == RequestStatusMode.Fail) {
                    binding.menuView.visibility = GONE
                    binding.failView.visibility = VISIBLE
                } else {
                    binding.menuView.visibility = GONE
                    binding.resultView.visibility = VISIBLE
                }
                // When both are set, text wins.
                polishStatus = if (polishText.isNotEmpty()) {
                    PolishStatusMode.ResultTextView
                } else {
                    PolishStatusMode.ResultImgView
                }
                listener?.onStatusChange(polishStatus)
            } else {
                resetState()
                listener?.onStatusChange(PolishStatusMode.CloseView)
                sceneCopy?.let { tempData ->
                    if (tempData.items.isEmpty()) {
                        return
                    }
                    // Selects the first group that contains selectId, so the menu tab matches the
                    // chosen item even when it only appears as a favorite in the "常用" group.
                    tempData.items.forEach { bean ->
                        bean.items.forEach { item ->
                            if (item.id == selectId) {
                                menuId = bean.id
                                menuAdapter.setSelectedId(menuId)
                                showItems(bean.items)
                                return
                            }
                        }
                    }
                }
            }
        } else {
            resetState()
            listener?.onStatusChange(PolishStatusMode.CloseView)
        }
    }

    fun loadScenes() {
        // The first load hides the menu until data arrives. The init flag tells Data.requestScenes
        // whether this is that first load.
        val init = sceneData == null
        if (init) {
            binding.menuView.visibility = GONE
        }
        Data.requestScenes(init) {
            if (it) {
                sceneData = Data.getSuggestionBean()
                insertFavorites()
                // sceneCopy stays null when the fetched data had no groups, because
                // insertFavorites returns early. That case shows the failure view.
                sceneCopy?.let { tempData ->
                    if (tempData.items.isEmpty()) {
                        showStatusView(PolishStatusMode.FailView)
                        return@requestScenes
                    }
                    showStatusView(PolishStatusMode.MenuView)
                    // The selection is checked before menus are shown, so the listener gets a
                    // valid id even when the saved one no longer exists.
                    ensureSelection(tempData.items)
                    menuAdapter.setBeans(tempData.items)
                    tempData.items.forEach {
                        if (it.id == menuId) {
                            menuAdapter.setSelectedId(menuId)
                            showItems(it.items)
                            return@requestScenes
                        }
                    }
                    // the saved menu is gone, fall back to the first one
                    val menu = tempData.items[0]
                    menuId = menu.id
                    menuAdapter.setSelectedId(menuId)
                    MMKvUtils.putString("MenuIdKey", menuId)
                    showItems(menu.items)
                } ?: run {
                    showStatusView(PolishStatusMode.FailView)
                }
            } else {
                showStatusView(PolishStatusMode.FailView)
            }
        }
    }

    /**
     * Keeps the saved selectId if any group still contains it. Otherwise it falls back to the
     * first item of the first non-empty group. Each path stores the id and tells the listener with
     * isClick false.
     */
    private fun ensureSelection(items: List<SuggestionListBean>) {
        if (selectId != "") {
            var firstId = ""
            var firstName = ""
            items.forEach { bean ->
                if (bean.items.isEmpty()) {
                    return@forEach
                }
                bean.items.forEach { item ->
                    if (firstId == "") {
                        firstId = item.id
                        firstName = item.itemText
                    }
                    if (item.id == selectId) {
                        listener?.onSelect(false, selectId, item.itemText)
                        sceneAdapter.setSelection(selectId, item.itemText)
                        return
                    }
                }
            }
            // If no group has any item, firstId stays "" and "" is what gets stored.
            selectId = firstId
            sceneAdapter.setSelection(selectId, firstName)
            MMKvUtils.putString("SelectIdKey", selectId)
            listener?.onSelect(false, selectId, firstName)
        } else {
            // With no saved id, the first item of the first group is taken directly.
            selectId = items[0].items[0].id
            val name = items[0].items[0].itemText
            sceneAdapter.setSelection(selectId, name)
            MMKvUtils.putString("SelectIdKey", selectId)
            listener?.onSelect(false, selectId, name)
        }
    }

    /**
     * Shows the menu layout at once and then reloads scenes, which refreshes the groups and the
     * selection.
     */
    fun showMenu() {
        polishStatus = PolishStatusMode.MenuView
        showStatusView(polishStatus)
        loadScenes()
    }

    /**
     * An empty list leaves the items already shown in place.
     */
    private fun showItems(list: List<SuggestionListItemBean>) {
        if (list.isEmpty()) {
            return
        }
        sceneAdapter.setItems(list)
    }

    /**
     * Text is resent in preference to an image. Both branches report ResultTextView to the
     * listener.
     */
    fun restoreResult() {
        if (polishText.isNotEmpty()) {
            listener?.onStatusChange(PolishStatusMode.ResultTextView)
            polishText(polishText, chatAction, polishType)
        } else if (polishImgPath.isNotEmpty()) {
            listener?.onStatusChange(PolishStatusMode.ResultTextView)
            polishImage(polishImgPath)
        }
    }

    /**
     * The text and image result modes give the same visibility. DefaultStatus and CloseView leave
     * all three views unchanged.
     */
    private fun showStatusView(type: PolishStatusMode) {
        when (type) {
            PolishStatusMode.MenuView -> {
                binding.menuView.visibility = VISIBLE
                binding.resultView.visibility = GONE
                binding.failView.visibility = GONE
            }

            PolishStatusMode.ResultTextView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = VISIBLE
                binding.failView.visibility = GONE
            }

            PolishStatusMode.ResultImgView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = VISIBLE
                binding.failView.visibility = GONE
            }

            PolishStatusMode.FailView -> {
                binding.menuView.visibility = GONE
                binding.resultView.visibility = GONE
                binding.failView.visibility = VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Only fields are cleared; views and requestSeq stay as they are. A response still in flight
     * is then dropped by its DefaultStatus check.
     */
    fun resetState() {
        polishStatus = PolishStatusMode.DefaultStatus
        polishType = -1
        requestStatus = RequestStatusMode.Default
        polishText = ""
        polishImgPath = ""
    }

    /**
     * Requires sceneCopy to be non-null. Only the current group is redrawn; the selected scene
     * item is not changed.
     */
    private fun refreshData() {
        insertFavorites()
        menuAdapter.setBeans(sceneCopy!!.items)
        for (bean in sceneCopy!!.items) {
            if (bean.id == menuId) {
                menuAdapter.setSelectedId(menuId)
                showItems(bean.items)
                break
            }
        }
    }

    /**
     * Each call starts from a fresh deep copy of sceneData. A limit of zero or less leaves that
     * copy without favorites.
     */
    fun insertFavorites() {
        if (sceneData?.items.isNullOrEmpty()) {
            return
        }
        sceneCopy = sceneData?.deepCopy()
        if (favoriteLimit() <= 0) {
            return
        }
        val temp = MMKvUtils.getString("SceneBeanJson", "{}")
        val jsonBean = GsonUtils.fromJson(temp, SceneBean::class.java)
        // saved favorites are put in front of the "常用" group
        for (bean in sceneCopy!!.items) {
            if (bean.name != "常用") {
                continue
            }
            // Saved favorites go in front, in stored order, up to favoriteLimit. For example,
            // limit 2, saved [C,B,A] and group [X,B] give [C,B,X,B] after insertion and [C,B,X]
            // after removeDuplicates.
            var index = 0
            for (item in jsonBean.beans) {
                bean.items.add(index++, item)
                if (index >= favoriteLimit()) {
                    break
                }
            }
            if (index > 0) {
                removeDuplicates(bean)
            }
        }
    }

    /**
     * The first item with each id is kept and later ones are removed, so inserted favorites stay
     * ahead of their original entries.
     */
    fun removeDuplicates(originBean: SuggestionListBean) {
        val set = mutableSetOf<String>()
        val it = originBean.items.listIterator()
        while (it.hasNext()) {
            val element = it.next()
            if (set.contains(element.id)) {
                it.remove()
            } else {
                set.add(element.id)
            }
        }
    }
}
