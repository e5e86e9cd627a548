/*
 * Stub backend (not the real service): the eMSP stand-in, every path of
 * se.brinorex.network.EMobilityEndpoints: customer sign-in and registration, customer data,
 * loyalty and payment cards, stations, charging sessions, receipts; plus the stand-in pages of
 * the card payment and card link services that the app opens in a web view.
 */
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import java.time.Instant
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlin.math.roundToLong

class Emsp(private val b: StubBackend) {
    private val st = b.state

    /** A BankID sign-in session; its id is also the temp token of a new customer's registration. */
    private inner class AuthSession(val order: StubBackend.BankIdStandIn.Order) {
        var tokenResponse: JsonObject? = null
        var pendingEmail: String? = null
        var code: String? = null
        var verifiedEmail: String? = null
    }

    private inner class ChargeSession(val id: String, val user: JsonObject, val station: JsonObject, val group: JsonObject,
                                      val connector: JsonObject, val card: JsonObject, val start: Instant) {
        var stopAt: Instant? = null
        var paymentStatus = "Pending"
        var paymentDate: Instant? = null
        var forceUnpaid = false
    }

    private val sessions = mutableMapOf<String, AuthSession>()
    private val charges = linkedMapOf<String, ChargeSession>()
    private val cardRegistrations = mutableMapOf<String, Pair<JsonObject, JsonObject?>>()
    private val cardLinks = mutableMapOf<String, Pair<JsonObject, JsonObject>>()
    private val pendingContact = mutableMapOf<String, Pair<String, String>>()

