/*
 * Formats OkHttp logging interceptor output for Logger. At BODY level, and only when
 * Logger.isDebug is set, a message starting with "{" or "[" is re-indented as JSON and logged one
 * line per Logger.info call. Text that does not parse is logged as it came. Every other level
 * passes the message through unchanged.
 */
package app.ui

import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Http 日志处理工具类
 */
 object HttpLogPrinter {

    /**
     * BODY output is dropped unless Logger.isDebug is true, but every other level logs the raw
     * message whatever that flag is.
     */
    fun logMessage(level: HttpLoggingInterceptor.Level, message: String) {
        when (level) {
            HttpLoggingInterceptor.Level.BODY -> {
                if (!Logger.isDebug) return
                var processedMessage = message
                // Only the first character picks the parser, so a body with leading whitespace is
                // logged as it came.
                if (processedMessage.startsWith("{")) {
                    try {
                        // toString(4) indents each nesting level by four spaces, so {"a":1}
                        // becomes three lines: "{", "    \"a\": 1" and "}".
                        processedMessage = JSONObject(processedMessage).toString(4)
                    } catch (e: JSONException) {
                        // 非合法 JSON 时按原文输出
                    }
                } else if (processedMessage.startsWith("[")) {
                    try {
                        processedMessage = JSONArray(processedMessage).toString(4)
                    } catch (e: JSONException) {
                        // 非合法 JSON 时按原文输出
                    }
                }
                // Each line becomes its own log entry. LINE_SEPARATOR is treated as a regex, and
                // dropLastWhile removes trailing empty pieces, so a trailing separator yields no
                // blank final entry.
                processedMessage
                    .split(Logger.LINE_SEPARATOR.toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                    .forEach { line ->
                        Logger.info(line)
                    }
            }

            else -> {
                Logger.info(message)
            }
        }
    }
}
