// Stand-in for the report SDK's server (/jinit, /jevent) and the exception-log endpoint (/unolog),
// which can't be had here. Runs on this machine (JDK HttpServer, port 0 = any free port); point the
// app at it with the system property "smartkeyboard.report.url" = url. It answers from the request
// and keeps what it was sent, for a run's log and for tests.
package reportserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue
import org.json.JSONArray
import org.json.JSONObject

class ReportServer(port: Int = 0) : AutoCloseable {

    /** The events posted to /jevent, as {"key", "value"}. */
    val events = LinkedBlockingQueue<JSONObject>()

    /** The query parameters of each /jinit request. */
    val inits = LinkedBlockingQueue<Map<String, String>>()

    /** The exception logs posted to /unolog. */
    val logs = LinkedBlockingQueue<JSONObject>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/jinit") { reply(it, jinit(it)) }
        server.createContext("/jevent") { reply(it, jevent(it)) }
        server.createContext("/unolog") { reply(it, unolog(it)) }
        server.start()
    }

    /** AppLog is to start (code 1) for a request that names its package, with a key made from it and the channel. */
    private fun jinit(exchange: HttpExchange): Pair<Int, String> {
        val query = query(exchange)
        inits.add(query)
        val pkg = query["pkg"] ?: return 200 to JSONObject().put("code", 0).toString()
        val key = "$pkg-${query["channel"] ?: "default"}"
        return 200 to JSONObject().put("code", 1).put("jappkey", key).toString()
    }

    /** Takes {"key", "value"} and answers status 1 with the event as it is passed on; 0 without a key. */
    private fun jevent(exchange: HttpExchange): Pair<Int, String> {
        val body = JSONObject(exchange.requestBody.reader().readText())
        val key = body.optString("key")
        if (key.isEmpty()) return 200 to JSONObject().put("status", 0).toString()
        events.add(body)
        val data = JSONObject().put("key", key).put("value", body.optJSONObject("value") ?: JSONObject())
        return 200 to JSONObject().put("status", 1).put("data", data).toString()
    }

    /** Takes {"logs": [...]} from a caller with a project token (401 without one). */
    private fun unolog(exchange: HttpExchange): Pair<Int, String> {
        if (exchange.requestHeaders.getFirst("X-Uno-Token").isNullOrBlank()) return 401 to "{}"
        val list = JSONObject(exchange.requestBody.reader().readText()).optJSONArray("logs") ?: JSONArray()
        for (i in 0 until list.length()) logs.add(list.getJSONObject(i))
        return 200 to JSONObject().put("accepted", list.length()).toString()
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun reply(exchange: HttpExchange, answer: Pair<Int, String>) {
        val bytes = answer.second.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
