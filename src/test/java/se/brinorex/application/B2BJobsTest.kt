package se.brinorex.application

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import java.time.Duration
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onLast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import se.brinorex.StubBackendRule
import se.brinorex.privat.R
import se.brinorex.screenTexts
import se.brinorex.startActivity
import se.brinorex.string
import stubs.backend.Principal
import stubs.backend.StubBackend

private const val ANNA = "199001011234" // signatory of Bygg & Transport AB, its only company
private const val MARIA = "197003033456" // Bygg & Transport AB (driver) and Grön Logistik AB (owner)

/**
 * Waits for [condition], running what other threads posted to the paused main looper (network
 * replies) and letting its clock move on (the app's delays, such as BankID's 1 s collect poll).
 */
fun ComposeTestRule.idleUntil(condition: () -> Boolean) =
    waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }

/** Plays the BankID app for the order the app has just opened it for: signs it as [ssn] and returns. */
fun ComposeTestRule.playBankId(activity: Activity, backend: StubBackend, ssn: String) {
    var bankIdApp: ShadowActivity.IntentForResult? = null
    // The permission request of the start comes first; the BankID app is opened by its https link.
    idleUntil {
        shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.data?.host == "app.bankid.com" }?.let { bankIdApp = it }
        bankIdApp != null
    }
    backend.bankId.sign("latest", ssn)
    shadowOf(activity).receiveResult(bankIdApp!!.intent, Activity.RESULT_OK, null)
}

/** The company (PCP) sign-in of MainActivityB2B: "Logga in", BankID on this device, signed as [ssn]. */
fun ComposeTestRule.signInB2B(activity: Activity, backend: StubBackend, ssn: String) {
    onNodeWithText(string(R.string.sign_in)).performClick()
    onNodeWithText(string(R.string.on_this_unit)).performClick()
    playBankId(activity, backend, ssn)
}

/**
 * A tap through the node's click action. Pointer taps reach the login page, but not the pages
 * that the navigation shows later in this small Robolectric window.
 */
private fun SemanticsNodeInteraction.press() = performSemanticsAction(SemanticsActions.OnClick)

