/*
 * Shows a streamed AI answer inside the keyboard candidate area. renderContent reads a server-sent
 * event stream from an already-open response on an IO coroutine and collects the "delta" pieces in
 * contentBuilder. After each piece it re-renders the whole text as Markdown on the main thread. On
 * "completed" the text and session id are stored in MMKV, the text is re-rendered with table
 * support, and the bottom continue link appears. Long-pressing the result copies the collected
 * text and shows an in-view toast that hides itself after two seconds.
 */
package com.pridador.smartkeyboard.ui.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.pridador.smartkeyboard.R
import com.pridador.smartkeyboard.databinding.KeyboardCandidatesAskAiAskResultBinding
import com.pridador.smartkeyboard.entity.SourceEvent
import com.pridador.smartkeyboard.manager.ReportManager
import com.pridador.smartkeyboard.net.AskAiGenerationClient
import com.pridador.smartkeyboard.ui.activity.home.AskAIActivity
import com.pridador.smartkeyboard.utils.Data
import com.pridador.smartkeyboard.utils.MMKvUtils
import com.pridador.smartkeyboard.utils.clipboardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import io.noties.markwon.Markwon
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.internal.sse.RealEventSource
import okhttp3.internal.sse.ServerSentEventReader
import java.io.IOException
import io.noties.markwon.ext.tables.TablePlugin

