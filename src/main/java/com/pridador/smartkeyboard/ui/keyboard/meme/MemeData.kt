/*
 * Fetches meme search results from apiService and keeps them in memory: per-emotion pages in
 * searchCache, one free-text query result in queryResult, and one smaller popup result in
 * popResult. Each of the three search methods launches a coroutine on MainScope and calls
 * searchMeme. Inside the block given to handleResponse it builds or extends a
 * MemeSearchResultCacheBean, sets hasMore from the page size, records a RequestStatusMode, and
 * passes the bean to the success callback. Callers request page 1 first and then higher page
 * numbers with the same emotion or query, because later pages only append to whatever page 1
 * stored.
 */
package com.pridador.smartkeyboard.ui.keyboard.meme

import com.pridador.smartkeyboard.entity.MemeSearchResultCacheBean
import com.pridador.smartkeyboard.net.apiService
import com.pridador.smartkeyboard.prefs.behavior.RequestStatusMode
import com.tools.base.ext.handleResponse
import com.tools.base.network.ExceptionHandle
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object MemeData {

    /**
     * MainScope runs on Dispatchers.Main, so every callback below runs on the main thread, and the
     * shared maps and fields are changed there.
     */
    val scope = MainScope()
    /**
     * A page that returns fewer items than this ends paging: 20 items gives hasMore true, while 19
     * items or null items give false.
     */
    val pageSize = 20
    /** The pop search's page, asked for and compared against under one name. */
    val popPageSize = 10
    /**
     * Empty emotion strings are stored under this key in both searchCache and emotionStatus, so
     * the empty emotion and this literal share one entry.
     */
    val defaultEmotion = "推荐"
    /**
     * Holds one accumulated result per emotion key, kept in insertion order. Only a page-1 search
     * with an empty emotion clears the whole map.
     */
    val searchCache = LinkedHashMap<String, MemeSearchResultCacheBean>()
    val emotionStatus = LinkedHashMap<String, RequestStatusMode>()

    /**
     * Holds only the latest free-text query. A page-1 call replaces it, and later pages append to
     * it only when its query matches.
     */
    var queryResult: MemeSearchResultCacheBean? = null

    var queryStatus: RequestStatusMode = RequestStatusMode.Default

    var popResult: MemeSearchResultCacheBean? = null

    var popStatus: RequestStatusMode = RequestStatusMode.Default

    /**
     * Maps an empty emotion to defaultEmotion, which keeps status keys the same as the searchCache
     * keys used in doSearchMeme.
     */
    fun putEmotionStatus(emotion: String, status: RequestStatusMode) {
        if (emotion.isEmpty()) {
            emotionStatus[defaultEmotion] = status
        } else {
            emotionStatus[emotion] = status
        }
    }

    /**
     * Loads page pn for an emotion and merges it into searchCache. On failure it records only a
     * Fail status and never calls success.
     */
    fun doSearchMeme(
        emotion: String,
        pn: Int,
        success: (bean: MemeSearchResultCacheBean) -> Unit
    ) {
        scope.launch {
            runCatching {
                apiService.searchMeme(
                    emotion = emotion,
                    pn = pn, ps = MemeData.pageSize
                )
            }.onSuccess {
                kotlin.runCatching {
                    it.handleResponse { bean ->
                        MemeData.putEmotionStatus(emotion, RequestStatusMode.Success)
                        // A first page for the default emotion clears every cached emotion, not
                        // just its own entry, before the merge below.
                        if (emotion.isEmpty()) {
                            if (pn == 1) {
                                //说明是首次，清除缓存
                                MemeData.searchCache.clear()
                            }
                        }
                        val key = if (emotion.isEmpty()) MemeData.defaultEmotion else emotion
                        val cached = MemeData.searchCache[key]
                        // A new entry keeps the raw emotion (possibly empty) in its emotion field,
                        // even though it is stored under the mapped key.
                        val cacheBean = if (cached == null) {
                            MemeSearchResultCacheBean(
                                pn = pn,
                                query = "",
                                emotion = emotion,
                                emotions = bean.aggs?.emotions,
                                allItems = bean.items ?: arrayListOf(),
                                newItems = bean.items
                            )
                        } else {
                            // Page 1 replaces the cached items and emotions. Later pages append to
                            // allItems and keep the emotions from earlier pages.
                            if (pn == 1) {
                                cached.pn = pn
                                cached.allItems = bean.items ?: arrayListOf()
                                cached.newItems = bean.items
                                cached.emotions = bean.aggs?.emotions
                            } else {
                                cached.pn = pn
                                // Null items leave allItems unchanged, while newItems below still
                                // becomes null for this page.
                                bean.items?.let { i -> cached.allItems += i }
                                cached.newItems = bean.items
                            }
                            cached
                        }
                        cacheBean.hasMore =
                            if (bean.items.isNullOrEmpty() || bean.items.size < MemeData.pageSize) {
                                false
                            } else {
                                true
                            }
                        // Writes the entry back even when it already exists, which re-inserts a
                        // key that the clear above removed.
                        MemeData.searchCache[key] = cacheBean
                        success.invoke(cacheBean)
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    // A failure while handling the response sets Fail for this emotion. This
                    // happens inside onSuccess, so the outer onFailure below does not receive it.
                    MemeData.putEmotionStatus(emotion, RequestStatusMode.Fail)
                }
            }.onFailure {
                // Request failures get the same Fail status as response-handling failures, and no
                // exception reaches the caller.
                MemeData.putEmotionStatus(emotion, RequestStatusMode.Fail)
            }
        }
    }

    /**
     * Free-text search with both success and error callbacks. Its result is stored in queryResult,
     * not in searchCache.
     */
    fun doSearchMemeByQuery(
        query: String,
        pn: Int,
        success: (bean: MemeSearchResultCacheBean) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        scope.launch {
            runCatching {
                apiService.searchMeme(query = query, pn = pn, ps = MemeData.pageSize)
            }.onSuccess {
                kotlin.runCatching {
                    it.handleResponse { bean ->
                        MemeData.queryStatus = RequestStatusMode.Success

                        // Page 1 always builds a fresh result, which drops items from any earlier
                        // query.
                        if (pn == 1) {
                            MemeData.queryResult = MemeSearchResultCacheBean(
                                pn = pn,
                                query = query,
                                emotion = "",
                                emotions = bean.aggs?.emotions,
                                allItems = bean.items ?: arrayListOf(),
                                newItems = bean.items
                            )
                            MemeData.queryResult!!.hasMore =
                                if (bean.items.isNullOrEmpty() || bean.items.size < MemeData.pageSize) {
                                    false
                                } else {
                                    true
                                }
                            success.invoke(MemeData.queryResult!!)
                        } else {
                            // A later page is only merged when queryResult still belongs to this
                            // query. If a newer query has replaced it, the response goes to
                            // onError instead.
                            if (MemeData.queryResult?.query == query) {
                                MemeData.queryResult!!.pn = pn
                                bean.items?.let { i -> MemeData.queryResult!!.allItems += i }
                                MemeData.queryResult!!.newItems = bean.items
                                MemeData.queryResult!!.hasMore =
                                    if (bean.items.isNullOrEmpty() || bean.items.size < MemeData.pageSize) {
                                        false
                                    } else {
                                        true
                                    }
                                success.invoke(MemeData.queryResult!!)
                            } else {
                                // queryStatus was already set to Success above, so it stays
                                // Success on this mismatch path.
                                onError.invoke(Throwable("返回结果query不一致"))
                            }
                        }
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    MemeData.queryStatus = RequestStatusMode.Fail
                    // Handling errors are passed to onError as an IllegalStateException whose
                    // message is the string form of the value ExceptionHandle.handleException
                    // returns.
                    onError.invoke(IllegalStateException(ExceptionHandle.handleException(e).toString()))
                }
            }.onFailure {
                // onError runs before queryStatus becomes Fail, so a callback that reads
                // queryStatus still sees the earlier value.
                onError.invoke(it)
                MemeData.queryStatus = RequestStatusMode.Fail
            }
        }
    }

    /**
     * Same flow as doSearchMemeByQuery, but it stores into popResult, requests popPageSize items,
     * and has no error callback.
     */
    fun doSearchMemePopByQuery(
        query: String,
        pn: Int,
        success: (bean: MemeSearchResultCacheBean) -> Unit
    ) {
        scope.launch {
            runCatching {
                apiService.searchMeme(query = query, pn = pn, ps = MemeData.popPageSize)
            }.onSuccess {
                kotlin.runCatching {
                    it.handleResponse { bean ->
                        MemeData.popStatus = RequestStatusMode.Success
                        if (pn == 1) {
                            MemeData.popResult = MemeSearchResultCacheBean(
                                pn = pn,
                                query = query,
                                emotion = "",
                                emotions = bean.aggs?.emotions,
                                allItems = bean.items ?: arrayListOf(),
                                newItems = bean.items
                            )
                            // The threshold here is popPageSize: 10 items gives hasMore true and 9
                            // gives false.
                            MemeData.popResult!!.hasMore =
                                if (bean.items.isNullOrEmpty() || bean.items.size < MemeData.popPageSize) {
                                    false
                                } else {
                                    true
                                }
                            success.invoke(MemeData.popResult!!)
                        } else {
                            // When a later page belongs to a different query, neither callback
                            // runs and popResult is left untouched.
                            if (MemeData.popResult?.query == query) {
                                MemeData.popResult!!.pn = pn
                                bean.items?.let { i -> MemeData.popResult!!.allItems += i }
                                MemeData.popResult!!.newItems = bean.items
                                MemeData.popResult!!.hasMore =
                                    if (bean.items.isNullOrEmpty() || bean.items.size < MemeData.popPageSize) {
                                        false
                                    } else {
                                        true
                                    }
                                success.invoke(MemeData.popResult!!)
                            }
                        }
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    MemeData.popStatus = RequestStatusMode.Fail
                }
            }.onFailure {
                // Request failures only set popStatus, so callers learn of them by reading
                // popStatus.
                MemeData.popStatus = RequestStatusMode.Fail
            }
        }
    }
}