    fun routes(r: Router) {
        val api = "integrations/api/v1/customers"
        r.on("POST", "$api/auth/session") { json(bankIdRef(AuthSession(b.bankId.create("emsp-login")).also { sessions[it.order.ref] = it })) }
        r.on("GET", "$api/auth/session/{sessionId}") { c -> json(bankIdRef(sessions[c.param("sessionId")] ?: throw notFound())) }
        r.on("POST", "$api/registration/request-email-verification") { c -> requestRegistrationMail(c) }
        r.on("POST", "$api/registration/confirm-email-verification") { c -> confirmRegistrationMail(c) }
        r.on("POST", "$api/registration/create-customer") { c -> createCustomer(c) }
        r.on("POST", "$api/auth/refresh-token") { c -> refresh(c) }
        r.on("POST", "$api/auth/revoke-session") { c ->
            val ssn = st.userBySsn(b.tokens.refresh.remove(c.body.str("refreshToken")))?.str("ssn") ?: b.tokens.lookup(c.bearer)?.user?.str("ssn")
            b.tokens.access.entries.removeIf { it.value.kind == Principal.Kind.CUSTOMER && it.value.user.str("ssn") == ssn }
            b.tokens.refresh.entries.removeIf { it.value == ssn }
            json(obj("revoked" to (ssn != null)))
        }
        r.on("POST", "$api/auth/test") { c -> impersonate(c) }
        r.on("GET", "$api/me") { c -> json(user(b.customer(c), c.q("include"))) }
        r.on("PATCH", "$api/update-customer") { c ->
            val u = b.customer(c)
            c.body.get("acceptMemberTermsAndConditions")?.takeUnless { it.isJsonNull }?.let { u.addProperty("isMember", it.asBoolean) }
            json(user(u, null))
        }
        r.on("GET", "$api/contact-preferences") { c -> json(b.customer(c).getAsJsonObject("contact")) }
        r.on("PATCH", "$api/contact-preferences") { c ->
            val contact = b.customer(c).getAsJsonObject("contact")
            for (k in listOf("email", "sms", "partner")) c.body.get(k)?.takeUnless { it.isJsonNull }?.let { contact.addProperty(k, it.asBoolean) }
            json(JsonObject())
        }
        r.on("POST", "$api/request-email-verification") { c -> requestContactCode(c, "email") }
        r.on("POST", "$api/confirm-email-verification") { c -> confirmContactCode(c, "email") }
        r.on("POST", "$api/request-phonenumber-verification") { c -> requestContactCode(c, "phone") }
        r.on("POST", "$api/confirm-phonenumber-verification") { c -> confirmContactCode(c, "phone") }
        r.on("GET", "integrations/api/v1/customers/insider/{ssn}") { c ->
            b.customer(c)
            val u = st.userBySsn(c.param("ssn")) ?: throw notFound()
            val cards = loyaltyClasses(u)
            json(obj("attributes" to obj("email" to u.str("email"), "phone_number" to u.str("phone"), "c_has_abk" to ("BRINOREX_ABK" in cards),
                "c_has_ppk" to ("BRINOREX_PRIVAT" in cards), "c_has_pmc" to ("BRINOREX_MASTERCARD" in cards),
                "c_member_eurobonus" to u.bool("hasEurobonus"), "c_is_ev_customer" to u.bool("isEvCustomer"))))
        }
        r.on("POST", "integrations/api/v1/customers/insider/upsert") { c -> upsertInsider(c) }
        // Cards
        r.on("GET", "integrations/api/v1/card/loyalty-account-cards") { c -> json(b.customer(c).objs("loyaltyCards").map(::loyaltyCard)) }
        r.on("POST", "integrations/api/v1/card/unlink-card") { c ->
            val cards = b.customer(c).getAsJsonArray("loyaltyCards")
            val card = cards.firstOrNull { it.asJsonObject.str("encrypted") == c.body.str("encryptedCardNumber") } ?: throw errorBody(400, "IncorrectParameter")
            cards.remove(card)
            json(JsonObject())
        }
        r.on("POST", "integrations/api/v1/card/initiate-card-link") { c ->
            val id = UUID.randomUUID().toString()
            cardLinks[id] = b.customer(c) to c.body
            json(obj("webTransactionId" to id, "redirectUri" to "${b.emspUrl}stub/cardlink/$id"))
        }
        r.on("GET", "stub/cardlink/{id}") { c ->
            val id = c.param("id")
            cardLinks[id] ?: throw notFound()
            html("<h2>Koppla kort (stand-in)</h2>" + LOYALTY.keys.joinToString("") { "<p><a href='$id/link?cardClass=$it'>Koppla ${LOYALTY[it]!!.second}</a></p>" } +
                "<p><a href='$id/cancel'>Avbryt</a></p>")
        }
        r.on("GET", "stub/cardlink/{id}/{action}") { c ->
            val (u, request) = cardLinks.remove(c.param("id")) ?: throw notFound()
            if (c.param("action") != "link") return@on redirect(request.str("cancelUrl") ?: "https://www.b2c.cancel.se")
            val cardClass = c.q("cardClass")?.takeIf { it in LOYALTY } ?: return@on redirect(request.str("failUrl") ?: "https://www.b2c.fail.se")
            u.getAsJsonArray("loyaltyCards").add(obj("cardClassInternal" to cardClass, "number" to "709000" + randomDigits(10), "encrypted" to randomHex(24)))
            redirect(request.str("successUrl") ?: "https://www.b2c.success.se")
        }
        // Payment cards
        r.on("GET", "emobility/Cards/PaymentCards") { c -> json(b.customer(c).objs("paymentCards").map(::paymentCard)) }
        r.on("DELETE", "emobility/Cards/PaymentCards/{cardId}") { c ->
            val u = b.customer(c)
            val cards = u.getAsJsonArray("paymentCards")
            val card = cards.firstOrNull { it.asJsonObject.str("id") == c.param("cardId") } ?: throw errorBody(400, "IncorrectParameter")
            if (charges.values.any { it.card === card && status(it) != "COMPLETE" }) throw errorBody(400, "CardIsInUse")
            cards.remove(card)
            json("ok")
        }
        r.on("POST", "emobility/Cards/InitiatePaymentCardRegistration") { c ->
            val ref = UUID.randomUUID().toString()
            cardRegistrations[ref] = b.customer(c) to null
            val url = "${b.emspUrl}stub/payment/card/$ref"
            json(obj("reference" to ref, "payUrl" to url, "webhookUrl" to url))
        }
        r.on("GET", "emobility/Cards/ValidatePaymentCardRegistration/{ref}") { c ->
            val (_, card) = cardRegistrations[c.param("ref")]?.takeIf { it.first === b.customer(c) } ?: throw notFound()
            json(paymentCard(card ?: throw errorBody(400, "IncorrectParameter")))
        }
        r.on("GET", "stub/payment/card/{ref}") { c ->
            cardRegistrations[c.param("ref")] ?: throw notFound()
            html("<h2>Lägg till kort (stand-in)</h2><form action='${c.param("ref")}/pay'>Kortnummer <input name='number' value='4111111111111111'>" +
                " Giltigt till <input name='expires' value='12/30'> <button>Betala 0 kr</button></form><p><a href='${c.param("ref")}/payment-exit'>Avbryt</a></p>")
        }
        r.on("GET", "stub/payment/card/{ref}/{action}") { c ->
            val ref = c.param("ref")
            val (u, done) = cardRegistrations[ref] ?: throw notFound()
            when (c.param("action")) {
                "pay" -> {
                    val number = c.q("number")?.filter { it.isDigit() }?.takeIf { it.length in 12..19 }
                        ?: return@on redirect("${b.emspUrl}stub/payment/card/$ref/payment-cancelled")
                    val card = done ?: obj("id" to UUID.randomUUID().toString(), "number" to number, "expirationDate" to (c.q("expires") ?: "12/30"),
                        "cardType" to if (number.startsWith("5")) "MasterCard" else "Visa", "created" to iso(Instant.now())).also { u.getAsJsonArray("paymentCards").add(it) }
                    cardRegistrations[ref] = u to card
                    redirect("${b.emspUrl}stub/payment/card/$ref/payment-completed")
                }
                else -> html("<p>${c.param("action")}</p>")
            }
        }
        r.on("POST", "emobility/Cards/LogCardRegistrationResult") { c ->
            b.customer(c)
            st.cardRegistrationLog += c.rawBody
            json(JsonObject())
        }
        r.on("POST", "emobility/RegisterDevice") { c ->
            val u = b.customer(c)
            val token = c.body.str("registrationToken") ?: throw errorBody(400, "IncorrectParameter")
            st.devices.removeIf { it.str("token") == token }
            st.devices += obj("ssn" to u.str("ssn"), "token" to token, "platform" to c.body.str("platform"), "host" to "emsp")
            json(JsonObject())
        }
        // Stations
        r.on("POST", "integrations/api/v1/preemlocation") { c ->
            val wanted = (c.body.getAsJsonArray("filters") ?: JsonArray()).map { f ->
                f.asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.map { it.value.asString.lowercase() }.toSet()
            }
            json(st.stations.filter { s -> val tags = s.getAsJsonArray("tags").map { it.asString }; wanted.all { w -> tags.any { it in w } } }.map(::location))
        }
        r.on("GET", "integrations/api/v1/preemlocation/filters") { _ ->
            json(st.tagGroups.map { g -> obj("name" to g.str("name"), "key" to g.str("key"), "values" to g.getAsJsonObject("tags").keySet().map { tag(it) }) })
        }
        r.on("GET", "integrations/api/v1/preemlocation/{stationId}") { c ->
            json(location(st.stations.firstOrNull { it.str("id") == c.param("stationId") } ?: throw notFound()))
        }
        // Charging
        r.on("POST", "emobility/ChargingSessions/Session") { c -> json(chargeJson(startCharge(b.customer(c), c.body, false))) }
        r.on("GET", "emobility/ChargingSessions/Session/{sessionId}") { c -> json(chargeJson(charge(c))) }
        r.on("POST", "emobility/ChargingSessions/Session/{sessionId}/stop") { c ->
            val s = charge(c)
            if (s.stopAt == null) s.stopAt = Instant.now()
            json(chargeJson(s))
        }
        r.on("GET", "emobility/ChargingSessions/current") { c ->
            val mine = charges.values.filter { it.user === b.customer(c) }
            json(obj("active" to mine.filter { it.stopAt == null }.map { it.id },
                "pending" to mine.filter { it.stopAt != null && status(it) != "COMPLETE" }.map { it.id },
                "unpaid" to mine.filter { status(it) == "COMPLETE" && it.paymentStatus == "Failed" }.map { it.id }))
        }
        r.on("GET", "emobility/Transactions/BrinorexLocation/Details/{sessionId}") { c -> json(summary(charge(c))) }
        r.on("GET", "emobility/Transactions/BrinorexLocation/Details") { c ->
            val u = b.customer(c)
            json(charges.values.filter { it.user === u && status(it) == "COMPLETE" }.reversed().page(c.qInt("page", 1), c.qInt("itemsPerPage", 20)).map(::summary))
        }
        r.on("POST", "emobility/Transactions/Debug_CreateUnpaidTransaction") { c -> startCharge(b.customer(c), c.body, true); json(JsonObject()) }
        r.on("POST", "emobility/Transactions/RetryTransactionPayment") { c ->
            val u = b.customer(c)
            val s = charges[c.body.str("sessionId")]?.takeIf { it.user === u } ?: throw errorBody(400, "IncorrectParameter")
            if (status(s) != "COMPLETE" || s.paymentStatus != "Failed") throw errorBody(400, "IncorrectParameter")
            val card = c.body.str("chosenPaymentCardId")?.ifEmpty { null }?.let { id -> u.objs("paymentCards").firstOrNull { it.str("id") == id } ?: throw errorBody(400, "IncorrectParameter") }
            json(obj("checkOutUrl" to "${b.emspUrl}stub/payment/session/${s.id}" + (card?.let { "?card=${it.str("id")}" } ?: ""), "status" to "Created"))
        }
        r.on("GET", "stub/payment/session/{id}") { c ->
            val s = charges[c.param("id")] ?: throw notFound()
            html("<h2>Betala laddning (stand-in)</h2><p>${"%.2f".format(amountCents(s) / 100.0)} kr</p>" +
                "<p><a href='${s.id}/pay?card=${c.q("card") ?: ""}'>Betala</a></p><p><a href='${s.id}/payment-exit'>Avbryt</a></p>")
        }
        r.on("GET", "stub/payment/session/{id}/{action}") { c ->
            val s = charges[c.param("id")] ?: throw notFound()
            if (c.param("action") != "pay") return@on html("<p>${c.param("action")}</p>")
            if (s.paymentStatus == "Failed") { s.paymentStatus = "Paid"; s.paymentDate = Instant.now(); s.forceUnpaid = false }
            redirect("${b.emspUrl}stub/payment/session/${s.id}/payment-completed")
        }
        r.on("GET", "emobility/Receipt/Create/{sessionId}") { c ->
            val s = charge(c)
            if (status(s) != "COMPLETE") throw errorBody(400, "IncorrectParameter")
            Reply(200, Receipt.pdf(summary(s)), "application/pdf")
        }
    }

