/*
 * Walks the B2C screens of MainActivityB2C end to end against the stub backend: deals, vouchers,
 * stamp cards, member cards, customer service, about, theme, updates, the app shell and in-app
 * navigation. Tests that need a signed-in user first seed the stub and the app database with
 * signedIn(), and only then call start(). The steps move through small helpers: shown, gone and
 * tagShown wait for a node, while click and clickTag first wait and then scroll and tap. Outgoing
 * intents are read one at a time from Robolectric's queue with nextIntent, and stub state is
 * mutated before launch to set up each case.
 */
package se.brinorex.pages

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavHostController
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderCallback
import org.json.JSONObject
import org.robolectric.shadows.ShadowToast
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import se.brinorex.StubBackendRule
import se.brinorex.application.MainActivityB2C
import se.brinorex.db.data.DbAuth
import se.brinorex.di.DbModule
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.privat.R
import se.brinorex.screenTexts
import se.brinorex.signInB2C
import se.brinorex.startActivity
import se.brinorex.string
import se.brinorex.waitForText
import stubs.backend.Principal
import stubs.backend.objs

/** B2C jobs 6-14, 32, 36-44 of MainActivityB2C, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class B2CPagesTest {
    /**
     * Supplies the stub server; each test changes its state before launch to steer what the app
     * receives.
     */
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * The Robolectric application context, used for resources, the database, system services and
     * shared preferences.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use reads backend.server.state afresh.
     */
    private val state get() = backend.server.state

    /** Stores a signed-in customer as the app does after BankID (a token the stub issued). */
    private fun signedIn(ssn: String = "199001011234") {
        // Issues a CUSTOMER token on the stub for the user with this personal number, so the app's
        // calls authenticate as that user.
        val token = backend.server.tokens.issue(Principal.Kind.CUSTOMER, state.userBySsn(ssn)!!)
        // Registers the refresh token on the stub so a refresh from the app resolves to the same
        // user.
        backend.server.tokens.refresh["refresh-$ssn"] = ssn
        val db = DbModule.provideAppDataBase(context)
        // The auth row is written before launch so the app starts signed in; the database is
        // closed afterwards so the app opens its own connection.
        runBlocking { DbModule.provideAuthDao(db).clearAndInsertAuth(DbAuth(0, token, "id", "refresh-$ssn", null, SubjectType.A1)) }
        db.close()
    }

    /** Starts the app past the splash and the "what's new" dialog of a first start. */
    private fun start(): ActivityController<MainActivityB2C> {
        // Waits for the welcome text as the first screen and keeps the controller for reading
        // intents and the activity later.
        val controller = compose.startActivity(MainActivityB2C::class.java, string(R.string.welcome))
        compose.onNodeWithText(string(R.string.skip)).performClick()
        gone(string(R.string.whats_new_title))
        return controller
    }

    /**
     * With substring set, text matches any node containing it instead of the whole text.
     */
    private fun shown(text: String, substring: Boolean = false) = compose.waitForText(text, substring)
    /**
     * All three waits give up after 20 seconds.
     */
    private fun gone(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun tagShown(tag: String) = compose.waitUntil(20_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * performScrollTo throws when the node has no scrollable ancestor, so it is wrapped in
     * runCatching and the click goes ahead either way.
     */
    private fun SemanticsNodeInteraction.tap() = apply { runCatching { performScrollTo() } }.performClick()
    /**
     * Waits for the text first, then taps the first match in case several nodes carry it.
     */
    private fun click(text: String, substring: Boolean = false) { shown(text, substring); compose.onAllNodesWithText(text, substring)[0].tap() }
    private fun clickTag(tag: String) { tagShown(tag); compose.onNodeWithTag(tag).tap() }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns, so successive calls see
     * successive launches, or null if none is queued.
     */
    private fun nextIntent(controller: ActivityController<*>): Intent? = shadowOf(controller.get()).nextStartedActivity

    @Test
    fun homeSignedInRefreshes() {
        signedIn()
        start()
        tagShown("member_badge")
        assertTrue(compose.screenTexts().containsAll(listOf(string(R.string.my_coupons), string(R.string.loyalty_cards))))
        assertTrue(!has(string(R.string.sign_in_up)))
        // The stub's first offer is retitled after Home has loaded, so the new title can appear
        // only through a reload.
        state.offers[0].addProperty("title", "30 öre rabatt på diesel")
        // A 1200-pixel swipe down from the top of the welcome area performs pull-to-refresh.
        compose.onNodeWithTag("generic_welcome").performTouchInput { swipeDown(startY = top, endY = top + 1200f, durationMillis = 400) }
        shown("30 öre rabatt på diesel")
    }

    @Test
    fun dealsListOpensADeal() {
        val controller = start()
        click(string(R.string.show_all))
        // The deals list loads asynchronously, so the wait holds until the deal tag exists before
        // the tap.
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag("offer_101")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("offer_101").performClick()
        shown("DIES EL20")
        shown("Visa appen i kassan.")
        click("Läs mer")
        // The "read more" link must leave the app as an intent carrying the deal's URL.
        assertEquals("https://www.example.com/diesel", nextIntent(controller)?.data.toString())
    }

    @Test
    fun dealsEmpty() {
        (state.offers as MutableList).clear()
        start()
        click(string(R.string.show_all))
        shown(string(R.string.no_offers_title))
    }

    @Test
    fun dealLoadFailsAndItsErrorIsClosed() {
        state.offers[0].addProperty("categoryId", 99) // the stub cannot answer: HTTP 500
        start()
        shown(string(R.string.deal_error_body))
        clickTag("banner_close")
        gone(string(R.string.deal_error_body))
        val db = DbModule.provideAppDataBase(context)
        // The failed load must leave the offer cache empty.
        assertTrue(runBlocking { DbModule.provideOfferDao(db).getAll() }.isEmpty())
        db.close()
    }

    @Test
    fun vouchersActivateAndShowCode() {
        signedIn()
        start()
        click(string(R.string.my_coupons))
        click("Gratis kaffe")
        click(string(R.string.activate))
        // Activation shows up on the stub as coupon 201 recorded for this customer.
        compose.waitUntil(20_000) { state.coupons["199001011234"]?.containsKey(201L) == true }
        val code = state.coupons["199001011234"]!![201L]!!.get("code").asString
        // The list shows the voucher state in upper case, so seeing the active state there means
        // the list has reloaded.
        shown(string(R.string.voucher_state_active).uppercase()) // the list has reloaded
        click("Gratis kaffe")
        // The code is shown in groups of four separated by spaces; for example, ABCD1234 appears
        // as ABCD 1234.
        shown(code.chunked(4).joinToString(" "))
    }

    @Test
    fun voucherConfirmationDeclined() {
        signedIn()
        start()
        click(string(R.string.my_coupons))
        click("Halva priset på tvätt")
        click(string(R.string.cancel))
        gone(string(R.string.activate_voucher_title))
        // Cancelling must leave the stub with no coupon for this customer.
        assertTrue(state.coupons["199001011234"].isNullOrEmpty())
    }

    @Test
    fun stampCardsListOpensACard() {
        signedIn()
        start()
        click(string(R.string.loyalty_cards))
        click("Kaffekortet")
        // The card's stamp progress and description come from the stub.
        shown("4/6")
        shown("En stämpel per köpt kaffe.")
    }

    @Test
    fun stampCardRewardIsRedeemed() {
        signedIn()
        start()
        click(string(R.string.loyalty_cards))
        click("Tankningsnivå")
        click("Halva priset på tvätt")
        shown(string(R.string.activate_voucher_title))
        // The confirmation for a stamp-card reward must show no text containing a percent sign.
        assertTrue(compose.screenTexts().none { "%" in it })
        click(string(R.string.activate))
        // The redeemed reward is recorded on the stub as coupon 202, and its code is then shown
        // grouped by four.
        compose.waitUntil(20_000) { state.coupons["199001011234"]?.containsKey(202L) == true }
        shown(state.coupons["199001011234"]!![202L]!!.get("code").asString.chunked(4).joinToString(" "))
    }

    @Test
    fun memberHubShowsCardsAndMemberQr() {
        signedIn()
        start()
        click(string(R.string.more))
        clickTag("MY_BRINOREX")
        // The card is matched by a substring of its number.
        shown("7801", substring = true)
        shown(string(R.string.your_brinorex_mastercard))
        click(string(R.string.digital_id))
        shown(string(R.string.member_qr_info))
    }

    @Test
    fun loyaltyCardIsUnlinked() {
        signedIn()
        start()
        click(string(R.string.more))
        clickTag("MY_BRINOREX")
        click("7801", substring = true)
        click(string(R.string.disconnect_card))
        click(string(R.string.disconnect))
        // Unlinking removes one of the stub's cards, leaving one.
        compose.waitUntil(20_000) { state.userBySsn("199001011234")!!.objs("loyaltyCards").size == 1 }
        gone("7801")
    }

    @Test
    fun cardWithoutEncryptedNumberIsNotUnlinked() {
        // Without the encrypted field, the card page offers card questions instead of the
        // disconnect action.
        state.userBySsn("199001011234")!!.objs("loyaltyCards")[0].remove("encrypted")
        signedIn()
        start()
        click(string(R.string.more))
        clickTag("MY_BRINOREX")
        click("7801", substring = true)
        shown(string(R.string.questions_about_cards))
        assertTrue(!has(string(R.string.disconnect_card)))
    }

    @Test
    fun loyaltyCardIsConnected() {
        // let only sequences the calls: the stored sign-in must exist before the app starts.
        val controller = signedIn().let { start() }
        click(string(R.string.more))
        clickTag("MY_BRINOREX")
        click(string(R.string.connect_card))
        // The card-link page is a WebView inside the activity's view tree, found by a depth-first
        // search.
        val web = compose.waitUntilFound { findWebView(controller.get().window.decorView) }
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(backend.server.emspUrl + "stub/cardlink/"))
        // The user picks a card on the link page, which sends the browser on to the success url.
        val link = (URL("$page/link?cardClass=BRINOREX_PRIVAT").openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        // Handing that URL to the WebView's client as a main-frame redirect makes the app handle
        // it as it would for the browser.
        compose.runOnIdle { web.webViewClient.shouldOverrideUrlLoading(web, request(link)) }
        shown(string(R.string.card_connected))
        // A successful link adds a third card on the stub.
        assertEquals(3, state.userBySsn("199001011234")!!.objs("loyaltyCards").size)
    }

    @Test
    fun partnerCardsForANonMember() {
        // This personal number belongs to a stub customer who is not a member, so the partner-card
        // page shows the join offer.
        signedIn("198505152345")
        start()
        click(string(R.string.more))
        clickTag("CARDS")
        shown(string(R.string.my_brinorex_ikano_info))
        shown("3201", substring = true)
        click(string(R.string.become_member))
        shown(string(R.string.as_member))
    }

    @Test
    fun customerServiceContacts() {
        // Signed out on a first start, the public contacts show too.
        val controller = start()
        click(string(R.string.more))
        clickTag("CUSTOMER_SERVICE")
        shown("Spärra kort dygnet runt", substring = true)
        // With no sign-in, the contacts must still load without the error text.
        assertTrue(!has(string(R.string.something_went_wrong)))
        // Going back returns to the More page, where the login entry is tapped.
        compose.runOnUiThread { controller.get().onBackPressedDispatcher.onBackPressed() }
        clickTag("login")
        compose.signInB2C(controller.get(), backend.server, button = string(R.string.continue_bankid))
        clickTag("CUSTOMER_SERVICE")
        click(context.getString(R.string.call_company, "Kundservice privat"))
        assertEquals("tel:+46101234500", nextIntent(controller)!!.data.toString())
        click("Spärra kort dygnet runt", substring = true)
        // The card-blocking number must open the dialler with ACTION_DIAL, so the action and the
        // data are compared as a pair.
        assertEquals(Intent.ACTION_DIAL to "tel:+46101234599", nextIntent(controller)!!.let { it.action to it.data.toString() })
        click(context.getString(R.string.mail_to, "Företagsservice"))
        assertEquals("mailto:foretag@example.com", nextIntent(controller)!!.data.toString())
    }

    @Test
    fun aboutFeedbackAndTechnicalInformation() {
        val controller = start()
        click(string(R.string.more))
        clickTag("ABOUT")
        click(string(R.string.privacy_policy))
        assertEquals("https://www.company.example/integritetspolicy/", nextIntent(controller)!!.data.toString())
        click(string(R.string.feedback))
        click(string(R.string.rate_app_android))
        assertEquals(string(R.string.market_primary), nextIntent(controller)!!.data.toString())
        click(string(R.string.give_feedback))
        assertEquals(string(R.string.feedback_form), nextIntent(controller)!!.data.toString())
        compose.runOnUiThread { controller.get().onBackPressedDispatcher.onBackPressed() }
        click(string(R.string.technical_specification))
        // The technical page reports the network type WiFi under the test's connectivity.
        shown(context.getString(R.string.network_type, "WiFi"))
        click(string(R.string.copy))
        // Copy writes the technical details to the clipboard, and its first item must include the
        // network type and the package name.
        val clip = context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(clip, clip.contains("Nätverkstyp: WiFi") && clip.contains("Paketnamn: se.brinorex.privat"))
        assertEquals(string(R.string.copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun themeIsChosen() {
        val controller = start()
        click(string(R.string.more))
        clickTag("settings")
        clickTag("THEME")
        click(string(R.string.dark))
        compose.waitUntil(20_000) {
            // A dark theme turns off light status-bar icons, so the wait holds until that
            // appearance flips.
            !WindowInsetsControllerCompat(controller.get().window, controller.get().window.decorView).isAppearanceLightStatusBars
        }
        // The chosen theme persists under theme_state in the brinorex preferences.
        assertEquals("Dark", context.getSharedPreferences("brinorex", Context.MODE_PRIVATE).getString("theme_state", null))
    }

    @Test
    fun updatesAndSystemStatus() {
        // A recommended version above the app's own triggers the optional update dialog that
        // "later" dismisses.
        state.versions.addProperty("recommended", "9.0.0")
        // Marking this stub page active makes the system-status banner show after the update
        // dialog.
        state.page(56)!!.addProperty("active", true)
        start()
        shown(string(R.string.update_available))
        click(string(R.string.later))
        gone(string(R.string.update_available))
        shown("Alla system fungerar")
        clickTag("banner_close")
        gone("Alla system fungerar")
    }

    @Test
    fun forcedUpdateReplacesTheApp() {
        // A minimum version above the app's own makes start-up stop on the forced update page
        // instead of Home.
        state.versions.addProperty("minimum", "9.0.0")
        val controller = compose.startActivity(MainActivityB2C::class.java, string(R.string.update_required))
        assertTrue(!has(string(R.string.welcome)))
        click(string(R.string.update))
        // The update button opens the primary market link.
        assertEquals(string(R.string.market_primary), nextIntent(controller)!!.data.toString())
    }

    @Test
    fun appShell() {
        // A first start waits for the "what's new" dialog itself rather than the welcome text.
        val controller = compose.startActivity(MainActivityB2C::class.java, string(R.string.whats_new_title))
        click(string(R.string.skip))
        gone(string(R.string.whats_new_title))
        // Skipping stores the onboarding version, which keeps the dialog from showing again on
        // later starts.
        assertEquals("4.0.3", context.getSharedPreferences("brinorex", Context.MODE_PRIVATE).getString("onboarding_version", null))
        // The deals text appears on more than one node; the second is tapped to leave Home for the
        // deals tab.
        compose.onAllNodesWithText(string(R.string.deals))[1].performClick()
        gone(string(R.string.show_all))
        tagShown("offer_101")
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Every registered network callback is told the active network was lost on the UI thread,
        // which brings up the no-connection page.
        compose.runOnUiThread { shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) } }
        shown(string(R.string.no_connection_title))
        // The first activity is torn down before a second start, so the check below concerns a
        // fresh launch.
        controller.pause().stop().destroy()
        compose.startActivity(MainActivityB2C::class.java, string(R.string.welcome))
        // With the onboarding version stored, the second start skips the "what's new" dialog.
        assertTrue(!has(string(R.string.whats_new_title)))
    }

    @Test
    fun inAppMessageOpensAScreen() {
        start()
        compose.runOnUiThread {
            // A button click from the in-app messaging SDK carrying a navigation value of About
            // must open the About screen.
            Insider.Instance.insiderCallback.doAction(JSONObject("""{"data":{"navigation":"About"}}"""), InsiderCallback.Type.INAPP_BUTTON_CLICK)
        }
        shown(string(R.string.technical_specification))
    }

    @Test
    fun contentPage() {
        start()
        // No screen links to conditions/{page_id}: the test drives the app's own NavController, the
        // one its in-app message callback holds.
        val callback = Insider.Instance.insiderCallback
        // Reads every declared field of the SDK callback by reflection and picks the
        // NavHostController; first throws if no field holds one.
        val nav = callback.javaClass.declaredFields.map { it.isAccessible = true; it.get(callback) }
            .first { it is NavHostController } as NavHostController
        // The route is opened directly with page id 1, and the stub supplies that page's content.
        compose.runOnUiThread { nav.navigate("conditions/1") }
        shown("Medlemskapet är kostnadsfritt.", substring = true)
    }

    private fun <T> androidx.compose.ui.test.junit4.ComposeTestRule.waitUntilFound(find: () -> T?): T {
        var found: T? = null
        // Each pass fetches the root semantics nodes to let Compose settle, then retries the
        // search until it returns non-null or 20 seconds pass.
        waitUntil(20_000) { onAllNodes(isRoot()).fetchSemanticsNodes(); found = find(); found != null }
        return found!!
    }

    /**
     * Searches depth first and returns the first WebView found, or null when the subtree has none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A fixed main-frame GET request marked as a redirect and without a user gesture, so the
     * client sees it as a browser redirect.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