class CandidatesAskAiAskResultView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    // View Binding
    var binding: KeyboardCandidatesAskAiAskResultBinding

    /**
     * Plain renderer used for each streamed piece; the table-capable renderer below is used only
     * once, for the final render on "completed".
     */
    val markwon = Markwon.create(context)
    val markwonWithTable =
        Markwon.builder(context)
            .usePlugin(
                TablePlugin.create(
                    context
                )
            )
            .build()

    // Internal state
    var lastSessionId: String? = null

    /**
     * Holds the whole answer so far: cleared in onOpen, appended on each "delta", and read for
     * rendering, copying and storage, so every render shows the full text rather than only the
     * latest piece. It is written from the IO coroutine and read inside main-thread coroutines.
     */
    private val contentBuilder = StringBuilder()

    private val handler = Handler(Looper.getMainLooper())
    val runnableHideToast = Runnable { hideToast() }
    /**
     * True from showToast until the delayed hideToast runs; it lets a second showToast cancel the
     * pending hide so the new message gets its full display time.
     */
    private var toastShowing = false

    init {
        // The layout must be inflated into this view before bind can find its children; every
        // other method reaches the views through binding.
        inflate(context, R.layout.keyboard_candidates_ask_ai_ask_result, this)
        binding = KeyboardCandidatesAskAiAskResultBinding.bind(this)

        bindClickListeners()
    }

    private fun bindClickListeners() {


        // 收起
        ClickUtils.applySingleDebouncing(binding.ivKeyboard) {
            ReportManager.report("keyboard_askAI_close")
        }

        // Upper continue
        ClickUtils.applySingleDebouncing(binding.llAskContinue) {
            ReportManager.report("keyboard_askAI_upper_continue")

            // Both continue links report their own event and then open the same activity.
            openAskAiActivity()
        }

        // Bottom continue
        ClickUtils.applySingleDebouncing(binding.llAiAskToGetDeep) {
            ReportManager.report("keyboard_askAI_bottom_continue")

            openAskAiActivity()

        }

        // Copy content
        binding.aiResult.setOnLongClickListener {
            // Copies only once some answer text has arrived; returning false when empty leaves the
            // long press unconsumed.
            if (contentBuilder.isNotEmpty()) {
                // 获取剪贴板管理器
                val clipboardManager =
                    context.clipboardManager()
                // 将文本设置到剪贴板
                clipboardManager.setText(contentBuilder.toString())
                showToast("复制成功")
                true
            } else {
                false
            }
        }
    }

    private fun showToast(message: String) {
        // Removing the earlier pending hide keeps it from cutting the new message short; e.g. two
        // copies 1.5 s apart keep the toast up until 2 s after the second.
        if (toastShowing) {
            handler.removeCallbacks(runnableHideToast)
        }
        toastShowing = true
        binding.toastText.text = message
        binding.toastView.visibility = View.VISIBLE

        handler.postDelayed(runnableHideToast, 2000)
    }

    private fun hideToast() {
        binding.toastView.visibility = View.GONE
        toastShowing = false
    }

    fun openAskAiActivity() {
        val intent = Intent()
        intent.setClass(context, AskAIActivity::class.java)

        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the
        // launch stays valid whatever context this view was inflated with.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent);
    }

    /**
     * Consumes response, an already-open event stream, and drives the listener below by hand:
     * onOpen first, then onEvent for each parsed event, then onClosed at end of stream or
     * onFailure on an IOException. askAiGenerationClient is only null-checked here.
     */
    fun renderContent(
        askAiGenerationClient: AskAiGenerationClient?,
        response: Response
    ) {
        // The stream is read on an IO thread; the views are updated on the main one.
        Data.appScope().launch(Dispatchers.IO) {
            // 创建事件监听器
            val listener = object : EventSourceListener() {
                override fun onOpen(eventSource: EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    // Each answer starts empty.
                    contentBuilder.clear()
                    // Placeholder shown until the first delta's render replaces it.
                    Data.appScope()
                        .launch(Dispatchers.Main) {
                            binding.aiResult.text = "结果生成中..."
                        }
                }

                override fun onEvent(
                    eventSource: EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    // The data of every event is parsed as a SourceEvent JSON object; statuses
                    // other than the three below are ignored.
                    val result = GsonUtils.fromJson(data, SourceEvent::class.java)
                    when (result.status) {
                        "start" -> {
                            // Kept so the "completed" branch can persist it with the answer.
                            lastSessionId = result.id
                        }

                        "delta" -> {
                            contentBuilder.append(result.content ?: "")
                            // The snapshot is taken here so the main-thread render shows the text
                            // as it stood after this append; e.g. deltas "Hel" then "lo" render
                            // "Hel" and then "Hello".
                            val text = contentBuilder.toString()
                            Data.appScope()
                                .launch(Dispatchers.Main) {
                                    markwon.setMarkdown(
                                        binding.aiResult,
                                        text
                                    )
                                    // Posted so the scroll runs after the new text has been laid
                                    // out and the scroll range includes it.
                                    post { scrollToEnd() }
                                }
                        }

                        "completed" -> {
                            val content = contentBuilder.toString()
                            MMKvUtils.putString("lastSessionMessage", content)
                            MMKvUtils.putString(
                                "lastSessionId",
                                lastSessionId ?: ""
                            )

                            Data.appScope()
                                .launch(Dispatchers.Main) {
                                    markwonWithTable.setMarkdown(
                                        binding.aiResult,
                                        contentBuilder.toString()
                                    )

                                    // The delays space out the steps: a scroll about 100 ms after
                                    // the table render, then about 50 ms later the bottom continue
                                    // link is revealed and the view scrolls again so the link
                                    // comes into view.
                                    delay(100)
                                    post { scrollToEndAfterDelay() }


                                    delay(50)
                                    binding.llAiAskToGetDeep.visibility = View.VISIBLE
                                    // Apply the same scrolling done in delta case
                                    post { scrollToEndAfterVisible() }
                                }
                        }
                    }

                }

                override fun onClosed(eventSource: EventSource) {
                    super.onClosed(eventSource)
                }

                // A failed read only reaches the base implementation; the view keeps whatever text
                // had already been rendered.
                override fun onFailure(
                    eventSource: EventSource,
                    t: Throwable?,
                    response: Response?
                ) {
                    super.onFailure(eventSource, t, response)
                }
            }
            // 客户端为空时在此处抛出空指针异常
            askAiGenerationClient!!
            // The client handed over the open stream. (okhttp-sse 4.12's EventSources.processResponse
            // touches a call it never set, so the events are read with its reader here.)
            val source = RealEventSource(response.request, listener)
            // use closes the response when reading ends, whether the loop finishes or throws.
            response.use {
                listener.onOpen(source, it)
                // The reader parses SSE fields from the body source and forwards each event to the
                // listener with the same source; retry hints are ignored.
                val reader = ServerSentEventReader(it.body!!.source(), object : ServerSentEventReader.Callback {
                    override fun onEvent(id: String?, type: String?, data: String) = listener.onEvent(source, id, type, data)
                    override fun onRetryChange(timeMs: Long) {}
                })
                try {
                    // processNextEvent delivers at most one event per call through the callback
                    // and returns false at end of stream.
                    while (reader.processNextEvent()) Unit
                    listener.onClosed(source)
                } catch (e: IOException) {
                    listener.onFailure(source, e, it)
                }
            }
        }
    }

    /**
     * All three scroll helpers perform the same full scroll to the bottom; they differ only in
     * which step calls them.
     */
    private fun scrollToEnd() {
        binding.aiResultScroll.fullScroll(ScrollView.FOCUS_DOWN)
    }

    private fun scrollToEndAfterDelay() {
        binding.aiResultScroll.fullScroll(ScrollView.FOCUS_DOWN)
    }

    private fun scrollToEndAfterVisible() {
        binding.aiResultScroll.fullScroll(ScrollView.FOCUS_DOWN)
    }

}
