/*
 * Builds one logging pipeline for each valid configuration and makes it the current session. The
 * sender and the session share one coroutine scope on the IO dispatcher. The HTTP transport feeds
 * the sender. The chain gets the formatter and the sender's send function. The session field is
 * volatile, so other threads see a swap at once.
 */
package com.lanrabex.android.unolog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Uno 日志公开入口
 */
object UnoLogManager {
    @Volatile
    private var session: UnoLogSession? = null

    /**
     * 初始化 Uno 异常日志系统
     *
     *  • token、pkg、ver 任一为空时，停止并清除旧会话，通过 [UnoLogConfig.onDiagnostic] 报告，不崩溃
     *  • 重复调用时，新会话先接管，旧会话随后 stop()
     *  • [UnoLogConfig.onDiagnostic] 自身抛出的异常被吞掉，不向外传播
     *
     * @param config 日志框架入口配置对象
     */
    fun initialize(
        config: UnoLogConfig
    ) {
        // Wrapped once here, so neither this method's reports nor the sender's reports can throw
        // out of the callback.
        val diagnostic = safeCallback(config.onDiagnostic)

        // isBlank treats whitespace-only values such as "  " as missing, just like empty ones.
        if (config.projectToken.isBlank() || config.packageName.isBlank() || config.versionName.isBlank()) {
            // 先清理旧会话，再报错
            session?.stop()
            session = null
            diagnostic("Uno 日志配置缺失：token、pkg、ver 均不能为空。")
            return
        }

        // If any constructor below throws, the assignment is never reached, so the previous
        // session stays current and keeps running.
        try {
            // 协程作用域，SupervisorJob 隔离子协程异常
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

            val transport = UnoHttpTransport(
                projectToken = config.projectToken,
                endpointUrl = config.endpointUrl,
                client = UnoClientFactory.create(null)
            )
            val sender = UnoLogSender(
                transport = transport,
                scope = scope,
                onDiagnostic = diagnostic
            )
            val formatter = UnoLogFormatter(
                pkg = config.packageName,
                ver = config.versionName
            )
            val chain = UnoLogChain(formatter = formatter, sender = sender::send)
            val newSession = UnoLogSession(chain = chain, sender = sender, scope = scope)
            val oldSession = session
            // The swap happens before the old session stops, so readers never see null during a
            // reinitialize.
            session = newSession
            oldSession?.stop()
        } catch (e: Exception) {
            // 初始化自身失败时隔离崩溃，通过诊断回调报告
            diagnostic("Uno 日志初始化失败：${e.javaClass.simpleName}")
        }
    }

    private fun safeCallback(callback: (String) -> Unit): (String) -> Unit = { message ->
        try {
            callback(message)
        } catch (e: Exception) {
            // 诊断回调自身的异常不向外传播
        }
    }
}
