/*
 * Stub backend: a local stand-in for the app's two servers, eMSP (EMobilityEndpoints) and PCP
 * (PCPEndpoints), with a plain stand-in for the BankID sign-in service, the card payment page and
 * the e-mail/SMS sender. It is not the real service: it keeps its state in memory, starts from
 * seed.json, and listens on 127.0.0.1 only. Tests start it in-process (StubBackend.start());
 * README tells how to run it on its own.
 */
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
private val random = SecureRandom()

fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
fun randomDigits(n: Int): String = (1..n).map { random.nextInt(10) }.joinToString("")
fun iso(t: Instant?): String? = t?.truncatedTo(ChronoUnit.SECONDS)?.toString()

/** Builds a JSON object from pairs, leaving out null values. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) if (v != null) add(k, if (v is JsonElement) v else gson.toJsonTree(v))
}

fun JsonObject.str(k: String): String? = get(k)?.takeUnless { it.isJsonNull }?.asString
fun JsonObject.long(k: String): Long = get(k).asLong
fun JsonObject.dbl(k: String): Double = get(k)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
fun JsonObject.bool(k: String): Boolean = get(k)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
fun JsonObject.objs(k: String): List<JsonObject> = getAsJsonArray(k)?.map { it.asJsonObject } ?: emptyList()

/** An HTTP error answer; body null means an empty body. */
class HttpError(val status: Int, val body: Any? = null) : RuntimeException("HTTP $status")

/** ErrorBody shape (network/data/error/ErrorBody.kt). */
fun errorBody(status: Int, errorType: String) = HttpError(status, obj("errorType" to errorType))

/** BrinorexError shape (network/data/error/BrinorexError.kt). */
fun problem(status: Int, title: String, detail: String?, errors: Map<String, List<String>>? = null) =
    HttpError(status, obj("title" to title, "detail" to detail, "errors" to errors))

fun notFound() = errorBody(404, "NotFound")

class Reply(val status: Int, val bytes: ByteArray, val type: String, val location: String? = null)

fun json(value: Any?, status: Int = 200) =
    Reply(status, gson.toJson(value ?: JsonObject()).toByteArray(), "application/json; charset=utf-8")

fun html(body: String) = Reply(200, "<!doctype html><html><body style='font-family:sans-serif'>$body</body></html>".toByteArray(), "text/html; charset=utf-8")
fun redirect(url: String) = Reply(302, ByteArray(0), "text/plain", url)
val noContent = Reply(204, ByteArray(0), "text/plain")

class Call(val exchange: HttpExchange, val params: Map<String, String>, val query: Map<String, List<String>>, val rawBody: String) {
    val method: String get() = exchange.requestMethod
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun param(name: String): String = params.getValue(name)
    fun q(name: String): String? = query[name]?.firstOrNull()
    fun qInt(name: String, default: Int) = q(name)?.toIntOrNull() ?: default
    val body: JsonObject get() = runCatching { JsonParser.parseString(rawBody) }.getOrNull()
        ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    val bearer: String? get() = header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
}

/** Routes "METHOD path/{param}" to handlers; paths are matched without their leading slash. */
class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Call) -> Reply)
    private val routes = mutableListOf<Route>()

    fun on(method: String, pattern: String, handler: (Call) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
        val regex = Regex(pattern.split("/").joinToString("/") { if (it.startsWith("{")) "([^/]+)" else Regex.escape(it) })
        routes += Route(method, regex, names, handler)
    }

    fun find(method: String, path: String): Pair<(Call) -> Reply, Map<String, String>>? {
        var pathMatched = false
        for (r in routes) {
            val m = r.regex.matchEntire(path) ?: continue
            pathMatched = true
            if (r.method == method) return r.handler to r.names.zip(m.groupValues.drop(1).map { decode(it) }).toMap()
        }
        if (pathMatched) throw HttpError(405)
        return null
    }
}

fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

fun parseQuery(raw: String?): Map<String, List<String>> =
    (raw ?: "").split("&").filter { it.isNotEmpty() }.map { it.substringBefore("=") to it.substringAfter("=", "") }
        .groupBy({ URLDecoder.decode(it.first, Charsets.UTF_8) }, { URLDecoder.decode(it.second, Charsets.UTF_8) })

/** Who a bearer token belongs to: a customer (eMSP), a PCP person before company login, or a company employee. */
class Principal(val kind: Kind, val user: JsonObject, val orgId: Long?, var expires: Instant) {
    enum class Kind { CUSTOMER, PCP_TEMP, COMPANY }
}

/** Signed JWTs holding the claims the app reads (oid, optional roles), and the server's token table. */
class Tokens(private val lifetimeSeconds: Long) {
    private val key = SecretKeySpec(ByteArray(32).also { random.nextBytes(it) }, "HmacSHA256")
    val access = mutableMapOf<String, Principal>()
    val refresh = mutableMapOf<String, String>()

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    fun jwt(claims: JsonObject): String {
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(gson.toJson(claims).toByteArray())
        return head + "." + b64(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(head.toByteArray()))
    }

