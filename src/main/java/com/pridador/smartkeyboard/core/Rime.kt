/*
 * Bridges Kotlin to the native Rime engine loaded from the rime_jni library, mostly by forwarding
 * to external JNI functions. The companion also caches the latest RimeContext and RimeStatus. Each
 * AndRefresh method runs its native action, then refreshContext pulls a new context and, through
 * refreshStatus, a new status. Reads such as isComposing, hasMorePages, getPreeditText and
 * getCommitPreview use only these cached values. So they show the state as of the last refresh,
 * and before any refresh they fall back to false or empty text.
 */
package com.pridador.smartkeyboard.core

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

class Rime {
    companion object {
        private var instance: Rime? = null
        private var content: RimeContext? = null
        private var status: RimeStatus? = null

        private var ready = false

        @JvmStatic
        @Keep
        fun handleRimeMessage(messageType: Int, messageValue: Array<Any?>) {
            // Messages from the native engine are ignored.
        }

        @JvmStatic
        fun setOptionIfReady(option: String, onOff: Boolean) {
            if (ready)
                return
            setOption(option, onOff)
        }

        @JvmStatic
        fun setOption(option: String?, onOff: Boolean) {
            setRimeOption(option, onOff)
        }

        @JvmStatic
        fun startup(sharedDataDir: String?, userDataDir: String?, fullCheck: Boolean) {
            startupRime(sharedDataDir, userDataDir, fullCheck)
        }

        @JvmStatic
        fun exitAndReset() {
            exitEngine()
            instance = null
        }

        @JvmStatic
        fun exitEngine() {
            exitRime()
        }

        @JvmStatic
        fun clearAndRefresh() {
            clearComposition()
            refreshContext()
        }

        @JvmStatic
        fun clearComposition() {
            clearRimeComposition()
        }

        @JvmStatic
        fun getCurrentSchema(): String {
            return getCurrentRimeSchema()
        }

        @JvmStatic
        fun getKeycode(name: String?): Int {
            return getKeycodeByName(name)
        }

        /**
         * A null context from native is replaced by an empty RimeContext, and the status is then
         * refreshed too. Call this after any native call that changes the composition, because
         * every cached getter reads what it stores.
         */
        fun refreshContext() {
            System.currentTimeMillis()
            content = getContext()
            if (content == null) {
                content = RimeContext()
            }
            System.currentTimeMillis()
            refreshStatus()
        }

        /**
         * Follows the same pattern as refreshContext: a null from native becomes a default
         * RimeStatus, so status is non-null after the first refresh.
         */
        fun refreshStatus() {
            System.currentTimeMillis()
            status = getStatus()
            if (status == null) {
                status = RimeStatus()
            }
            System.currentTimeMillis()
        }

        @JvmStatic
        fun getCommit(): RimeCommit? {
            return getRimeCommit()
        }

        @JvmStatic
        fun getContext(): RimeContext? {
            return getRimeContext()
        }

        @JvmStatic
        fun getStatus(): RimeStatus? {
            return getRimeStatus()
        }

        @JvmStatic
        fun isComposing(): Boolean {
            return isStatusComposing()
        }

        /**
         * Returns true only while the cached status is composing and the cached menu is not on its
         * last page. For example, a composing status with isLastPage false gives true, and a
         * non-composing status gives false whatever the menu says.
         */
        @JvmStatic
        fun hasMorePages(): Boolean {
            if (isComposing() && content?.menu != null)
                return !content!!.menu!!.isLastPage
            return false;
        }

        @JvmStatic
        fun processKeyAndRefresh(keyCode: Int, mask: Int): Boolean {
            // A rejected keycode returns false without reaching native code or refreshing the
            // cache.
            if (isInvalidKeycode(keyCode))
                return false
            val result: Boolean = sendKey(keyCode, mask)
            refreshContext()
            return result
        }

        @JvmStatic
        fun sendKey(keyCode: Int, mask: Int): Boolean {
            return processRimeKey(keyCode, mask)
        }

        @JvmStatic
        fun replaceKeyAndRefresh(startPos: Int, length: Int, newKey: String): Boolean {
            // The native result is captured before refreshContext, so the return value reports the
            // action while the cache holds the state after it; the other AndRefresh methods follow
            // the same order.
            val result: Boolean = replaceKeyRaw(startPos, length, newKey)
            refreshContext();
            return result;
        }

        @JvmStatic
        fun replaceKeyRaw(startPos: Int, length: Int, newKey: String?): Boolean {
            return replaceRimeKey(startPos, length, newKey)
        }

        @JvmStatic
        fun selectCandidateAndRefresh(currentPage: Int): Boolean {
            val result: Boolean = selectCandidate(currentPage)
            refreshContext()
            return result
        }

        @JvmStatic
        fun selectPredictWord(currentPage: Int): Boolean {
            return selectPredictWords(currentPage)
        }

        fun selectPredictWordAndRefresh(currentPage: Int): Boolean {
            val result: Boolean = selectPredictWord(currentPage)
            refreshContext()
            return result
        }

        @JvmStatic
        fun selectCandidate(currentPage: Int): Boolean {
            return selectRimeCandidate(currentPage)
        }

        @JvmStatic
        fun selectSchema(schemaName: String?): Boolean {
            return selectRimeSchema(schemaName)
        }

        @JvmStatic
        fun selectSchemaAndRefresh(schemaName: String): Boolean {
            val result: Boolean = selectSchema(schemaName)
            refreshContext()
            return result
        }

        /**
         * For example, 0 and -5 are invalid, 0xFFFFFF is invalid, and 0x41 passes.
         */
        @JvmStatic
        fun isInvalidKeycode(keyCode: Int): Boolean {
            return keyCode <= 0 || keyCode == 0xFFFFFF
        }

        fun isStatusComposing(): Boolean {
            return status?.isComposing ?: false
        }

        fun getPreeditText(): String {
            return content?.composition?.preedit ?: ""
        }

        fun getCommitPreview(): String {
            return content?.commitTextPreview ?: ""
        }

        /**
         * Maps each cached menu candidate to its comment, keeping menu order; with no cached
         * context the result is an empty array.
         */
        fun getCandidateComments(candidateText: String?): Array<String> {
            return content?.menu?.candidates?.map {
                it.comment
            }?.toTypedArray() ?: arrayOf()
        }

        /**
         * Native entry points implemented in rime_jni; most wrappers above forward their arguments
         * to these unchanged.
         */
        @JvmStatic
        external fun getRimeContext(): RimeContext?

        @JvmStatic
        external fun getRimeStatus(): RimeStatus?

        @JvmStatic
        external fun getRimeCommit(): RimeCommit?

        @JvmStatic
        external fun clearRimeComposition()

        @JvmStatic
        external fun getKeycodeByName(name: String?): Int

        @JvmStatic
        external fun getCurrentRimeSchema(): String

        @JvmStatic
        external fun replaceRimeKey(caretPos: Int, length: Int, newKey: String?): Boolean

        @JvmStatic
        external fun processRimeKey(keyCode: Int, mask: Int): Boolean

        @JvmStatic
        external fun selectRimeCandidate(currentPage: Int): Boolean

        @JvmStatic
        external fun selectPredictWords(currentPage: Int): Boolean

        @JvmStatic
        external fun selectRimeSchema(schemaName: String?): Boolean

        @JvmStatic
        external fun setRimeOption(option: String?, onOff: Boolean)

        @JvmStatic
        external fun startupRime(sharedDataDir:String?, userDataDir:String?, fullCheck:Boolean)

        @JvmStatic
        external fun exitRime()

        /**
         * Runs when the companion is first initialized, so the native library is loaded before any
         * external function here can be called.
         */
        init {
            System.loadLibrary("rime_jni")
        }
    }
}