/** Jobs 45-63: the B2B app from MainActivityB2B's start against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class B2BJobsTest {
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val prefs get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("brinorex", 0)

    /** Starts the activity on the login page and closes the "what's new" dialog of a first start. */
    private fun start(): MainActivityB2B {
        val activity = compose.startActivity(MainActivityB2B::class.java, string(R.string.sign_in)).get()
        compose.onNodeWithText(string(R.string.skip)).press()
        return activity
    }

    /** Signs in as [ssn] and waits for the B2B home. */
    private fun home(ssn: String = ANNA): MainActivityB2B = start().also {
        compose.signInB2B(it, backend.server, ssn)
        shows(string(R.string.welcome_b2b))
    }

    private fun tap(text: String) {
        shows(text)
        compose.onAllNodesWithText(text)[0].apply { runCatching { performScrollTo() } }.press()
    }

    private fun tapId(id: Int) = tap(string(id))

    private fun shows(text: String, substring: Boolean = false) =
        compose.idleUntil { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    private fun more() = compose.onNodeWithTag("NAV_MORE").press().also { shows(string(R.string.membership)) }

    /** The top bar's icons without text, left to right, back excluded. */
    private fun tapTopBarIcon(index: Int) =
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasTestTag("top_bar")) and !hasTestTag("back"))[index].press()

    private fun field(label: Int) = compose.onNode(hasSetTextAction() and hasText(string(label), substring = true))

    private fun companyTokens(ssn: String) =
        backend.server.tokens.access.values.filter { it.kind == Principal.Kind.COMPANY && it.user.get("ssn").asString == ssn }

    @Test
    fun job45_landingPageFollowsTheSignInAndTheCompanies() {
        val activity = start()
        // No token: the login page.
        assertTrue(compose.screenTexts().contains(string(R.string.sign_in)))
        compose.signInB2B(activity, backend.server, MARIA)
        // Two companies and none chosen: the company choice, then home once one is chosen and its benefits loaded.
        shows(string(R.string.select_company))
        tap("Grön Logistik AB")
        shows(string(R.string.welcome_b2b))
    }

    @Test
    fun job46_signInWithBankIdOnThisDevice() {
        home(ANNA)
        // The signed login order gave a temp token; the single company was logged into on its own.
        // Each collector of the company list follows the auth row on its own, so a late one can
        // load the list, and log in, a second time.
        val order = backend.server.bankId.orders.values.single()
        assertEquals("pcp-login" to ANNA, order.purpose to order.signedSsn)
        assertEquals(setOf(501L), companyTokens(ANNA).map { it.orgId }.toSet())
    }

    @Test
    fun job47_qrSignInRefreshesTheCodeAndAbortClearsIt() {
        val activity = start()
        tapId(R.string.sign_in)
        tapId(R.string.on_other_unit)
        shows(string(R.string.identification_with_bankid))
        // The codes the sheet is given, as the activity's view model hands them on.
        val codes = mutableListOf<String?>()
        val model = ViewModelProvider(activity)[B2BActivityViewModel::class.java]
        val watch = CoroutineScope(Dispatchers.Main).launch { model.qr.collect { codes += it } }
        compose.idleUntil { codes.filterNotNull().distinct().size >= 2 }
        // "Open BankID on this device" aborts the QR sign-in and starts the one of job 46.
        tapId(R.string.open_bankid_this_unit)
        compose.idleUntil { codes.last() == null }
        compose.idleUntil { compose.onAllNodesWithText(string(R.string.identification_with_bankid)).fetchSemanticsNodes().isEmpty() }
        watch.cancel()
        compose.playBankId(activity, backend.server, ANNA)
        shows(string(R.string.welcome_b2b))
    }

    @Test
    fun job48_selectCompanyAndRememberIt() {
        val activity = start()
        compose.signInB2B(activity, backend.server, MARIA)
        shows(string(R.string.remember_company))
        compose.onNode(isToggleable()).press()
        tap("Bygg & Transport AB")
        shows(string(R.string.welcome_b2b))
        assertEquals(501L, prefs.getLong("preselected_organization", 0))
        assertEquals(setOf(501L), companyTokens(MARIA).map { it.orgId }.toSet())
    }

    @Test
    fun aFailedCompanyLoginShowsTheErrorAndStaysOnTheChoice() {
        val activity = start()
        compose.signInB2B(activity, backend.server, MARIA)
        shows("Grön Logistik AB")
        // Maria has left Grön Logistik AB since the list was loaded: its login is refused.
        backend.server.state.org(502)!!.getAsJsonArray("employees").remove(0)
        tap("Grön Logistik AB")
        shows(string(R.string.something_went_wrong))
        assertTrue(companyTokens(MARIA).isEmpty())
        assertTrue(compose.screenTexts().contains(string(R.string.select_company)))
    }

    @Test
    fun job49_changeCompanyFromSettings() {
        val activity = start()
        compose.signInB2B(activity, backend.server, MARIA)
        tap("Bygg & Transport AB")
        shows(string(R.string.welcome_b2b))
        more()
        tapTopBarIcon(0)
        tapId(R.string.change_company)
        tap("Grön Logistik AB")
        // Its radio button is checked once the new login is stored; leaving the page before that
        // cancels the selection.
        compose.idleUntil { compose.onAllNodes(hasText("Grön Logistik AB") and hasAnyDescendant(isSelected())).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(companyTokens(MARIA).any { it.orgId == 502L })
        // Back to settings, then to More, each once the page before has left (no transition on screen).
        repeat(2) {
            compose.idleUntil { compose.onAllNodes(hasTestTag("back")).fetchSemanticsNodes().size == 1 }
            compose.onNodeWithTag("back").press()
        }
        shows("Grön Logistik AB")
        // A change from settings is not kept for the next login.
        assertEquals(-1L, prefs.getLong("preselected_organization", 0))
    }

    @Test
    fun job50_homeShowsTilesAndTheBenefitsRow() {
        home()
        listOf(R.string.find_stations, R.string.rent_trailer, R.string.card, R.string.my_coupons, R.string.benefits)
            .forEach { shows(string(it)) }
        shows("Fri biltvätt varje månad")
        tapId(R.string.card)
        shows("Volvo FH ABC123")
    }

    @Test
    fun job51_companyBenefitsFromTheBenefitsTab() {
        home()
        compose.onNodeWithTag("NAV_BENEFIT").press()
        shows(string(R.string.my_benefits))
        shows("Fri biltvätt varje månad")
        shows("AdBlue till medlemspris")
    }

    private fun orderForm() = home().also {
        compose.onNodeWithTag("NAV_BENEFIT").press()
        tap("AdBlue till medlemspris")
        tapId(R.string.proceed_order_details)
        shows(string(R.string.my_information))
    }

    @Test
    fun job52_orderABenefitProduct() {
        val activity = orderForm()
        field(R.string.delivery_address).performTextInput("Hamngatan 1")
        field(R.string.city).performTextInput("Göteborg")
        field(R.string.postal_code).performTextInput("41101")
        tapId(R.string.send)
        shows(string(R.string.order_confirmation_title))
        val order = backend.server.state.ecommerceOrders.single()
        assertEquals(104L, order.get("offerId").asLong)
        assertEquals(ANNA, order.get("personSsn").asString)
        // Going to the background: the app's state, with the benefit and its link, is saved and
        // parcelled, as the system does.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        Parcel.obtain().apply { writeBundle(state) }.recycle()
    }

    @Test
    fun orderFormChecksEmptyFieldsMailAndPhone() {
        orderForm()
        // The prefilled form lacks the delivery address, city and postal code.
        tapId(R.string.send)
        shows(string(R.string.validation_error_title))
        shows(string(R.string.delivery_adress_error))
        tapId(R.string.ok)
        field(R.string.delivery_address).performTextInput("Hamngatan 1")
        field(R.string.city).performTextInput("Göteborg")
        field(R.string.postal_code).performTextInput("41101")
        field(R.string.user_mail).performTextReplacement("anna@")
        field(R.string.telephone).performTextReplacement("tel: nej")
        tapId(R.string.send)
        shows(string(R.string.user_mail_error))
        shows(string(R.string.phone_number_error))
        assertTrue(backend.server.state.ecommerceOrders.isEmpty())
    }

    private fun cards() {
        home()
        tapId(R.string.card)
        shows("Volvo FH ABC123")
    }

    @Test
    fun job53_cardsAndSearch() {
        cards()
        shows("Servicebil DEF456")
        tapTopBarIcon(0)
        compose.onNode(hasSetTextAction()).performTextInput("abc123")
        compose.idleUntil { compose.onAllNodesWithText("Servicebil DEF456").fetchSemanticsNodes().isEmpty() }
        shows("Volvo FH ABC123")
        compose.onNode(hasSetTextAction()).performTextReplacement("zzz999")
        shows(string(R.string.empty_result_card_title))
    }

    @Test
    fun aSearchOfOneOrTwoCharactersIsIgnored() {
        cards()
        tapTopBarIcon(0)
        compose.onNode(hasSetTextAction()).performTextInput("zz")
        Thread.sleep(1000)
        compose.idleUntil { true }
        // "zz" matches no card, yet the list is not searched.
        assertTrue(compose.screenTexts().containsAll(listOf("Volvo FH ABC123", "Servicebil DEF456")))
    }

    @Test
    fun job54_cardDetailWithItsLastTransactions() {
        cards()
        tap("Volvo FH ABC123")
        shows(string(R.string.latest_transaction))
        shows("Göteborg Hisingen")
        shows("Jönköping E4")
        assertFalse(compose.screenTexts().contains("Stockholm Kungens Kurva"))
        tap("Göteborg Hisingen")
        shows("Diesel", substring = true)
    }

    @Test
    fun job55_revealACardPinWithBankId() {
        val activity = home()
        tapId(R.string.card)
        tap("Volvo FH ABC123")
        tap("PIN-kod")
        tapId(R.string.on_this_unit)
        compose.playBankId(activity, backend.server, ANNA)
        shows("4821")
    }

    @Test
    fun job56_cardSettingsChargingSwitchAndBlock() {
        cards()
        tap("Volvo FH ABC123")
        tapId(R.string.settings)
        // The switch shows once the card's charging status is loaded.
        compose.idleUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(isToggleable()).press()
        val card = backend.server.state.cards.first { it.get("id").asLong == 7001L }
        compose.idleUntil { card.get("evActive").asBoolean }
        tapId(R.string.block_card)
        tapId(R.string.block)
        shows(string(R.string.card_blocked))
        assertTrue(card.get("blocked").asBoolean)
    }

    @Test
    fun job57_purchaseHistoryWithSearchAndAPurchaseDetail() {
        home()
        more()
        tapId(R.string.purchase_history)
        shows("Stockholm Kungens Kurva")
        shows("Göteborg Hisingen")
        tapTopBarIcon(0)
        compose.onNode(hasSetTextAction()).performTextInput("kungens")
        compose.idleUntil { compose.onAllNodesWithText("Göteborg Hisingen").fetchSemanticsNodes().isEmpty() }
        shows("Stockholm Kungens Kurva")
        // Job 41: the purchase's detail, with its fuel rebate.
        tap("Stockholm Kungens Kurva")
        shows(string(R.string.transaction_details))
        shows("Bensin 95", substring = true)
        shows(string(R.string.total_discount))
    }

    @Test
    fun job58_invoicesAndAnInvoiceDetail() {
        home()
        more()
        tapId(R.string.invoices)
        shows(string(R.string.unpaid))
        tap(compose.screenTexts().first { it.startsWith("21") && it.contains("kr") })
        shows("2024120501")
    }

    @Test
    fun job59_membershipAndRewardLevels() {
        home()
        more()
        tapId(R.string.membership)
        shows("Guld")
        shows("Platina")
    }

    @Test
    fun job60_evChargingFaq() {
        home()
        more()
        tapId(R.string.ev_charging_title)
        shows(string(R.string.ev_charging_q1))
        shows(string(R.string.ev_charging_a1))
    }

    @Test
    fun job61_profile() {
        home()
        more()
        tapTopBarIcon(1)
        shows(string(R.string.user_details))
        shows("Anna Andersson")
        shows("anna.andersson@example.com")
        shows("Bygg & Transport AB")
    }

    @Test
    fun job62_moreMenu() {
        home()
        more()
        shows("Anna", substring = true)
        shows("Bygg & Transport AB")
        // The member company's benefits have their own tab; the menu offers the deals.
        listOf(R.string.my_coupons, R.string.deals, R.string.card, R.string.purchase_history, R.string.invoices,
            R.string.about, R.string.ev_charging_title, R.string.support).forEach { shows(string(it)) }
    }

    @Test
    fun job63_settingsAndLogOut() {
        val activity = home()
        more()
        tapTopBarIcon(0)
        shows(string(R.string.appearance))
        tapId(R.string.sign_out)
        shows(string(R.string.sign_out_title))
        compose.onAllNodesWithText(string(R.string.sign_out)).onLast().press()
        shows(string(R.string.onboarding_info_title))
        assertTrue(companyTokens(ANNA).isEmpty())
        // The next person, with two companies, gets the company choice, then their own name in More.
        compose.signInB2B(activity, backend.server, MARIA)
        shows(string(R.string.select_company))
        tap("Grön Logistik AB")
        shows(string(R.string.welcome_b2b))
        more()
        shows("Maria", substring = true)
        shows("Grön Logistik AB")
    }
}