    // --- sign-in and registration

    private fun bankIdRef(s: AuthSession): JsonObject {
        val o = s.order
        val status = when {
            o.cancelled -> "CANCELLED"
            o.expired -> "EXPIRED"
            o.signedSsn == null -> if (o.collected) "WAITING_FOR_USER" else "CREATED"
            else -> "SUCCESS"
        }
        o.collected = true
        val known = o.signedSsn?.let { st.userBySsn(it) }
        val customer = known?.takeIf { it.bool("customer") }
        if (customer != null && s.tokenResponse == null) s.tokenResponse = tokenResponse(customer)
        return obj("id" to o.ref, "idpData" to obj("autoStartToken" to o.autoStartToken, "qrData" to o.qrData()), "status" to status,
            "subject" to o.signedSsn?.let { subject(it, known, o.signerName) }, "tokenResponse" to s.tokenResponse)
    }

    private fun subject(ssn: String, u: JsonObject?, signerName: String?): JsonObject {
        val first = u?.str("firstName") ?: signerName?.substringBefore(" ") ?: "Ny"
        val last = u?.str("lastName") ?: signerName?.substringAfter(" ", "")?.ifEmpty { null } ?: "Kund"
        val customer = u?.bool("customer") == true
        val cards = u?.let(::loyaltyClasses) ?: emptySet()
        return obj("id" to (u?.str("entraID") ?: ""), "firstName" to first, "lastName" to last, "ssn" to ssn, "name" to "$first $last",
            "email" to (u?.str("email") ?: ""), "customerExistsInInsider" to customer, "hasABK" to ("BRINOREX_ABK" in cards),
            "hasPMC" to ("BRINOREX_MASTERCARD" in cards), "hasPPK" to ("BRINOREX_PRIVAT" in cards), "hasEurobonus" to (u?.bool("hasEurobonus") ?: false),
            "isEvCustomer" to (u?.bool("isEvCustomer") ?: false), "isMemberFromInsider" to u?.bool("isMember")?.takeIf { customer },
            "partnerOptInFromInsider" to u?.getAsJsonObject("contact")?.get("partner")?.asBoolean?.takeIf { customer && u.bool("isMember") })
    }

