/*
 * A chat screen that streams answers from a conversation endpoint over SSE and pages in earlier
 * messages of the last stored session. Sending goes through checkFreeTrial. The query is then
 * posted through the lazily built SseClient, and two rows are appended: the user's question and an
 * empty AI row that stream events fill. The session id saved on a "start" event is what
 * loadHistory later reads, and the cursor taken from each history page drives the next
 * pull-to-refresh. The requesting flag is shared by the send button, the stream callbacks and
 * refresh. On destroy, the current answer is persisted and appended as the last AI row on the next
 * first-page load.
 */
package com.pridador.smartkeyboard.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.adapter.AskAiAdapter
import com.pridador.smartkeyboard.databinding.ActivityAskAiBinding
import com.pridador.smartkeyboard.entity.AiBadCaseContent
import com.pridador.smartkeyboard.entity.AiBadCaseParams
import com.pridador.smartkeyboard.entity.AskAIBean
import com.pridador.smartkeyboard.entity.AskAIData
import com.pridador.smartkeyboard.entity.Sender
import com.pridador.smartkeyboard.entity.SourceEvent
import com.pridador.smartkeyboard.entity.ThinkState
import com.pridador.smartkeyboard.net.ApiResponse
import com.pridador.smartkeyboard.net.SseClient
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.net.baseUrl
import com.pridador.smartkeyboard.ui.viewmodel.AskAIViewModel
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.PridadorToaster
import com.pridador.smartkeyboard.utils.checkFreeTrial
import com.pridador.smartkeyboard.utils.notifyStreamClosed
import com.tools.base.BaseActivity
import com.tools.base.ext.parseState
import com.tools.base.network.AppException
import com.tools.base.network.state.ResultState
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AskAIActivity : BaseActivity<ActivityAskAiBinding, AskAIViewModel>() {

    // SSE 会话状态
    private var requesting: Boolean = false
    private val conversationUrl: String = "${baseUrl}v1/conversations/messages"
    private val sseClient: SseClient by lazy { createSseClient() }
    private val adapter: AskAiAdapter by lazy { createAdapter() }
    /**
     * Id used to request the next older page. It is null for the first page, and onNewIntent sets
     * it back to null.
     */
    private var historyCursor: String? = null
    /**
     * False means a first-page load, which replaces the list, appends the saved answer and scrolls
     * to the bottom. True means a pull-to-refresh page, which is prepended through
     * addHistoryMessages.
     */
    private var loadingMore: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.ivSend.setOnClickListener(::onSendClick)
        binding.srlLayout.setOnRefreshListener(::onRefresh)
        // Any soft keyboard show or hide scrolls the list to the bottom. The visible height passed
        // in is ignored.
        KeyboardUtils.registerSoftInputChangedListener(window, ::scrollToBottom)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        historyCursor = null
        initData()
    }

    override fun createObserver() {
        viewModel.history.observe(this, ::onHistoryState)
        // Any touch on the list turns auto-scroll off. Returning false leaves the touch to the
        // RecyclerView, so normal scrolling still works.
        binding.rvContent.setOnTouchListener { v, event ->
            adapter.setAutoScroll(false)
            false
        }
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false only when the list is at its bottom, so reaching
                // the bottom turns auto-scroll back on.
                if (!recyclerView.canScrollVertically(1)) {
                    adapter.setAutoScroll(true)
                }
            }
        })
    }

    override fun initData() {
        binding.rvContent.setAdapter(adapter)
        // Resets to first-page mode, so the loaded page replaces the list instead of being
        // prepended.
        loadingMore = false
        loadHistory()

    }

    /**
     * 创建 [AskAiAdapter] 并绑定负反馈点击回调。
     */
    private fun createAdapter(): AskAiAdapter {
        return AskAiAdapter(
            this,
            binding.rvContent,
            object : AskAiAdapter.OnSendStateChangeListener {
                // Reports a dislike, or the cancelling of one, under a fresh random UUID. Both the
                // response and any exception are discarded.
                override fun onBadCase(badCase: Boolean, dislikeAnswer: String, dislikeQuestion: String) {
                    lifecycleScope.launch {
                        flow<ApiResponse<Any>> {
                            emit(
                                apiService().reportBadCase(
                                    AiBadCaseParams(
                                        UUID.randomUUID().toString(),
                                        if (badCase) "conversation_dislike"
                                        else "conversation_dislike_cancel",
                                        AiBadCaseContent(
                                            dislikeAnswer,
                                            dislikeQuestion
                                        )
                                    )
                                )
                            )
                        }
                            .catch { }
                            .collect {

                            }
                    }
                }
            })
    }

    /**
     * 历史消息列表加载完成后的渲染逻辑。
     */
    private fun onHistoryState(state: ResultState<List<AskAIData>>) {
        parseState(state, ::onHistoryLoaded, ::onHistoryError)
    }

    private fun onHistoryLoaded(list: List<AskAIData>) {
        if (list.isNotEmpty()) {
            // The id is taken before the list is reversed. For a page [m5, m4, m3], the cursor is
            // m3 and the rows show as m3, m4, m5.
            historyCursor = list.last().id
            val items = list.map { item ->
                if (item.content.first().type == "output_text") {
                    AskAIBean(
                        Sender.AI,
                        item.content.first().text,
                        ThinkState.Close,
                        item.id,
                        item.content.first().type
                    )
                } else {
                    AskAIBean(
                        Sender.User,
                        item.content.first().text,
                        ThinkState.Close,
                        item.id,
                        item.content.first().type
                    )
                }
            }.reversed().toMutableList()
            // The saved answer from the last destroyed screen is added only on the first page, at
            // the end of the list.
            if (!loadingMore) {
                val lastSessionMessage =
                    MMKvUtils.getString("lastSessionMessage")
                if (lastSessionMessage.isNotEmpty()) {
                    items.add(AskAIBean(Sender.AI, lastSessionMessage, ThinkState.Close))
                }
            }
            if (!loadingMore) {
                adapter.setMessages(items)
            } else {
                adapter.addHistoryMessages(items)
            }
            if (!loadingMore) {
                // The scroll runs after 500 ms in lifecycleScope, so it is dropped if the activity
                // is destroyed before then.
                lifecycleScope.launch {
                    delay(500)
                    adapter.scrollToBottom()
                }
            }
        }
        // Runs even when the page is empty, so the spinner always stops after a successful
        // response.
        binding.srlLayout.setRefreshing(false)
    }

    /**
     * An error only stops the spinner. The current rows stay as they are.
     */
    private fun onHistoryError(e: AppException) {
        binding.srlLayout.setRefreshing(false)
    }

    override fun layoutId(): Int = R.layout.activity_ask_ai

    override fun statusBarColor(): Int? = null

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onSendClick(v: View) {
        // A tap while a reply is streaming cancels the stream and restores the send icon. Rows
        // already received stay in the adapter.
        if (requesting) {
            requesting = false
            binding.ivSend.setImageResource(R.mipmap.img_send_ai)
            sseClient.cancel()
        } else {
            checkFreeTrial(::sendIfAllowed)
        }
    }

    private fun sendIfAllowed(isVip: Boolean) {
        // When the callback receives true, the subscription screen opens and nothing is sent.
        if (isVip) {
            SubscribeActivity.start(this, "askai")
        } else {
            val query = binding.etInput.text.toString().trim()
            if (query.isEmpty()) {
                PridadorToaster.showToastText("请输入内容")
                return
            }
            requesting = true
            binding.ivSend.setImageResource(R.mipmap.img_send_requesting)
            // The query was trimmed and read into a local value above, so clearing the field
            // afterwards does not affect what is sent.
            sseClient.send(query)
            binding.etInput.setText("")
            adapter.setAutoScroll(true)
            // The user row is added in the Thinking state, and an empty AI row in the Open state
            // follows for the streamed answer.
            adapter.addMessage(AskAIBean(Sender.User, query, ThinkState.Thinking))
            adapter.addMessage(AskAIBean(Sender.AI, "", ThinkState.Open))
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**
     * 下拉刷新拉取更早历史消息。
     */
    private fun onRefresh() {
        // While a reply is streaming, the refresh is refused and its spinner is stopped at once.
        if (requesting) {
            binding.srlLayout.setRefreshing(false)
            return
        }
        loadingMore = true
        loadHistory()
    }

    private fun scrollToBottom(visibleHeight: Int) {
        adapter.scrollToBottom()
    }

    // ------------------------------------------------------------------
    // SSE 会话创建与响应处理
    // ------------------------------------------------------------------

    private fun createSseClient(): SseClient {
        return SseClient(
            conversationUrl,
            ::onSseEvent,
            ::onSseClosed,
            ::onSseError
        )
    }

    /**
     * Each event string is parsed into SourceEvent and dispatched on its status. "start" stores
     * the session id, "delta" hands its chunk to the adapter as an AI Thinking message, and
     * "completed" ends the request. Any other status is ignored.
     */
    private fun onSseEvent(message: String) {
        val jsonObject = GsonUtils.fromJson(message, SourceEvent::class.java)
        when (jsonObject.status) {
            "start" -> {
                // A null id is stored as an empty string, which makes loadHistory skip the
                // request.
                MMKvUtils.putString("lastSessionId", jsonObject.id ?: "")
            }

            "completed" -> {
                requesting = false
                binding.ivSend.setImageResource(R.mipmap.img_send_ai)
                // An empty AI message in the Close state is sent after the stream, and the error
                // path sends the same.
                adapter.addMessage(AskAIBean(Sender.AI, "", ThinkState.Close))
            }

            "delta" -> {
                adapter.addMessage(AskAIBean(Sender.AI, jsonObject.content ?: "", ThinkState.Thinking))
            }
        }
    }

    private fun onSseClosed() {
        // Closing the stream only calls notifyStreamClosed. The requesting flag and the icon are
        // reset by the completed and error paths.
        notifyStreamClosed()
    }

    private fun onSseError(e: Throwable) {
        // The same reset as "completed": it clears requesting, restores the icon and adds an empty
        // Close AI message.
        e.printStackTrace()
        requesting = false
        binding.ivSend.setImageResource(R.mipmap.img_send_ai)
        adapter.addMessage(AskAIBean(Sender.AI, "", ThinkState.Close))
    }

    /**
     * 从服务端拉取上一次会话的历史消息。
     */
    private fun loadHistory() {
        // Without a stored session id, no request is made and the spinner is stopped.
        val responseId = MMKvUtils.getString("lastSessionId")
        if (responseId.isNotEmpty()) {
            binding.srlLayout.setRefreshing(true)
            viewModel.getHistory(responseId, historyCursor)
        } else {
            binding.srlLayout.setRefreshing(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        // The answer is saved only when it is non-empty, so an empty answer leaves the previously
        // saved text in place.
        if (adapter.currentAnswer().toString().isNotEmpty()) {
            MMKvUtils.putString(
                "lastSessionMessage",
                adapter.currentAnswer().toString()
            )
        }
        // Cancels the stream after the answer is saved, so a reply still in progress keeps its
        // partial text.
        sseClient.cancel()
    }
}