    fun issue(kind: Principal.Kind, user: JsonObject, orgId: Long? = null): String {
        val now = Instant.now()
        val expires = now.plusSeconds(lifetimeSeconds)
        val token = jwt(obj("oid" to user.str("entraID"), "sub" to (user.str("ssn") ?: ""), "name" to "${user.str("firstName")} ${user.str("lastName")}",
            "roles" to user.getAsJsonArray("roles").takeIf { kind == Principal.Kind.CUSTOMER && it != null && it.size() > 0 },
            "org" to orgId, "typ" to kind.name, "iat" to now.epochSecond, "exp" to expires.epochSecond, "jti" to randomHex(8)))
        access[token] = Principal(kind, user, orgId, expires)
        return token
    }

    /** The principal of a live token, or null for an unknown, revoked or expired one. */
    fun lookup(token: String?): Principal? = access[token ?: return null]?.takeIf { it.expires.isAfter(Instant.now()) }
}

/** A code sent by e-mail or SMS; the stand-in sender keeps them here and prints them. */
data class SentCode(val to: String, val code: String, val purpose: String)

class StubBackend private constructor(seed: JsonObject, emspPort: Int, pcpPort: Int) {
    private val lock = Any()
    val state = State(seed)
    val tokens = Tokens(seed.get("accessTokenSeconds")?.asLong ?: 3600)
    val bankId = BankIdStandIn()
    val outbox = mutableListOf<SentCode>()
    private val emspServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), emspPort), 0)
    private val pcpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), pcpPort), 0)

    /** Base URL of the eMSP stand-in, for the SharedPreferences "brinorex" key "emsp". */
    val emspUrl: String get() = "http://127.0.0.1:${emspServer.address.port}/"
    /** Base URL of the PCP stand-in, for the SharedPreferences "brinorex" key "pcp". */
    val pcpUrl: String get() = "http://127.0.0.1:${pcpServer.address.port}/"

    init {
        val shared = Router().also { standInRoutes(it) }
        serve(emspServer, Router().also { Emsp(this).routes(it) }, shared)
        serve(pcpServer, Router().also { Pcp(this).routes(it) }, shared)
    }

    /** The last code sent to an e-mail address or phone number. */
    fun lastCode(to: String): String? = synchronized(lock) { outbox.lastOrNull { it.to.equals(to, true) }?.code }

    /** Makes every issued access token stale, so the next call gets a 401 (the app then refreshes). */
    fun expireAccessTokens() = synchronized(lock) { tokens.access.values.forEach { it.expires = Instant.EPOCH } }

    fun stop() {
        emspServer.stop(0)
        pcpServer.stop(0)
    }

    fun send(to: String, code: String, purpose: String) {
        outbox += SentCode(to, code, purpose)
        println("[stub-backend] $purpose code for $to: $code")
    }

    fun customer(c: Call): JsonObject {
        val p = tokens.lookup(c.bearer) ?: throw HttpError(401)
        if (p.kind != Principal.Kind.CUSTOMER) throw HttpError(403, obj("errorType" to "Forbidden"))
        return p.user
    }

    fun principal(c: Call): Principal = tokens.lookup(c.bearer) ?: throw HttpError(401)

    private fun serve(server: HttpServer, own: Router, shared: Router) {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-backend").apply { isDaemon = true } }
        server.createContext("/") { ex ->
            val reply = try {
                val path = ex.requestURI.rawPath.trimStart('/')
                val (handler, params) = own.find(ex.requestMethod, path) ?: shared.find(ex.requestMethod, path)
                    ?: throw notFound()
                val call = Call(ex, params, parseQuery(ex.requestURI.rawQuery), ex.requestBody.readBytes().toString(Charsets.UTF_8))
                synchronized(lock) { handler(call) }
            } catch (e: HttpError) {
                if (e.body == null) Reply(e.status, ByteArray(0), "text/plain") else json(e.body, e.status)
            } catch (e: Exception) {
                e.printStackTrace()
                json(obj("errorType" to "default", "title" to "Server error", "detail" to e.toString()), 500)
            }
            ex.responseHeaders.add("Content-Type", reply.type)
            ex.responseHeaders.add("Cache-Control", "no-store")
            reply.location?.let { ex.responseHeaders.add("Location", it) }
            if (reply.bytes.isEmpty()) ex.sendResponseHeaders(reply.status, -1)
            else { ex.sendResponseHeaders(reply.status, reply.bytes.size.toLong()); ex.responseBody.use { it.write(reply.bytes) } }
            ex.close()
        }
        server.start()
    }

    /** The BankID stand-in: orders wait until whoever plays the BankID app signs or cancels them. */
    inner class BankIdStandIn {
        inner class Order(val ref: String, val purpose: String, val cardId: Long? = null) {
            val autoStartToken = randomHex(16)
            val qrStartToken = randomHex(16)
            private val qrSecret = randomHex(16)
            val created: Instant = Instant.now()
            var signedSsn: String? = null
            var signerName: String? = null
            var cancelled = false
            var collected = false
            val expired get() = signedSsn == null && !cancelled && Instant.now().isAfter(created.plusSeconds(180))

            /** Animated QR data: changes every second, as a QR shown during polling should. */
            fun qrData(): String {
                val seconds = Instant.now().epochSecond - created.epochSecond
                val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(qrSecret.toByteArray(), "HmacSHA256")) }
                    .doFinal(seconds.toString().toByteArray()).joinToString("") { "%02x".format(it) }
                return "bankid.$qrStartToken.$seconds.$mac"
            }
        }

        val orders = linkedMapOf<String, Order>()

        fun create(purpose: String, cardId: Long? = null): Order =
            Order(java.util.UUID.randomUUID().toString(), purpose, cardId).also { orders[it.ref] = it }

        /** Signs an order ("latest" = the newest unsigned one) as the given personal number. */
        fun sign(orderRef: String, personalNumber: String, name: String? = null): Order = synchronized(lock) {
            val order = (if (orderRef == "latest") orders.values.lastOrNull { it.signedSsn == null && !it.cancelled } else orders[orderRef])
                ?: throw errorBody(404, "NoSuchOrder")
            if (order.signedSsn != null || order.cancelled || order.expired) throw errorBody(409, "OrderNotPending")
            order.signedSsn = personalNumber.filter { it.isDigit() }
            order.signerName = name
            order
        }

        fun cancel(orderRef: String): Order = synchronized(lock) {
            val order = (if (orderRef == "latest") orders.values.lastOrNull { it.signedSsn == null && !it.cancelled } else orders[orderRef])
                ?: throw errorBody(404, "NoSuchOrder")
            order.cancelled = true
            order
        }
    }

    /** Pages and calls of the outside services that are stood in for: BankID app, mail outbox. */
    private fun standInRoutes(r: Router) {
        val signer = { c: Call, cancel: Boolean ->
            val ref = c.q("orderRef") ?: c.body.str("orderRef") ?: "latest"
            val order = if (cancel) bankId.cancel(ref) else
                bankId.sign(ref, c.q("personalNumber") ?: c.body.str("personalNumber") ?: throw errorBody(400, "IncorrectParameter"),
                    c.q("name") ?: c.body.str("name"))
            json(obj("orderRef" to order.ref, "purpose" to order.purpose, "signed" to order.signedSsn, "cancelled" to order.cancelled))
        }
        r.on("POST", "stub/bankid/sign") { signer(it, false) }
        r.on("POST", "stub/bankid/cancel") { signer(it, true) }
        r.on("GET", "stub/bankid/orders") {
            json(bankId.orders.values.map { o -> obj("orderRef" to o.ref, "purpose" to o.purpose, "signed" to o.signedSsn, "cancelled" to o.cancelled, "expired" to o.expired) })
        }
        r.on("GET", "stub/outbox") { json(outbox) }
    }

    companion object {
        fun loadSeed(): JsonObject {
            val text = StubBackend::class.java.getResource("/seed.json")?.readText()
                ?: listOf("stubs/backend/seed.json", "seed.json").map(::File).firstOrNull { it.isFile }?.readText()
                ?: error("seed.json not found on the class path or in stubs/backend/")
            return JsonParser.parseString(text).asJsonObject
        }

        /** Starts both stand-ins on loopback; port 0 picks a free port. */
        fun start(emspPort: Int = 0, pcpPort: Int = 0, seed: JsonObject = loadSeed()) = StubBackend(seed, emspPort, pcpPort)
    }
}

/** Runs the stub backend on its own: args = [emspPort [pcpPort]], default 8480 and 8481. */
fun main(args: Array<String>) {
    val emspPort = args.getOrNull(0)?.toInt() ?: 8480
    val server = StubBackend.start(emspPort, args.getOrNull(1)?.toInt() ?: (emspPort + 1))
    println("eMSP: ${server.emspUrl}")
    println("PCP:  ${server.pcpUrl}")
    println("Sign a BankID order: curl -X POST '${server.emspUrl}stub/bankid/sign?personalNumber=<number>' (orderRef=latest by default)")
    println("Sent codes: ${server.emspUrl}stub/outbox")
    server.state.users.forEach { u ->
        println("  ${u.str("ssn")}  ${u.str("firstName")} ${u.str("lastName")}  ${if (u.bool("customer")) "eMSP customer" else "PCP only"}" +
            "  orgs: ${server.state.employeesOf(u).joinToString { it.second.str("legalName")!! }}")
    }
    println("  any other number: a new customer (registration)")
    Thread.currentThread().join()
}