    private fun tokenResponse(u: JsonObject): JsonObject {
        val refresh = randomHex(32)
        b.tokens.refresh[refresh] = u.str("ssn")!!
        val idToken = b.tokens.jwt(obj("sub" to u.str("entraID"), "given_name" to u.str("firstName"), "family_name" to u.str("lastName"), "email" to u.str("email")))
        return obj("access_token" to b.tokens.issue(Principal.Kind.CUSTOMER, u), "id_token" to idToken, "refresh_token" to refresh)
    }

    private fun refresh(c: Call): Reply {
        val ssn = b.tokens.refresh.remove(c.body.str("refreshToken") ?: "") ?: throw HttpError(401)
        return json(tokenResponse(st.userBySsn(ssn) ?: throw HttpError(401)))
    }

    /** The signed session that a new customer's registration call names, or 401. */
    private fun registration(c: Call): AuthSession {
        val s = sessions[c.q("session-id")] ?: throw HttpError(401)
        val ssn = s.order.signedSsn ?: throw HttpError(401)
        if (st.userBySsn(ssn)?.bool("customer") == true) throw problem(409, "Already a customer", "Kunden finns redan.")
        return s
    }

    private fun checkEmail(email: String?, self: JsonObject?): String {
        if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email))
            throw problem(400, "Invalid e-mail", null, mapOf("EmailAddress" to listOf("Ogiltig e-postadress")))
        if (st.users.any { it !== self && it.bool("customer") && it.str("email").equals(email, true) })
            throw problem(400, "E-mail in use", "E-postadressen används redan av en annan kund.")
        return email
    }

    private fun requestRegistrationMail(c: Call): Reply {
        val s = registration(c)
        s.pendingEmail = checkEmail(c.body.str("emailAddress"), st.userBySsn(s.order.signedSsn))
        s.code = randomDigits(6)
        s.verifiedEmail = null
        b.send(s.pendingEmail!!, s.code!!, "registration e-mail")
        return json(obj("sent" to true))
    }

    private fun confirmRegistrationMail(c: Call): Reply {
        val s = registration(c)
        if (s.pendingEmail == null || !s.pendingEmail.equals(c.body.str("emailAddress"), true))
            throw problem(400, "No code sent", "Ingen kod har skickats till den adressen.")
        if (c.body.str("code")?.trim() != s.code) throw problem(400, "Wrong code", null, mapOf("Code" to listOf("Felaktig kod")))
        s.verifiedEmail = s.pendingEmail
        return json(JsonObject())
    }

    private fun createCustomer(c: Call): Reply {
        val s = registration(c)
        val email = s.verifiedEmail ?: throw problem(400, "E-mail not verified", "Verifiera e-postadressen först.")
        val ssn = s.order.signedSsn!!
        val u = st.userBySsn(ssn) ?: obj("ssn" to ssn, "personId" to st.newId(), "firstName" to (s.order.signerName?.substringBefore(" ") ?: "Ny"),
            "lastName" to (s.order.signerName?.substringAfter(" ", "")?.ifEmpty { null } ?: "Kund"), "phone" to "").also { st.users += it }
        if (!u.has("entraID")) u.addProperty("entraID", UUID.randomUUID().toString())
        u.addProperty("email", email)
        u.addProperty("customer", true)
        u.addProperty("isMember", c.body.bool("acceptMemberTermsAndConditions"))
        u.add("contact", obj("email" to false, "sms" to false, "partner" to c.body.bool("partnerOptIn")))
        u.addProperty("createdAtUtc", iso(Instant.now()))
        st.prepareUser(u)
        return json(obj("id" to u.str("entraID")))
    }

    private fun impersonate(c: Call): Reply {
        val caller = b.customer(c)
        if (caller.getAsJsonArray("roles").none { it.asString == "Can.Impersonate" }) throw HttpError(403, obj("errorType" to "Forbidden"))
        val target = st.users.firstOrNull { it.bool("customer") && (it.str("ssn") == c.body.str("ssn") || it.str("email").equals(c.body.str("email"), true)) }
            ?: throw notFound()
        return json(obj("access_token" to b.tokens.issue(Principal.Kind.CUSTOMER, target)))
    }

    private fun upsertInsider(c: Call): Reply {
        b.customer(c)
        for (e in c.body.objs("users")) {
            val ids = e.getAsJsonObject("identifiers") ?: continue
            val u = st.userBySsn(ids.getAsJsonObject("custom")?.str("ssn")) ?: continue
            ids.str("mail")?.takeIf { it.isNotEmpty() }?.let { u.addProperty("email", it) }
            val attrs = e.getAsJsonObject("attributes") ?: continue
            attrs.str("phone_number")?.takeIf { it.isNotEmpty() }?.let { u.addProperty("phone", it) }
            val custom = attrs.getAsJsonObject("custom") ?: continue
            u.addProperty("hasEurobonus", custom.bool("member_eurobonus"))
            u.addProperty("isEvCustomer", custom.bool("is_ev_customer"))
            val cards = u.getAsJsonArray("loyaltyCards")
            for ((flag, cls) in listOf("has_abk" to "BRINOREX_ABK", "has_ppk" to "BRINOREX_PRIVAT", "has_pmc" to "BRINOREX_MASTERCARD")) {
                val has = cls in loyaltyClasses(u)
                if (custom.bool(flag) && !has) cards.add(obj("cardClassInternal" to cls, "number" to "709000" + randomDigits(10), "encrypted" to randomHex(24)))
                if (!custom.bool(flag) && has) cards.removeAll { it.asJsonObject.str("cardClassInternal") == cls }
            }
        }
        return json(JsonObject())
    }

    /** E-mail or phone change of a signed-in customer: a code goes to the new address. */
    private fun requestContactCode(c: Call, kind: String): Reply {
        val u = b.customer(c)
        val to = if (kind == "email") checkEmail(c.body.str("emailAddress"), u) else {
            val number = c.body.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString?.replace(" ", "")
            if (number == null || !Regex("\\+?\\d{8,15}").matches(number)) throw problem(400, "Invalid phone number", null, mapOf("PhoneNumber" to listOf("Ogiltigt telefonnummer")))
            number
        }
        val code = randomDigits(6)
        pendingContact[u.str("ssn") + kind] = to to code
        b.send(to, code, if (kind == "email") "e-mail change" else "phone change")
        return json(obj("sent" to true))
    }

    private fun confirmContactCode(c: Call, kind: String): Reply {
        val u = b.customer(c)
        val (to, code) = pendingContact[u.str("ssn") + kind] ?: throw problem(400, "No code sent", "Ingen kod har skickats.")
        if (kind == "email" && !to.equals(c.body.str("emailAddress"), true)) throw problem(400, "No code sent", "Ingen kod har skickats till den adressen.")
        if (c.body.str("code")?.trim() != code) throw problem(400, "Wrong code", null, mapOf("Code" to listOf("Felaktig kod")))
        pendingContact.remove(u.str("ssn") + kind)
        u.addProperty(kind, to)
        return json(JsonObject())
    }

    private fun user(u: JsonObject, include: String?): JsonObject {
        val wanted = include?.split(",")?.map { it.trim() } ?: emptyList()
        val cards = loyaltyClasses(u)
        return obj("entraID" to u.str("entraID"), "firstName" to u.str("firstName"), "lastName" to u.str("lastName"), "isMember" to u.bool("isMember"),
            "emailAddress" to u.str("email"), "phoneNumber" to (u.str("phone") ?: ""), "trackId" to "trk-" + u.str("entraID")!!.takeLast(12),
            "ssn" to u.str("ssn"), "createdAtUtc" to u.str("createdAtUtc"),
            "hasCoupons" to (st.coupons[u.str("ssn")]?.isNotEmpty() ?: false).takeIf { "hasCoupons" in wanted },
            "hasPmcCard" to ("BRINOREX_MASTERCARD" in cards).takeIf { "hasPmcCard" in wanted },
            "hasPpkCard" to ("BRINOREX_PRIVAT" in cards).takeIf { "hasPpkCard" in wanted })
    }

    // --- cards

    private fun loyaltyClasses(u: JsonObject) = u.objs("loyaltyCards").map { it.str("cardClassInternal") }.toSet()

    private fun loyaltyCard(card: JsonObject): JsonObject {
        val cls = card.str("cardClassInternal")!!
        val (classNo, label) = LOYALTY[cls] ?: (0 to cls)
        val number = card.str("number")!!
        return obj("cardClass" to classNo, "cardStatus" to 1, "encryptedCardNumber" to card.str("encrypted"),
            "expiryDate" to st.started.plus(Duration.ofDays(3 * 365)).toEpochMilli(), "linkStatus" to "Linked",
            "maskedCardNumber" to number.take(6) + "*".repeat(number.length - 10) + number.takeLast(4), "cardTypeLabel" to label,
            "cardType" to if (cls == "BRINOREX_MASTERCARD") "Mastercard" else "Loyalty", "cardClassDescription" to label, "cardClassInternal" to cls)
    }

    private fun paymentCard(card: JsonObject): JsonObject {
        val number = card.str("number")!!
        val exp = card.str("expirationDate")!!
        val expired = runCatching { YearMonth.of(2000 + exp.substringAfter("/").toInt(), exp.substringBefore("/").toInt()).isBefore(YearMonth.now()) }.getOrDefault(false)
        return obj("id" to card.str("id"), "alias" to number.take(6) + "*".repeat(number.length - 10) + number.takeLast(4), "cardType" to card.str("cardType"),
            "expirationDate" to exp, "created" to card.str("created"), "updated" to card.str("created"), "expired" to expired)
    }

    // --- stations

    private fun tag(id: String): JsonObject =
        obj("title" to (st.tagGroups.firstNotNullOfOrNull { it.getAsJsonObject("tags").get(id)?.asString } ?: id), "id" to id)

    private fun price(g: JsonObject) = "%.2f kr/kWh".format(g.dbl("pricePerKWh")).replace('.', ',')

    private fun connectorStatus(c: JsonObject) = c.str("status")
        ?: if (charges.values.any { it.connector === c && it.stopAt == null }) "CHARGING" else "AVAILABLE"

    fun location(s: JsonObject): JsonObject {
        val groups = s.objs("connectorGroup")
        val tags = s.getAsJsonArray("tags").map { it.asString }
        val fuelKeys = st.tagGroups.first { it.str("key") == "fuels" }.getAsJsonObject("tags").keySet()
        return obj("id" to s.str("id"), "displayAddress" to s.str("displayAddress"), "displayName" to s.str("displayName"),
            "latitude" to s.dbl("latitude"), "longitude" to s.dbl("longitude"), "stationType" to s.str("stationType"),
            "connectorGroup" to groups.map { g ->
                obj("standard" to g.str("standard"), "effect" to g.str("effect"), "price" to price(g), "connectors" to g.objs("connectors").map { c ->
                    obj("id" to c.str("id"), "name" to c.str("name"), "price" to price(g), "status" to connectorStatus(c), "evseId" to c.str("evseId"))
                })
            },
            "brinorexStation" to obj("phoneNumber" to s.str("phoneNumber"), "fuels" to tags.filter { it in fuelKeys }.map(::tag),
                "services" to tags.filter { it !in fuelKeys }.map(::tag)),
            "isManned" to s.bool("isManned"), "evCharging" to groups.isNotEmpty())
    }

    // --- charging

    private fun startCharge(u: JsonObject, body: JsonObject, unpaid: Boolean): ChargeSession {
        val (station, group, connector) = st.connector(body.str("chargingConnectorId")) ?: throw errorBody(400, "IncorrectParameter")
        val card = u.objs("paymentCards").firstOrNull { it.str("id") == body.str("chosenPaymentCardId") } ?: throw errorBody(400, "IncorrectParameter")
        val now = Instant.now()
        if (unpaid) return ChargeSession(UUID.randomUUID().toString(), u, station, group, connector, card, now.minusSeconds(1800))
            .apply { stopAt = now.minusSeconds(600); forceUnpaid = true }.also { charges[it.id] = it; status(it) }
        if (connectorStatus(connector) != "AVAILABLE") throw errorBody(400, "ConnectorNotAvailable")
        if (charges.values.any { it.user === u && it.stopAt == null }) throw errorBody(400, "SessionAlreadyActive")
        return ChargeSession(UUID.randomUUID().toString(), u, station, group, connector, card, now).also { charges[it.id] = it }
    }

    private fun charge(c: Call): ChargeSession {
        val u = b.customer(c)
        return charges[c.param("sessionId")]?.takeIf { it.user === u } ?: throw notFound()
    }

    /** The session's status from the clock: starts after 3 s, completes 2 s after the stop; payment is taken on completion. */
    private fun status(s: ChargeSession): String {
        val now = Instant.now()
        val stop = s.stopAt
        return when {
            stop == null -> if (now.isBefore(s.start.plusSeconds(3))) "WAITING_TO_START" else "STARTED"
            now.isBefore(stop.plusSeconds(2)) -> "WAITING_TO_STOP"
            else -> {
                if (s.paymentStatus == "Pending") {
                    s.paymentStatus = when {
                        amountCents(s) == 0L -> "ZeroCharge"
                        s.forceUnpaid || s.card.bool("declines") -> "Failed"
                        else -> "Paid"
                    }
                    if (s.paymentStatus == "Paid") s.paymentDate = stop.plusSeconds(2)
                }
                "COMPLETE"
            }
        }
    }

    private fun chargingSeconds(s: ChargeSession): Double {
        val from = s.start.plusSeconds(3)
        val to = s.stopAt?.let { minOf(it, Instant.now()) } ?: Instant.now()
        return maxOf(0L, Duration.between(from, to).toMillis()) / 1000.0
    }

    /** Energy grows with the connector group's power for as long as the session charges. */
    private fun energy(s: ChargeSession): Double {
        val kw = s.group.str("effect")!!.filter { it.isDigit() || it == '.' }.toDouble()
        return Math.round(kw * chargingSeconds(s) / 3600.0 * 1000) / 1000.0
    }

    private fun amountCents(s: ChargeSession) = (energy(s) * s.group.dbl("pricePerKWh") * 100).roundToLong()

    private fun chargeJson(s: ChargeSession): JsonObject = obj("id" to s.id, "connectorId" to s.connector.str("id"),
        "location" to obj("id" to s.station.str("id"), "evseId" to s.connector.str("evseId"), "merchantId" to "BRX"), "status" to status(s),
        "details" to obj("startTime" to iso(s.start), "durationInSeconds" to chargingSeconds(s), "energyKWh" to energy(s),
            "amountInCentsIncludingVat" to amountCents(s), "vatPercentage" to 25),
        "chosenPaymentCardId" to s.card.str("id"), "chosenPaymentCard" to paymentCard(s.card), "stationId" to s.station.str("id"),
        "brinorexLocationId" to s.station.str("id"), "swedbankCorrelationId" to s.card.str("id"))

    private fun summary(s: ChargeSession): JsonObject {
        val status = status(s)
        val incl = amountCents(s)
        val excl = (incl / 1.25).roundToLong()
        val (_, group, connector) = st.connector(s.connector.str("id"))!!
        return obj("sessionId" to s.id, "sessionTimestamp" to iso(s.start), "amountInCentsIncludingVat" to incl, "amountInCentsExcludingVat" to excl,
            "vatAmountInCents" to incl - excl, "startTime" to iso(s.start), "endTime" to iso(s.stopAt?.takeIf { status == "COMPLETE" }),
            "energyKWh" to energy(s), "vatPercentage" to 25.0,
            "paymentInfo" to obj("paymentStatus" to s.paymentStatus, "paymentDate" to iso(s.paymentDate), "card" to paymentCard(s.card), "swedbankCorrelationId" to s.card.str("id")),
            "brinorexLocation" to location(s.station),
            "connectorUsed" to obj("id" to connector.str("id"), "name" to connector.str("name"), "price" to price(group), "status" to connectorStatus(connector), "evseId" to connector.str("evseId")))
    }

    companion object {
        /** cardClassInternal → (cardClass number, label). */
        val LOYALTY = linkedMapOf("BRINOREX_ABK" to (1 to "Brinorex ABK"), "BRINOREX_PRIVAT" to (2 to "Brinorex Privatkort"), "BRINOREX_MASTERCARD" to (3 to "Brinorex Mastercard"))
        val STOCKHOLM: ZoneId = ZoneId.of("Europe/Stockholm")
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
    }
}
