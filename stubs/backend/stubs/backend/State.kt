/*
 * Stub backend (not the real service): the in-memory state of the stand-in servers, read from
 * seed.json at start and changed by the calls.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

class State(seed: JsonObject) {
    val started: Instant = Instant.now()
    fun daysAgo(days: Double): Instant = started.minusSeconds((days * 86400).toLong())
    fun ago(o: JsonObject, k: String): Instant? = o.get(k)?.let { daysAgo(it.asDouble) }
    fun ahead(o: JsonObject, k: String): Instant? = o.get(k)?.let { daysAgo(-it.asDouble) }

    val versions: JsonObject = seed.getAsJsonObject("versions")
    val users = seed.objs("users").toMutableList()
    val orgs = seed.objs("organizations")
    val cardTypes = seed.objs("cardTypes")
    val cards = seed.objs("cards").toMutableList()
    val products = seed.objs("products")
    val stationNames: JsonObject = seed.getAsJsonObject("stationNames")
    val transactions = seed.objs("transactions").onEach { it.addProperty("dateTime", iso(ago(it, "daysAgo"))) }.toMutableList()
    val invoices = seed.objs("invoices")
    val rewardPrograms = seed.objs("rewardPrograms")
    val stations = seed.objs("stations")
    val tagGroups = seed.objs("tagGroups")
    val categories = seed.objs("categories")
    val offers = seed.objs("offers")
    val rewards = seed.objs("rewards")
    val stampcards = seed.objs("stampcards")
    val pages = seed.objs("pages")
    val customerServices = seed.objs("customerServices")

    /** Coupons redeemed, by personal number and reward id. */
    val coupons = mutableMapOf<String, MutableMap<Long, JsonObject>>()
    val devices = mutableListOf<JsonObject>()
    val ecommerceOrders = mutableListOf<JsonObject>()
    val cardRegistrationLog = mutableListOf<String>()
    private var nextId = 100_000L
    fun newId() = nextId++

    init {
        users.forEach { prepareUser(it) }
    }

    /** Gives a user's cards the ids and encrypted numbers that the server hands out. */
    fun prepareUser(u: JsonObject) {
        if (!u.has("createdAtUtc")) u.addProperty("createdAtUtc", iso(daysAgo(400.0)))
        if (!u.has("contact")) u.add("contact", obj("email" to false, "sms" to false, "partner" to false))
        for (k in listOf("loyaltyCards", "paymentCards", "roles")) if (!u.has(k)) u.add(k, JsonArray())
        u.objs("loyaltyCards").forEach { if (!it.has("encrypted")) it.addProperty("encrypted", randomHex(24)) }
        u.objs("paymentCards").forEach { if (!it.has("id")) it.addProperty("id", UUID.randomUUID().toString()); if (!it.has("created")) it.addProperty("created", iso(daysAgo(90.0))) }
    }

    fun userBySsn(ssn: String?) = users.firstOrNull { it.str("ssn") == ssn }
    fun userByPersonId(id: Long) = users.firstOrNull { it.get("personId")?.asLong == id }
    fun org(id: Long) = orgs.firstOrNull { it.long("id") == id }

    /** The (employee, organisation) pairs of a person. */
    fun employeesOf(u: JsonObject): List<Pair<JsonObject, JsonObject>> =
        orgs.flatMap { o -> o.objs("employees").filter { it.long("personId") == u.get("personId")?.asLong }.map { it to o } }

    fun category(id: Long): JsonObject {
        val c = categories.first { it.long("id") == id }
        return obj("id" to id, "active" to true, "name" to c.str("name"), "description" to c.str("description"),
            "createdAt" to iso(daysAgo(300.0)), "updatedAt" to iso(daysAgo(10.0)))
    }

    fun page(id: Long) = pages.firstOrNull { it.long("id") == id }

    /** A connector with its station and connector group, by connector id. */
    fun connector(id: String?): Triple<JsonObject, JsonObject, JsonObject>? {
        for (s in stations) for (g in s.objs("connectorGroup")) for (c in g.objs("connectors"))
            if (c.str("id") == id) return Triple(s, g, c)
        return null
    }
}

/** Pages through a list, 1-based, as the app asks for it. */
fun <T> List<T>.page(page: Int, size: Int): List<T> =
    if (page < 1 || size < 1) emptyList() else drop((page - 1) * size).take(size)
