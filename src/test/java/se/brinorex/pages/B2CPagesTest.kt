package se.brinorex.pages

import android.content.Context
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
import androidx.compose.ui.test.hasText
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
import kotlinx.coroutines.flow.first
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
import se.brinorex.startActivity
import se.brinorex.string
import se.brinorex.waitForText
import stubs.backend.Principal
import stubs.backend.objs

/** B2C jobs 6-14, 32, 36-44 of MainActivityB2C, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class B2CPagesTest {
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val state get() = backend.server.state

    /** Stores a signed-in customer as the app does after BankID (a token the stub issued). */
    private fun signedIn(ssn: String = "199001011234") {
        val token = backend.server.tokens.issue(Principal.Kind.CUSTOMER, state.userBySsn(ssn)!!)
        backend.server.tokens.refresh["refresh-$ssn"] = ssn
        val db = DbModule.provideAppDataBase(context)
        runBlocking { DbModule.provideAuthDao(db).clearAndInsertAuth(DbAuth(0, token, "id", "refresh-$ssn", null, SubjectType.A1)) }
        db.close()
    }

    /** Starts the app past the splash and the "what's new" dialog of a first start. */
    private fun start(): ActivityController<MainActivityB2C> {
        val controller = compose.startActivity(MainActivityB2C::class.java, string(R.string.welcome))
        compose.onNodeWithText(string(R.string.skip)).performClick()
        gone(string(R.string.whats_new_title))
        return controller
    }

    private fun shown(text: String, substring: Boolean = false) = compose.waitForText(text, substring)
    private fun gone(text: String) = compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    private fun has(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    private fun tagShown(tag: String) = compose.waitUntil(20_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun SemanticsNodeInteraction.tap() = apply { runCatching { performScrollTo() } }.performClick()
    private fun click(text: String, substring: Boolean = false) { shown(text, substring); compose.onAllNodesWithText(text, substring)[0].tap() }
    private fun clickTag(tag: String) { tagShown(tag); compose.onNodeWithTag(tag).tap() }

    private fun nextIntent(controller: ActivityController<*>): Intent? = shadowOf(controller.get()).nextStartedActivity

    @Test
    fun homeSignedOut() {
        start()
        shown(string(R.string.sign_in_up))
        assertTrue(has(string(R.string.find_stations)))
        assertTrue(!has(string(R.string.my_coupons)))
    }

    @Test
    fun homeSignedInRefreshes() {
        signedIn()
        start()
        tagShown("member_badge")
        assertTrue(compose.screenTexts().containsAll(listOf(string(R.string.my_coupons), string(R.string.loyalty_cards))))
        assertTrue(!has(string(R.string.sign_in_up)))
        state.offers[0].addProperty("title", "30 öre rabatt på diesel")
        compose.onNodeWithTag("generic_welcome").performTouchInput { swipeDown(startY = top, endY = top + 1200f, durationMillis = 400) }
        shown("30 öre rabatt på diesel")
    }

    @Test
    fun dealsListOpensADeal() {
        val controller = start()
        click(string(R.string.show_all))
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag("offer_101")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("offer_101").performClick()
        shown("DIES EL20")
        shown("Visa appen i kassan.")
        click("Läs mer")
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
        compose.waitUntil(20_000) { state.coupons["199001011234"]?.containsKey(201L) == true }
        val code = state.coupons["199001011234"]!![201L]!!.get("code").asString
        click("Gratis kaffe")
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
        assertTrue(state.coupons["199001011234"].isNullOrEmpty())
    }

    @Test
    fun stampCardsListOpensACard() {
        signedIn()
        start()
        click(string(R.string.loyalty_cards))
        click("Kaffekortet")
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
        assertTrue(compose.screenTexts().none { "%" in it })
        click(string(R.string.activate))
        compose.waitUntil(20_000) { state.coupons["199001011234"]?.containsKey(202L) == true }
        shown(state.coupons["199001011234"]!![202L]!!.get("code").asString.chunked(4).joinToString(" "))
    }

    @Test
    fun memberHubShowsCardsAndMemberQr() {
        signedIn()
        start()
        click(string(R.string.more))
        clickTag("MY_BRINOREX")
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
        compose.waitUntil(20_000) { state.userBySsn("199001011234")!!.objs("loyaltyCards").size == 1 }
        gone("7801")
    }

    @Test
    fun cardWithoutEncryptedNumberIsNotUnlinked() {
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
        val controller = signedIn().let { start() }
        click(string(R.string.more))
        clickTag("MY_BRINOREX")
        click(string(R.string.connect_card))
        val web = compose.waitUntilFound { findWebView(controller.get().window.decorView) }
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(backend.server.emspUrl + "stub/cardlink/"))
        // The user picks a card on the link page, which sends the browser on to the success url.
        val link = (URL("$page/link?cardClass=BRINOREX_PRIVAT").openConnection() as HttpURLConnection)
            .apply { instanceFollowRedirects = false }.getHeaderField("Location")
        compose.runOnIdle { web.webViewClient.shouldOverrideUrlLoading(web, request(link)) }
        shown(string(R.string.card_connected))
        assertEquals(3, state.userBySsn("199001011234")!!.objs("loyaltyCards").size)
    }

    @Test
    fun partnerCardsForANonMember() {
        signedIn("198505152345")
        start()
        click(string(R.string.more))
        clickTag("CARDS")
        shown(string(R.string.my_brinorex_ikano_info))
        shown("3201", substring = true)
        click(string(R.string.become_member))
        shown(string(R.string.become_member_info))
    }

    private fun <T> androidx.compose.ui.test.junit4.ComposeTestRule.waitUntilFound(find: () -> T?): T {
        var found: T? = null
        waitUntil(20_000) { onAllNodes(isRoot()).fetchSemanticsNodes(); found = find(); found != null }
        return found!!
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
