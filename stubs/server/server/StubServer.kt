/*
 * Stand-in for the app's server, which is not to be had: every endpoint of app/api/LannelorApi.kt,
 * answered for real over the small data file beside it (data.json). Run it with the README command;
 * tests start it in-process on a free port.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Random

class StubServer(dataFile: File = File(System.getProperty("stub.data", "stubs/server/data.json"))) {
    /** The data file as read; a test may swap in other data. */
    @Volatile var data: JsonObject = JsonParser().parse(dataFile.readText()).asJsonObject
    private lateinit var server: HttpServer
    /** The PIN sent to each phone, as an SMS would carry it. */
    val pins = HashMap<String, String>()
    private val random = Random()

    /** What the app sent that the server keeps: contact messages, registrations, logged clicks. */
    val contactMessages = ArrayList<Map<String, String>>()
    val registrations = ArrayList<Map<String, String>>()
    val loggedClicks = ArrayList<String>()
    /** Every request's path and query, in order. */
    val requests = java.util.Collections.synchronizedList(ArrayList<String>())
    /** Every request's User-Agent and Cookie headers, in the same order. */
    val headers = java.util.Collections.synchronizedList(ArrayList<Pair<String?, String?>>())

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    fun start(port: Int = 0): StubServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> ex.use { respond(it) } }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun respond(ex: HttpExchange) {
        if (ex.requestURI.path.startsWith("/media/")) return media(ex)
        val q = params(ex.requestURI.rawQuery) + if (ex.requestMethod == "POST") params(ex.requestBody.readBytes().decodeToString()) else emptyMap()
        val (code, body) = try { route(ex.requestURI.path, q) } catch (e: NumberFormatException) { failure(400, "Bad request") }
        println("${ex.requestMethod} ${ex.requestURI} -> $code")
        requests += ex.requestURI.toString()
        headers += ex.requestHeaders.getFirst("User-Agent") to ex.requestHeaders.getFirst("Cookie")
        ex.responseHeaders.add("Set-Cookie", "visitor=v1; Path=/")
        ex.sendJson(code, body.toString())
    }

    /** A product's picture: one solid square, its colour taken from the name. */
    private fun media(ex: HttpExchange) {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val rgb = ex.requestURI.path.hashCode() and 0xFFFFFF
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, rgb)
        val out = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.write(out)
    }

    private fun route(path: String, q: Map<String, String>): Pair<Int, JsonElement> = when (path) {
        "/user/pre-register/phone/verify/" -> {
            val phone = q["phone_number"].orEmpty()
            if (!phone.matches(Regex("09\\d{9}"))) ok(400, null, "شماره موبایل درست نیست")
            else {
                val pin = String.format("%04d", random.nextInt(10000))
                pins[phone] = pin
                println("PIN for $phone: $pin")
                ok(200, "کد تایید فرستاده شد")
            }
        }
        "/user/pre-register/pin/verify/" ->
            if (pins[q["phone_number"]] != null && pins[q["phone_number"]] == q["pin"]) ok(200, "شماره تایید شد")
            else ok(400, null, "کد تایید درست نیست")
        "/user/pre-register/2/" ->
            if (q["name"].isNullOrBlank() || q["shop_name"].isNullOrBlank()) ok(400, null, "نام و نام فروشگاه را بنویسید")
            else { registrations += mapOf("name" to q["name"]!!, "shop_name" to q["shop_name"]!!); ok(200, "ثبت نام انجام شد") }
        "/contact-us/" ->
            if (listOf("name", "phone", "message").any { q[it].isNullOrBlank() }) ok(400, null, "همه بخش ها را پر کنید")
            else { contactMessages += q.filterKeys { it in setOf("name", "phone", "message") }; ok(200, "پیام شما رسید") }
        "/about-us/" -> ok(200, null, result = data["about_us"])
        "/category/list" -> ok(200, null, result = JsonObject().apply { add("categories", withUrls("categories") { mapOf("category_id" to it["id"].asString) }) })
        "/main/tabs/" -> ok(200, null, result = JsonObject().apply { add("tabs", withUrls("tabs", "search/") { c -> c["query"]?.let { mapOf("query" to it.asString) }.orEmpty() }) })
        "/search/trends" -> ok(200, null, result = withUrls("trends") { c -> mapOf("query" to c["trend_query"].asString) })
        "/search/", "/search/user-products" -> ok(200, null, result = searchPage(path, q))
        "/search2/" -> ok(200, null, result = search2Page(q))
        "/suggestion/" -> ok(200, null, result = suggestions(q))
        "/shop/info/" -> shop(q["user_id"]?.toLong())?.let { ok(200, null, result = JsonObject().apply { add("shop_info", it) }) }
            ?: failure(404, "فروشگاه پیدا نشد")
        "/product/" -> posts().firstOrNull { it["post_id"].asString == q["post_id"] }?.let { ok(200, null, result = post(it)) }
            ?: failure(404, "محصول پیدا نشد")
        "/log/buy-click/" -> { loggedClicks += q.entries.joinToString("&") { "${it.key}=${it.value}" }; 200 to JsonObject() }
        else -> failure(404, "پیدا نشد")
    }

    private fun ok(status: Int, message: String?, error: String? = null, result: JsonElement? = null): Pair<Int, JsonElement> =
        200 to envelope(status, message, error, result)

    private fun failure(code: Int, error: String) = code to envelope(code, null, error, null)

    private fun envelope(status: Int, message: String?, error: String?, result: JsonElement?) = JsonObject().apply {
        addProperty("status", status)
        addProperty("message", message)
        add("result", result)
        if (error != null) add("error", JsonObject().apply {
            addProperty("message", error); addProperty("error_user_title", "خطا"); addProperty("error_user_msg", error)
        })
    }

    /** A list of the data file, each row given the search URL its fields make: on [path], products or (by default) shop cards. */
    private fun withUrls(key: String, path: String = "search2/", query: (JsonObject) -> Map<String, String>) = JsonArray().apply {
        data[key].asJsonArray.forEach { add(it.asJsonObject.deepCopy().apply { addProperty("search_url", url(path, query(this))) }) }
    }

    private fun posts(): List<JsonObject> = data["products"].asJsonArray.map { it.asJsonObject }

    /** The products that match every filter the request carries. */
    private fun matching(q: Map<String, String>): List<JsonObject> {
        val words = q["query"].orEmpty().trim().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val category = q["category_id"]?.takeIf { it.isNotBlank() }?.toInt()
        val colors = q["colors"]?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        return posts().filter { p ->
            val text = (p["caption"].asString + " " + p["category_name"].asString).lowercase()
            words.all { it in text } &&
                (category == null || category in categoryAndParents(p["category_id"].asInt)) &&
                (q["price_gte"].isNullOrBlank() || p["price"].asLong >= q["price_gte"]!!.toLong()) &&
                (q["price_lte"].isNullOrBlank() || p["price"].asLong <= q["price_lte"]!!.toLong()) &&
                (colors.isEmpty() || p["colors"].asJsonArray.any { it.asString in colors }) &&
                (q["city"].isNullOrBlank() || shop(p["user_id"].asLong)!!["state"].asString == q["city"]) &&
                (q["filter_sensitive_content"] != "1" || !p["sensitive"].asBoolean) &&
                (q["user_id"].isNullOrBlank() || p["user_id"].asLong == q["user_id"]!!.toLong())
        }
    }

    private fun categoryAndParents(id: Int): Set<Int> {
        val cats = data["categories"].asJsonArray.map { it.asJsonObject }
        val out = LinkedHashSet<Int>()
        var cur: Int? = id
        while (cur != null && out.add(cur)) cur = cats.firstOrNull { it["id"].asInt == cur }?.get("parent_category_id")?.takeIf { !it.isJsonNull }?.asInt
        return out
    }

    /**
     * Spelling: a query word that matches nothing but is one edit from a word in the data. The
     * search then answers the corrected query, and the spelling row's URL searches on [path] the
     * typed one as typed. Gives the row (or null) and the query to answer.
     */
    private fun spellcheck(path: String, q: Map<String, String>): Pair<JsonObject?, Map<String, String>> {
        val query = q["query"].orEmpty().trim()
        if (query.isEmpty() || q["ignore_spellcheck"] == "1" || matching(q).isNotEmpty()) return null to q
        val vocabulary = posts().flatMap { (it["caption"].asString + " " + it["category_name"].asString).lowercase().split(Regex("\\s+")) }.toSet()
        val corrected = query.lowercase().split(Regex("\\s+")).joinToString(" ") { w -> if (w in vocabulary) w else vocabulary.firstOrNull { oneEdit(w, it) } ?: w }
        if (corrected == query.lowercase()) return null to q
        return JsonObject().apply {
            addProperty("query", query); addProperty("corrected_query", corrected); addProperty("is_spell_checked", true)
            addProperty("search_url", url(path.trimStart('/'), q + ("ignore_spellcheck" to "1")))
        } to q + ("query" to corrected)
    }

    private fun oneEdit(a: String, b: String): Boolean {
        if (kotlin.math.abs(a.length - b.length) > 1 || a == b) return false
        var i = 0
        while (i < minOf(a.length, b.length) && a[i] == b[i]) i++
        return a.substring(i + if (a.length >= b.length) 1 else 0) == b.substring(i + if (b.length >= a.length) 1 else 0)
    }

    private fun searchPage(path: String, typed: Map<String, String>): JsonObject {
        val (spelling, q) = spellcheck(path, typed)
        val all = matching(q)
        val page = q["page"]?.toInt() ?: 1
        val limit = q["limit"]?.toInt() ?: 20
        return JsonObject().apply {
            add("products", JsonArray().apply { all.drop((page - 1) * limit).take(limit).forEach { add(post(it)) } })
            add("spellcheck", spelling)
            if (page * limit < all.size) addProperty("next", url(path.trimStart('/'), q + ("page" to "${page + 1}") + ("limit" to "$limit")))
            if (page > 1) addProperty("prev", url(path.trimStart('/'), q + ("page" to "${page - 1}") + ("limit" to "$limit")))
        }
    }

    /** One card per shop, each with the first products of that shop and the URL of the rest. */
    private fun search2Page(typed: Map<String, String>): JsonObject {
        val (spelling, q) = spellcheck("search2/", typed)
        val shops = matching(q).groupBy { it["user_id"].asLong }.entries.toList()
        val page = q["page"]?.toInt() ?: 1
        val limit = q["limit"]?.toInt() ?: 20
        return JsonObject().apply {
            add("products", JsonArray().apply {
                shops.drop((page - 1) * limit).take(limit).forEach { (userId, items) ->
                    val shop = shop(userId)!!
                    add(JsonObject().apply {
                        add("shop_products", JsonArray().apply { items.take(PER_SHOP).forEach { add(post(it)) } })
                        addProperty("title", shop["shop_name"].asString)
                        addProperty("profile_image", shop["profile_img"].asString)
                        if (items.size > PER_SHOP) addProperty("next", url("search/", q - "page" - "limit" + ("user_id" to "$userId") + ("page" to "2") + ("limit" to "$PER_SHOP")))
                    })
                }
            })
            add("spellcheck", spelling)
            val words = q["query"].orEmpty().trim()
            if (words.isNotEmpty()) add("related_queries", related(words))
            if (page * limit < shops.size) addProperty("next", url("search2/", q + ("page" to "${page + 1}") + ("limit" to "$limit")))
        }
    }

    private fun related(query: String) = JsonObject().apply {
        addProperty("title", "جستجوهای مرتبط"); addProperty("display_position", 2)
        add("suggestions", JsonArray().apply {
            data["trends"].asJsonArray.map { it.asJsonObject["trend_query"].asString }.filter { it != query }.take(4).forEach { t ->
                add(JsonObject().apply { addProperty("display_text", t); addProperty("query", t); addProperty("discover_method", "search"); addProperty("search_url", url("search2/", mapOf("query" to t))) })
            }
        })
    }

    private fun suggestions(q: Map<String, String>): JsonObject {
        val typed = q["query"].orEmpty().trim().lowercase()
        val words = posts().flatMap { (it["caption"].asString + " " + it["category_name"].asString).lowercase().split(Regex("\\s+")) }
            .filter { it.length > 1 && typed.isNotEmpty() && it.startsWith(typed) }.distinct().take(5)
        val shops = data["shops"].asJsonArray.map { it.asJsonObject }.filter { typed.isNotEmpty() && it["shop_name"].asString.lowercase().contains(typed) }
        return JsonObject().apply {
            add("suggestions", JsonArray().apply { words.forEach { w -> add(JsonObject().apply { addProperty("text", w); addProperty("search_url", url("search2/", mapOf("query" to w) + listOfNotNull(q["category_id"]?.let { "category_id" to it }))) }) } })
            add("shops", JsonArray().apply { shops.forEach { s -> add(shopRow(s).apply { addProperty("similar_product_url", url("search/user-products", mapOf("user_id" to s["user_id"].asString))) }) } })
        }
    }

    private fun shop(userId: Long?): JsonObject? =
        data["shops"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["user_id"].asLong == userId }?.let { shopRow(it) }

    private fun shopRow(s: JsonObject) = s.deepCopy().apply {
        addProperty("shop_info_url", url("shop/info/", mapOf("user_id" to s["user_id"].asString)))
        val count = posts().count { it["user_id"].asLong == s["user_id"].asLong }
        addProperty("media_count", "$count")
    }

    /** A product as the app's InstagramPostModel reads it, with its shop's fields and its URLs. */
    private fun post(p: JsonObject): JsonObject = p.deepCopy().apply {
        val s = shop(p["user_id"].asLong)!!
        for (k in listOf("username", "full_name", "shop_name", "profile_img", "phone_number", "biography", "telegram_url", "whatsapp_url", "external_url", "shop_info_url")) add(k, s[k])
        addProperty("media_url", baseUrl + "media/" + p["post_id"].asString + ".png")
        add("create_at", p["timestamp"])
        addProperty("similar_product_url", url("search/", mapOf("category_id" to p["category_id"].asString)))
        add("buy_buttons", JsonArray().apply {
            s["buy_buttons"].asJsonArray.forEach { b -> add(b.asJsonObject.deepCopy().apply {
                addProperty("log_uri", url("log/buy-click/", mapOf("post_id" to p["post_id"].asString, "type" to b.asJsonObject["type"].asString)))
            }) }
        })
    }

    private fun url(path: String, q: Map<String, String>) =
        baseUrl + path + "?" + q.entries.joinToString("&") { "${it.key}=" + URLEncoder.encode(it.value, "UTF-8") }

    private fun params(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { "=" in it }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    companion object {
        const val PER_SHOP = 4

        @JvmStatic
        fun main(args: Array<String>) {
            val s = StubServer().start(args.firstOrNull()?.toInt() ?: Integer.getInteger("stub.port", 8080))
            println("Stub server at ${s.baseUrl} (point the app at it with -Dlannelor.baseUrl=${s.baseUrl})")
        }
    }
}

/** Answers [ex] with [code] and the JSON text [body]. */
fun HttpExchange.sendJson(code: Int, body: String) {
    val bytes = body.toByteArray()
    responseHeaders.add("Content-Type", "application/json; charset=utf-8")
    sendResponseHeaders(code, bytes.size.toLong())
    responseBody.write(bytes)
}
