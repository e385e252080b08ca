// Stand-in for the pay SDK's server (com.tools.pay.net.Request), a billing and account service that is
// not rebuilt here. It runs in-process on the JDK's HttpServer (port 0 in tests; `main` for a run on a
// chosen port) and answers from what it is asked: users per device token and per channel login, the
// plans of the config it holds (and their pictures), orders with ids. It stands in for billing: no order
// is ever paid, so membership stays off; only a test's own call (grantMembership) turns it on.
package payserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import javax.imageio.ImageIO

class PayServer(private val pages: Map<String, List<Map<String, Any?>>> = DEFAULT_PAGES) {

    private class Account(val id: String, val name: String, val thirdToken: String?) {
        var vipExpireTime = 0L
        val isVip get() = vipExpireTime > System.currentTimeMillis()
        val subscribed = mutableSetOf<Int>()
    }

    private class Order(val id: String, val accountId: String, val sku: Map<String, Any?>) {
        var status = "UNPAID"
    }

    private val gson = Gson()
    private val accounts = mutableMapOf<String, Account>()
    private val deviceUser = mutableMapOf<String, String>()
    private val orders = mutableListOf<Order>()
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    /** Starts on 127.0.0.1 (port 0: any free one) and answers the base URL. */
    fun start(port: Int = 0): String {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> synchronized(this@PayServer) { handle(exchange) } }
            start()
        }
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** For tests only: makes the user a member for the given days (0 ends it). */
    @Synchronized
    fun grantMembership(userId: String, days: Int) {
        accounts[userId]?.vipExpireTime = if (days > 0) System.currentTimeMillis() + days * 86_400_000L else 0
    }

    /** The login server's phone login (one account service): the device's token now belongs to the phone's account. */
    @Synchronized
    fun phoneLogin(token: String, phone: String) {
        login(token, 8, phone)
    }

    /** The orders created so far, as (id, status). */
    @Synchronized
    fun orders(): List<Pair<String, String>> = orders.map { it.id to it.status }

    private fun handle(exchange: HttpExchange) {
        if (exchange.requestURI.path.startsWith("/images/")) return image(exchange)
        val query = parse(exchange.requestURI.rawQuery)
        val text = exchange.requestBody.readBytes().decodeToString()
        val body: Map<String, String?> = if (exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true) {
            JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject.entrySet()
                .associate { (k, v) -> k to if (v.isJsonNull) null else if (v.isJsonPrimitive) v.asString else v.toString() }
        } else parse(text)
        val token = exchange.requestHeaders.getFirst("token") ?: ""
        val answer: Any? = when (exchange.requestURI.path) {
            "/api/v1/user/info" -> ok(userJson(device(token)))
            "/api/v1/user/login" -> login(token, query["type"]?.toIntOrNull() ?: -1, query["thirdPlatformCode"] ?: "")
            "/api/v1/user/logout" -> ok(deviceUser.remove(token) != null)
            "/api/v1/user/delete" -> ok(deviceUser.remove(token)?.let { accounts.remove(it) } != null)
            "/api/v1/user/restore" -> device(token).let { if (it.isVip) ok(userJson(it)) else fail(404, "H4004") }
            "/api/v1/sku/list" -> ok(page(query["page"]))
            "/api/v1/sku/config" -> mapOf("payChannels" to pages.values.flatten().map { (it["payChannel"] as Number).toInt() }.distinct())
            "/api/v1/vip/stop/time" -> data(mapOf("valid" to device(token).isVip))
            "/api/v1/user/subscribe/record" -> device(token).let { a ->
                orders.filter { it.accountId == a.id && it.status == "PAID" }.map {
                    mapOf("payOrderId" to it.id, "skuName" to it.sku["name"], "price" to it.sku["price"], "channel" to it.sku["payChannel"], "subscribed" to false)
                }
            }
            "/api/v1/sku/payment/subscription" -> data(mapOf("status" to if (query["payChannel"]?.toIntOrNull() in device(token).subscribed) 1 else 0))
            "/api/v1/sku/payment/agreements" -> data(listOf(mapOf("status" to if (query["payChannel"]?.toIntOrNull() in device(token).subscribed) 1 else 0)))
            "/api/v1/sku/payment/unsubscribe" -> data(device(token).subscribed.remove(query["payChannel"]?.toIntOrNull()))
            "/api/v1/refund/refundAndFeedback" -> orders.find { it.id == body["payOrderId"] && it.status == "PAID" }
                ?.let { it.status = "REFUNDED"; data("refunded") } ?: mapOf("code" to 1, "msg" to "no paid order ${body["payOrderId"]}")
            "/api/v1/order/create" -> createOrder(device(token), body)
            "/api/v1/order/query" -> orders.lastOrNull { it.accountId == device(token).id }
                ?.let { data(mapOf("orderId" to it.id, "status" to it.status)) } ?: mapOf("code" to 1, "msg" to "no order")
            "/api/v1/alipay/auth/params" -> data(mapOf("authParams" to "apiname=auth&scope=auth_user&target_id=${token.take(8)}"))
            "/api/v1/alipay/sign/status" -> data(mapOf("isSigned" to (orders.find { it.id == query["token"] }?.status == "PAID")))
            // store signatures can't be checked here: no purchase is taken as paid
            "/api/v1/huawei/verify" -> data(false)
            else -> null
        }
        val bytes = (if (answer == null) "" else gson.toJson(answer).replace(SELF, baseUrl)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A plan's picture (image_url): a solid square in the offers' colour. */
    private fun image(exchange: HttpExchange) {
        val img = BufferedImage(180, 180, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 180, 180, IntArray(180 * 180) { 0xF73978 }, 0, 180) }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The device's user: the account it logged in to, or a guest account of its own. */
    private fun device(token: String): Account {
        val id = deviceUser.getOrPut(token) { "g" + token.hashCode().toUInt().toString(16) }
        return accounts.getOrPut(id) { Account(id, "游客", null) }
    }

    /** Type 0 finds an existing account by its id; a channel login (1 Alipay, 5 Huawei, 7, 8 phone ...) makes its account on first use. */
    private fun login(token: String, type: Int, code: String): Any {
        if (code.isEmpty()) return fail(400, "H4000")
        val account = if (type == 0) {
            accounts[code] ?: return fail(404, "H4004")
        } else {
            val id = "u" + UUID.nameUUIDFromBytes("$type:$code".toByteArray()).toString().take(8)
            accounts.getOrPut(id) { Account(id, "用户${id.takeLast(4)}", "t-$id") }
        }
        deviceUser[token] = account.id
        return ok(userJson(account))
    }

    private fun createOrder(account: Account, body: Map<String, String?>): Any {
        val sku = pages.values.flatten().find {
            (body["skuId"] != null && it["id"] == body["skuId"]) || (body["productCode"] != null && it["productCode"] == body["productCode"])
        } ?: return mapOf("code" to 1, "msg" to "no such plan")
        val order = Order("o" + (orders.size + 1), account.id, sku).also { orders += it }
        return data(
            when ((sku["payChannel"] as Number).toInt()) {
                // In WeChat Pay, sign is a signature over these parameters made with the
                // merchant's key. Here it is only the order's hash code. packageValue is the fixed
                // value that API expects.
                0 -> mapOf(
                    "orderId" to order.id, "appId" to "wx-stand-in", "partnerId" to "stand-in", "prepayId" to order.id,
                    "packageValue" to "Sign=WXPay", "nonceStr" to UUID.randomUUID().toString().take(16),
                    "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to order.hashCode().toString(16)
                )
                // An Alipay order string from a real server carries sign and sign_type fields.
                // This one has neither.
                1 -> mapOf(
                    "aliPayParams" to "out_trade_no=${order.id}&total_amount=${sku["price"]}&subject=${sku["name"]}",
                    "isCycle" to (sku["productType"] == 2), "token" to order.id
                )
                else -> mapOf("orderId" to order.id, "url" to "$baseUrl/pay/${order.id}")
            }
        )
    }

    private fun page(name: String?) = pages[name] ?: pages.getValue("default")

    private fun userJson(a: Account) = mapOf(
        "id" to a.id, "name" to a.name, "isVip" to if (a.isVip) 1 else 0, "vipExpireTime" to a.vipExpireTime, "thirdToken" to a.thirdToken
    )

    private fun ok(result: Any?) = mapOf("message" to mapOf("code" to 200, "messageInfo" to "", "serverTime" to System.currentTimeMillis()), "result" to result)

    private fun fail(code: Int, info: String) = mapOf("message" to mapOf("code" to code, "messageInfo" to info, "serverTime" to System.currentTimeMillis()))

    private fun data(value: Any?) = mapOf("code" to 0, "msg" to "ok", "data" to value)

    private fun parse(s: String?): Map<String, String?> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to "" else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }

    companion object {
        private fun sku(id: String, name: String, channel: Int, price: Long, origin: Long, period: Int, productType: Int, extra: JsonObject, vararg more: Pair<String, Any?>) = mapOf(
            "id" to id, "name" to name, "payChannel" to channel, "price" to price, "originPrice" to origin, "period" to period,
            "duration" to DAYS[period], "productType" to productType, "productId" to "$id-product", "productCode" to "$id-code",
            "subChannel" to 1, "extra" to extra.toString()
        ) + more

        /** Days of each period: 0 year, 1 season, 2 month, 4 life (none), 5 week. */
        private val DAYS = mapOf(0 to 365, 1 to 90, 2 to 30, 4 to 0, 5 to 7)

        private fun extra(vararg pairs: Pair<String, Any>) = JsonObject().apply {
            pairs.forEach { (k, v) ->
                when (v) {
                    is JsonObject -> add(k, v)
                    is List<*> -> add(k, JSON.toJsonTree(v))
                    is Number -> addProperty(k, v)
                    is Boolean -> addProperty(k, v)
                    else -> addProperty(k, v.toString())
                }
            }
        }

        private val JSON = Gson()
        private val CHANNELS = listOf(0, 1, 5, 7)

        /** Stands for this server's base URL in the plans (the address of the pictures it serves). */
        private const val SELF = "{pay-server}"

        /**
         * The plans it sells (prices in fen): a month (a member plan), a year and a lifetime plan on each
         * channel; page9 (the splash offer) a week plan with a countdown and a picture (the home page's
         * discount icon, served here) and a year plan priced per day, with the page's colours; page10 (the
         * campaign offer) a discounted year plan with its campaign.
         */
        val DEFAULT_PAGES: Map<String, List<Map<String, Any?>>> = mapOf(
            "default" to CHANNELS.flatMap { ch ->
                listOf(
                    sku("month-$ch", "月度会员", ch, 1990, 2990, 2, 2,
                        extra("title" to "连续包月", "discount_text" to "首月特惠", "originPrice" to 2990, "member_price" to 990,
                            "member_name" to "会员首月", "renewal_info" to "次月起19.9元/月，可随时取消"),
                        "isMember" to 1, "renewDays" to 30, "renewCount" to 12),
                    sku("year-$ch", "年度会员", ch, 9800, 23880, 0, 2, extra("title" to "连续包年", "sku_badge" to "超值", "sku_countdown" to 600, "showPrice" to 9800)),
                    sku("life-$ch", "永久会员", ch, 19800, 39800, 4, 1, extra("title" to "永久会员")),
                )
            },
            "page9" to CHANNELS.flatMap { ch ->
                val splash = extra("splash_subscribe_bg_color" to "#FFF1F6", "splash_subscribe_dialog_bg" to "file:///android_asset/splash_first_discount.png",
                    "sub_btn_color" to listOf("#FF5E9A", "#F73978"), "splash_sku_card_normal_border_color" to "#E5E5E5")
                listOf(
                    sku("week-$ch", "周会员", ch, 990, 1990, 5, 2, extra("subtitle" to "限时特惠", "splash_subscribe" to splash, "image_url" to "$SELF/images/discount.png",
                        "splash_countdown" to extra("countdown_enabled" to true, "countdown_text" to "限时", "countdown_duration_seconds" to 900))),
                    sku("splash-year-$ch", "年度会员", ch, 9800, 23880, 0, 2, extra("subtitle" to "每天不到3毛", "day_price" to true, "splash_subscribe" to splash)),
                )
            },
            "page10" to CHANNELS.map { ch ->
                sku("campaign-$ch", "年度会员", ch, 6800, 23880, 0, 2, extra("title" to "年度会员限时折扣", "campaign" to extra(
                    "campaign_interval" to 72, "campaign_duration" to 24, "campaign_sku_title_detail" to "年度会员 限时折扣",
                    "campaign_banner_desc" to "限时折扣", "campaign_banner_price_info" to "68元/年 原价238.8元",
                    "campaign_banner_price_info_highlight" to "68元/年")))
            },
        )

        @JvmStatic
        fun main(args: Array<String>) {
            val url = PayServer().start(args.firstOrNull()?.toInt() ?: 8093)
            println("pay server stand-in at $url (point the app at it with -Dpay.server.url=$url)")
        }
    }
}
