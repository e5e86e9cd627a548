/*
 * Stub backend (not the real service): the PCP stand-in, every path of
 * se.brinorex.network.PCPEndpoints: BankID login and card PIN signing (through the BankID
 * stand-in), organisations and company login, company cards, transactions, invoices, reward
 * programs, and the content of offers, rewards, coupons, stamp cards, pages and services.
 */
package stubs.backend

import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class Pcp(private val b: StubBackend) {
    private val st = b.state

    /** PCP BankID orders: a login, or a PIN reveal of a card asked for by a signed-in person. */
    private inner class PcpOrder(val order: StubBackend.BankIdStandIn.Order, val requester: JsonObject?) {
        var result: JsonObject? = null
    }

    private val orders = mutableMapOf<String, PcpOrder>()

    fun routes(r: Router) {
        r.on("POST", "v4/se/bankid/auth") {
            val o = newOrder("pcp-login", null, null)
            json(obj("uri" to "bankid:///?autostarttoken=${o.autoStartToken}", "orderRef" to o.ref))
        }
        r.on("POST", "v4/se/bankid/auth/qr") { val o = newOrder("pcp-login", null, null); json(obj("orderRef" to o.ref, "qrCode" to o.qrData())) }
        r.on("POST", "v4/cards/{id}/initialize_show_pin/auth") { c ->
            val (p, card) = pinCard(c)
            val o = newOrder("pcp-pin", card.long("id"), p.user)
            json(obj("uri" to "bankid:///?autostarttoken=${o.autoStartToken}", "orderRef" to o.ref))
        }
        r.on("POST", "v4/cards/{id}/initialize_show_pin/auth/qr") { c ->
            val (p, card) = pinCard(c)
            val o = newOrder("pcp-pin", card.long("id"), p.user)
            json(obj("orderRef" to o.ref, "qrCode" to o.qrData()))
        }
        r.on("GET", "v4/se/bankid/collect/{order_ref}") { c -> json(collect(orders[c.param("order_ref")] ?: throw notFound())) }
        r.on("GET", "v4/test/customer/{customerId}") { c ->
            val u = st.userByPersonId(c.param("customerId").toLongOrNull() ?: throw notFound()) ?: throw notFound()
            json(obj("collect" to false, "token" to b.tokens.issue(Principal.Kind.PCP_TEMP, u), "person" to person(u)))
        }
        r.on("DELETE", "v4/authentication/token") { c ->
            val p = b.principal(c)
            b.tokens.access.remove(c.bearer)
            b.tokens.access.entries.removeIf { it.value.kind != Principal.Kind.CUSTOMER && it.value.user === p.user }
            noContent
        }
        r.on("GET", "v4/organizations") { c ->
            val p = b.principal(c)
            if (p.kind == Principal.Kind.CUSTOMER) throw HttpError(403, obj("errorType" to "Forbidden"))
            json(st.employeesOf(p.user).map { organization(it.second) }.page(c.qInt("page", 1), c.qInt("itemsPerPage", 50)))
        }
        r.on("POST", "v4/organization/auth") { c ->
            val p = b.principal(c)
            if (p.kind == Principal.Kind.CUSTOMER) throw HttpError(403, obj("errorType" to "Forbidden"))
            val orgId = c.body.str("organization")?.substringAfterLast("/")?.toLongOrNull() ?: throw errorBody(400, "IncorrectParameter")
            val (employee, org) = st.employeesOf(p.user).firstOrNull { it.second.long("id") == orgId } ?: throw HttpError(403, obj("errorType" to "Forbidden"))
            val lastLogin = employee.str("lastLogin")
            employee.addProperty("lastLogin", iso(Instant.now()))
            json(obj("organizationEmployee" to employee(employee, org, p.user, lastLogin), "token" to b.tokens.issue(Principal.Kind.COMPANY, p.user, orgId)))
        }
        // Company cards, transactions, invoices, programs
        r.on("GET", "v4/cards") { c ->
            val orgId = company(c)
            val search = c.q("search")?.lowercase()
            json(st.cards.filter { it.long("orgId") == orgId && (c.q("activeOnly") == "false" || !it.bool("blocked")) }
                .filter { card -> search == null || listOf("cardNumber", "description", "reference", "cardHolder").any { card.str(it)?.lowercase()?.contains(search) == true } }
                .page(c.qInt("page", 1), c.qInt("itemsPerPage", 50)).map(::card))
        }
        r.on("DELETE", "v4/cards/{id}") { c -> orgCard(c).addProperty("blocked", true); noContent }
        r.on("GET", "v4/cards/{id}/get_charging_active_status") { c -> json(cardStatus(orgCard(c))) }
        r.on("POST", "v4/cards/{id}/activate") { c -> json(setCharging(orgCard(c), true)) }
        r.on("POST", "v4/cards/{id}/deactivate") { c -> json(setCharging(orgCard(c), false)) }
        r.on("GET", "v4/transactions/{id}") { c ->
            val mine = mine(c)
            val t = st.transactions.firstOrNull { it.get("id").asString == c.param("id") && mine(it) } ?: throw notFound()
            json(transaction(t))
        }
        r.on("GET", "v4/transactions") { c ->
            val mine = mine(c)
            val ids = c.query["card.id[]"].orEmpty().filter { it.isNotEmpty() }.toSet() // one empty id: every card
            val search = c.q("search")?.lowercase()?.takeIf { it.isNotBlank() }
            json(st.transactions.filter { t -> mine(t) && (ids.isEmpty() || t.get("cardId").asString in ids) }
                .map(::transaction)
                .filter { t -> search == null || t.getAsJsonObject("station").str("name")!!.lowercase().contains(search) ||
                    t.getAsJsonArray("transactionDetails").any { it.asJsonObject.getAsJsonObject("transactionProduct").str("name")!!.lowercase().contains(search) } }
                .sortedByDescending { it.str("dateTime") }.page(c.qInt("page", 1), c.qInt("itemsPerPage", 20)))
        }
        r.on("POST", "v4/test/transactions/create") { c ->
            val orgId = company(c)
            val card = st.cards.firstOrNull { it.long("id") == c.body.get("cardId")?.asLong && it.long("orgId") == orgId } ?: throw errorBody(400, "IncorrectParameter")
            val date = runCatching { Instant.parse(c.body.str("transactionDate")) }.getOrNull() ?: Instant.now()
            val items = c.body.objs("transactionDetails").map { d ->
                if (st.products.none { it.long("id") == d.long("productId") }) throw errorBody(400, "IncorrectParameter")
                obj("productId" to d.long("productId"), "quantity" to d.dbl("quantity"), "posAmount" to d.dbl("posAmount"))
            }
            st.transactions += obj("id" to st.newId(), "cardId" to card.long("id"), "stationId" to (c.body.get("stationId")?.asInt ?: 1),
                "dateTime" to iso(date), "items" to items)
            json(JsonObject())
        }
        r.on("GET", "v4/invoices") { c ->
            val orgId = company(c)
            val wanted = c.q("status")
            json(st.invoices.filter { it.long("orgId") == orgId }.map(::invoice)
                .filter { wanted == null || it.str("status") == wanted || (wanted == "unpaid" && it.str("status") == "delayed") }
                .sortedByDescending { it.str("invoicedDate") }.page(c.qInt("page", 1), c.qInt("itemsPerPage", 100)))
        }
        r.on("GET", "v4/invoices/{id}") { c ->
            val orgId = company(c)
            json(invoice(st.invoices.firstOrNull { it.get("id").asString == c.param("id") && it.long("orgId") == orgId } ?: throw notFound()))
        }
        r.on("GET", "v4/organization_programs") { c ->
            val orgId = company(c)
            json(st.rewardPrograms.filter { it.long("orgId") == orgId }.map(::rewardProgram).page(c.qInt("page", 1), c.qInt("itemsPerPage", 100)))
        }
        // Content
        r.on("GET", "v4/offers") { c ->
            // Signed-out visitors see the offers too (the B2C home); a token sent must be valid.
            if (c.bearer != null) b.principal(c)
            val types = c.q("types")?.split(",")
            json(st.offers.filter { types == null || it.str("type") in types }.map(::offer).page(c.qInt("page", 1), c.qInt("itemsPerPage", 100)))
        }
        r.on("POST", "v4/ecommerce_orders") { c ->
            val p = b.principal(c)
            val offer = st.offers.firstOrNull { it.long("id") == c.body.get("offerId")?.asLong && it.getAsJsonObject("orderView")?.str("slug") == "default" }
                ?: throw errorBody(400, "IncorrectParameter")
            val articles = offer.getAsJsonObject("product").objs("productArticles").map { it.long("id") }
            val chosen = c.body.objs("productArticles")
            if (chosen.isEmpty() || chosen.any { it.get("id")?.asLong !in articles }) throw errorBody(400, "IncorrectParameter")
            if (listOf("name", "telephone", "email").any { c.body.str(it).isNullOrBlank() }) throw errorBody(400, "IncorrectParameter")
            st.ecommerceOrders += c.body.deepCopy().apply { addProperty("personSsn", p.user.str("ssn")); addProperty("createdAt", iso(Instant.now())) }
            Reply(201, ByteArray(0), "text/plain")
        }
        r.on("GET", "v4/rewards") { c -> val u = b.principal(c).user; json(st.rewards.map { reward(it, u) }.page(c.qInt("page", 1), c.qInt("itemsPerPage", 50))) }
        r.on("GET", "v4/rewards/{id}") { c ->
            val u = b.principal(c).user
            json(reward(st.rewards.firstOrNull { it.get("id").asString == c.param("id") } ?: throw notFound(), u))
        }
        r.on("POST", "v4/coupons") { c ->
            val u = b.principal(c).user
            val id = c.body.str("reward")?.substringAfterLast("/")?.toLongOrNull() ?: throw errorBody(400, "IncorrectParameter")
            val rw = st.rewards.firstOrNull { it.long("id") == id } ?: throw notFound()
            val mine = st.coupons.getOrPut(u.str("ssn")!!) { mutableMapOf() }
            if (id in mine) throw errorBody(400, "AlreadyRedeemed")
            val coupon = coupon(rw, st.newId(), Instant.now(), randomDigits(4) + "-" + randomDigits(4))
            mine[id] = coupon
            json(coupon)
        }
        r.on("GET", "v4/stampcards_fueltracker_combined") { c ->
            val u = b.principal(c).user
            json(obj("stampcards" to st.stampcards.map { stampcard(it, u) }.page(c.qInt("page", 1), c.qInt("itemsPerPage", 50))))
        }
        r.on("GET", "v4/stampcards_fueltracker_combined/{type}/{id}") { c ->
            val u = b.principal(c).user
            json(stampcard(st.stampcards.firstOrNull { it.get("id").asString == c.param("id") && it.str("type") == c.param("type") } ?: throw notFound(), u))
        }
        r.on("GET", "v4/pages/{pageId}") { c ->
            val p = st.page(c.param("pageId").toLongOrNull() ?: throw notFound()) ?: throw notFound()
            json(obj("id" to p.long("id"), "active" to p.bool("active"), "title" to p.str("title"), "summary" to p.str("summary"), "body" to p.str("body"), "uri" to p.str("uri")))
        }
        r.on("GET", "v4/version_status") { c ->
            val v = version(c.header("Client-Version"))
            json(obj("updateStatus" to when {
                v < version(st.versions.str("minimum")) -> "force-update"
                v < version(st.versions.str("recommended")) -> "recommend-update"
                else -> "ok"
            }))
        }
        // Public contacts, signed out too (More's row is there for everyone), like the offers.
        r.on("GET", "v4/customer_services") { c -> if (c.bearer != null) b.principal(c); json(st.customerServices.page(c.qInt("page", 1), c.qInt("itemsPerPage", 50))) }
        r.on("POST", "v4/person_devices") { c ->
            val p = b.principal(c)
            val token = c.body.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString ?: throw errorBody(400, "IncorrectParameter")
            st.devices.removeIf { it.str("token") == token && it.str("host") == "pcp" }
            st.devices += obj("ssn" to p.user.str("ssn"), "token" to token, "host" to "pcp")
            Reply(201, ByteArray(0), "text/plain")
        }
    }

    // --- BankID

    private fun newOrder(purpose: String, cardId: Long?, requester: JsonObject?) =
        b.bankId.create(purpose, cardId).also { orders[it.ref] = PcpOrder(it, requester) }

    private fun collect(p: PcpOrder): JsonObject {
        p.result?.let { return it }
        val o = p.order
        val ssn = o.signedSsn
        val done = when {
            o.cancelled -> obj("collect" to false, "faultStatus" to "USER_CANCEL", "message" to "Inloggningen avbröts")
            o.expired -> obj("collect" to false, "faultStatus" to "EXPIRED_TRANSACTION", "message" to "Tiden gick ut")
            ssn == null -> return obj("collect" to true, "qrCode" to o.qrData(),
                "message" to if (o.collected) "Skriv in din säkerhetskod i BankID-appen" else "Starta BankID-appen").also { o.collected = true }
            p.requester != null && p.requester.str("ssn") != ssn -> obj("collect" to false, "faultStatus" to "USER_MISMATCH", "message" to "Fel person signerade")
            p.requester != null -> obj("collect" to false, "finalizeResult" to encryptPin(st.cards.first { it.long("id") == o.cardId }.str("pin")!!))
            else -> st.userBySsn(ssn)?.takeIf { it.has("personId") }?.let { u ->
                obj("collect" to false, "token" to b.tokens.issue(Principal.Kind.PCP_TEMP, u), "person" to person(u), "sendToInsider" to false)
            } ?: obj("collect" to false, "faultStatus" to "NOT_A_CUSTOMER", "message" to "Det finns inget konto för personnumret")
        }
        p.result = done
        return done
    }

    /** The PIN as the app decrypts it (util/PinUtil.kt): PBKDF2 key, AES/GCM, hex iv and salt, base64 value. */
    private fun encryptPin(pin: String): JsonObject {
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val secret = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(PIN_PASSWORD_KEY.toCharArray(), salt, 65536, 256))
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(secret.encoded, "AES"), GCMParameterSpec(128, iv)) }
        return obj("encryptedPinValue" to Base64.getEncoder().encodeToString(cipher.doFinal(pin.toByteArray())),
            "iv" to iv.joinToString("") { "%02x".format(it) }, "salt" to salt.joinToString("") { "%02x".format(it) })
    }

    // --- access

    /** The purchases the caller sees: a private customer (B2C) those on the cards they hold, a company login its company's (or 401/403). */
    private fun mine(c: Call): (JsonObject) -> Boolean {
        val p = b.principal(c)
        val orgId = if (p.kind == Principal.Kind.CUSTOMER) null else company(c)
        return { t -> cardOf(t)?.let { if (orgId == null) it.long("holderPersonId") == p.user.long("personId") else it.long("orgId") == orgId } == true }
    }

    /** The organisation of a company token, or 401/403. */
    private fun company(c: Call): Long {
        val p = b.principal(c)
        return p.orgId?.takeIf { p.kind == Principal.Kind.COMPANY } ?: throw HttpError(403, obj("errorType" to "Forbidden"))
    }

    private fun orgCard(c: Call): JsonObject {
        val orgId = company(c)
        return st.cards.firstOrNull { it.get("id").asString == c.param("id") && it.long("orgId") == orgId } ?: throw notFound()
    }

    private fun pinCard(c: Call): Pair<Principal, JsonObject> {
        val card = orgCard(c)
        if (card.str("pin") == null || card.bool("blocked")) throw errorBody(400, "IncorrectParameter")
        return b.principal(c) to card
    }

    private fun cardOf(t: JsonObject) = st.cards.firstOrNull { it.long("id") == t.long("cardId") }

    // --- JSON of the app's data classes

    private fun person(u: JsonObject): JsonObject {
        val ssn = u.str("ssn")!!
        return obj("id" to u.long("personId"), "entraId" to u.str("entraID"), "birthDate" to "${ssn.take(4)}-${ssn.substring(4, 6)}-${ssn.substring(6, 8)}T00:00:00Z",
            "givenName" to u.str("firstName"), "familyName" to u.str("lastName"), "name" to "${u.str("firstName")} ${u.str("lastName")}",
            "telephone" to u.str("phone"), "email" to u.str("email"), "createdAt" to iso(st.daysAgo(500.0)), "updatedAt" to iso(st.daysAgo(5.0)))
    }

    private fun organization(o: JsonObject): JsonObject {
        val used = st.invoices.filter { it.long("orgId") == o.long("id") && !it.bool("paid") }.sumOf { it.dbl("amount") }
        return obj("id" to o.long("id"), "active" to true, "orgNo" to o.str("orgNo"), "legalName" to o.str("legalName"), "email" to o.str("email"),
            "phone" to o.str("phone"), "cardNumber" to o.str("cardNumber"), "awardLevelExpire" to iso(st.daysAgo(-200.0)),
            "creditLimit" to o.dbl("creditLimit"), "usedCredit" to used, "remainingCredit" to o.dbl("creditLimit") - used,
            "maxCreditRequest" to o.str("maxCreditRequest"), "minCreditRequest" to o.str("minCreditRequest"),
            "createdAt" to iso(st.daysAgo(900.0)), "updatedAt" to iso(st.daysAgo(3.0)), "memberPrograms" to o.getAsJsonArray("memberPrograms"))
    }

    private fun employee(e: JsonObject, org: JsonObject, u: JsonObject, lastLogin: String?): JsonObject {
        val type = e.get("positionType").asInt
        return obj("id" to e.long("id"), "title" to e.str("title"), "lastLogin" to lastLogin, "person" to person(u), "organization" to organization(org),
            "position" to obj("type" to type, "slug" to if (type == 1) "company-signature" else "employee"), "telephoneCountryCode" to "+46",
            "telephone" to u.str("phone"), "email" to u.str("email"), "createdAt" to iso(st.daysAgo(700.0)), "updatedAt" to iso(st.daysAgo(3.0)))
    }

    private fun card(card: JsonObject): JsonObject {
        val type = st.cardTypes.first { it.long("id") == card.long("cardTypeId") }
        val since = iso(st.started.minusSeconds(30L * 86400))!!
        val last30 = st.transactions.filter { it.long("cardId") == card.long("id") && it.str("dateTime")!! >= since }.sumOf { transactionTotal(it) }.let(::r2)
        return obj("id" to card.long("id"), "cardNumber" to card.str("cardNumber"), "description" to card.str("description"),
            "cardType" to obj("id" to type.long("id"), "typeId" to type.str("typeId"), "description" to type.str("description"), "name" to type.str("name"), "text" to type.str("text")),
            "reference" to card.str("reference"), "createdAt" to iso(st.daysAgo(600.0)), "updatedAt" to iso(st.daysAgo(2.0)),
            "amountLast30Days" to last30, "displayAmountLast30Days" to "%.2f kr".format(last30).replace('.', ','), "blocked" to card.bool("blocked"),
            "expiryMonth" to card.str("expiryMonth"), "cardHolder" to card.str("cardHolder"), "hasPin" to (card.str("pin") != null))
    }

    private fun cardStatus(card: JsonObject) =
        obj("cardId" to card.get("id").asString, "canActivate" to (card.bool("canActivate") && !card.bool("blocked")), "isActive" to card.bool("evActive"))

    private fun setCharging(card: JsonObject, on: Boolean): JsonObject {
        val ok = card.bool("canActivate") && !card.bool("blocked")
        if (ok) card.addProperty("evActive", on)
        return obj("success" to ok, "evCardInfo" to cardStatus(card))
    }

    private fun item(d: JsonObject): Triple<JsonObject, Double, Double> {
        val p = st.products.first { it.long("id") == d.long("productId") }
        val qty = d.dbl("quantity")
        return Triple(p, qty, if (d.has("posAmount")) d.dbl("posAmount") else r2(qty * p.dbl("unitPrice")))
    }

    private fun transactionTotal(t: JsonObject) = t.objs("items").sumOf { item(it).third }

    private fun transaction(t: JsonObject): JsonObject {
        val rebatePerLitre = 0.2
        var n = 0
        val details = t.objs("items").map { d ->
            val (p, qty, amount) = item(d)
            val rebate = if (p.bool("isFuel")) r2(qty * rebatePerLitre) else 0.0
            obj("id" to t.long("id") * 10 + n++, "transactionProduct" to obj("id" to p.long("id"), "name" to p.str("name"), "vat" to 25),
                "isFuel" to p.bool("isFuel"), "posAmount" to amount, "centralAmount" to r2(amount - rebate), "vatAmount" to r2((amount - rebate) * 0.2),
                "rebate" to rebate, "centralAmountPerItem" to r2((amount - rebate) / qty), "rebatePerItem" to if (p.bool("isFuel")) rebatePerLitre else 0.0, "quantity" to qty)
        }
        val fuel = details.filter { it.bool("isFuel") }
        return obj("id" to t.long("id"), "card" to card(cardOf(t)!!), "dateTime" to t.str("dateTime"),
            "centralAmount" to r2(details.sumOf { it.dbl("centralAmount") }), "vatAmount" to r2(details.sumOf { it.dbl("vatAmount") }),
            "quantity" to r2(details.sumOf { it.dbl("quantity") }), "fuelPosAmount" to r2(fuel.sumOf { it.dbl("posAmount") }),
            "fuelQuantity" to r2(fuel.sumOf { it.dbl("quantity") }), "transactionDetails" to details,
            "station" to obj("name" to (st.stationNames.get(t.get("stationId").asString)?.asString ?: "Station ${t.get("stationId").asString}")),
            "rebate" to r2(details.sumOf { it.dbl("rebate") }))
    }

    private fun invoice(i: JsonObject): JsonObject {
        val due = st.ago(i, "dueDaysAgo")!!
        val status = when { i.bool("paid") -> "paid"; due.isBefore(Instant.now()) -> "delayed"; else -> "unpaid" }
        return obj("id" to i.long("id"), "invoiceNumber" to i.long("invoiceNumber"), "amount" to i.dbl("amount"), "vatAmount" to i.dbl("vatAmount"),
            "totalRebateAmount" to i.dbl("totalRebateAmount"), "invoicedDate" to iso(st.ago(i, "invoicedDaysAgo")), "dueDate" to iso(due),
            "amountBeforeVat" to i.dbl("amount") - i.dbl("vatAmount"), "status" to status,
            "createdAt" to iso(st.ago(i, "invoicedDaysAgo")), "updatedAt" to iso(st.ago(i, "invoicedDaysAgo")))
    }

    private fun rewardProgram(p: JsonObject): JsonObject {
        val created = iso(st.daysAgo(365.0))
        val page = st.page(p.long("conditionsPageId"))!!
        return obj("id" to p.long("id"), "createdAt" to created, "updatedAt" to created, "orgLevelProgram" to obj("id" to p.long("id"), "yearlyFee" to p.dbl("yearlyFee"),
            "program" to obj("id" to p.long("programId"), "name" to p.str("name"), "description" to p.str("description"), "type" to p.get("type").asInt,
                "createdAt" to created, "updatedAt" to created, "imageUri" to "",
                "conditionsPage" to obj("id" to page.long("id"), "active" to page.bool("active"), "title" to page.str("title"), "summary" to page.str("summary"),
                    "body" to page.str("body"), "uri" to page.str("uri"), "createdAt" to created, "updatedAt" to created, "imageUri" to "")),
            "organizationLevel" to obj("id" to p.long("id") * 10, "name" to p.str("levelName"), "description" to p.str("levelDescription"),
                "createdAt" to created, "updatedAt" to created, "nextLevelName" to p.str("nextLevelName"))))
    }

    private fun offer(o: JsonObject) = obj("id" to o.long("id"), "title" to o.str("title"), "summary" to o.str("summary"), "description" to o.str("description"),
        "endDate" to iso(st.ahead(o, "endDaysAhead")), "code" to o.str("code"), "mainCategory" to st.category(o.long("categoryId")),
        "createdAt" to iso(st.daysAgo(20.0)), "updatedAt" to iso(st.daysAgo(2.0)), "cta" to o.get("cta"), "contentTerms" to o.get("contentTerms"),
        "showCTA" to o.get("showCTA"), "product" to o.get("product"), "orderView" to o.get("orderView"))

    private fun coupon(rw: JsonObject, id: Long, start: Instant?, code: String?) = obj("id" to id, "title" to rw.str("title"), "summary" to rw.str("summary"),
        "description" to rw.str("description"), "startDate" to iso(start), "endDate" to iso(st.ahead(rw, "expireDaysAhead")), "price" to rw.str("price"),
        "code" to code, "category" to st.category(rw.long("categoryId")), "expireAt" to iso(st.ahead(rw, "expireDaysAhead")), "updatedAt" to iso(start ?: st.started))

    /** A reward as one person sees it: with its coupon and code once that person has redeemed it. */
    private fun reward(rw: JsonObject, u: JsonObject): JsonObject {
        val redeemed = st.coupons[u.str("ssn")]?.get(rw.long("id"))
        return obj("id" to rw.long("id"), "coupon" to redeemed, "couponTemplate" to coupon(rw, rw.long("id"), null, null), "title" to rw.str("title"),
            "summary" to rw.str("summary"), "description" to rw.str("description"), "expireAt" to iso(st.ahead(rw, "expireDaysAhead")), "code" to redeemed?.str("code"))
    }

    private fun stampcard(s: JsonObject, u: JsonObject) = obj("id" to s.long("id"), "type" to s.str("type"), "totalStamps" to s.get("totalStamps").asInt,
        "title" to s.str("title"), "description" to s.str("description"), "summary" to s.str("summary"), "createdAt" to iso(st.daysAgo(60.0)),
        "updatedAt" to iso(st.daysAgo(1.0)), "currentStamps" to s.get("currentStamps").asInt, "validUntil" to iso(st.ahead(s, "validDaysAhead")),
        "reward" to st.rewards.firstOrNull { it.long("id") == s.long("rewardId") }?.let { reward(it, u) }, "rewardId" to s.long("rewardId"))

    private fun r2(d: Double) = Math.round(d * 100) / 100.0

    private fun version(v: String?): Long = (v ?: "0").split(".").map { it.filter(Char::isDigit).toLongOrNull() ?: 0 }
        .plus(listOf(0L, 0L, 0L)).take(3).fold(0L) { acc, n -> acc * 10_000 + n }

    companion object {
        /** util/PinUtil.kt's default passwordKey. */
        const val PIN_PASSWORD_KEY = "PIN_PASSWORD_KEY_PLACEHOLDER"
    }
}
