/*
 * Runs the B2C app's map, charging, transaction and payment-card screens under Robolectric against
 * the stub backend, each test from a fresh launch. A test first shapes the stub's state, either
 * through eMSP HTTP calls made with the customer's token or by editing the customer's JSON object
 * in place. It then calls start, which stores that token in the app's auth table before launching
 * the activity, so charges and cards set up beforehand are there when the app first loads. The
 * helpers until, see, tap and tapTag poll the Compose tree while idling the main looper, so the
 * app's timers move on between checks. Results are read back both from screen texts and from the
 * stub's state.
 */
package se.brinorex.pages

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import se.brinorex.StubBackendRule
import se.brinorex.application.MainActivityB2C
import se.brinorex.db.DataBase
import se.brinorex.db.data.DbAuth
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.privat.R
import se.brinorex.screenTexts
import se.brinorex.startActivity
import se.brinorex.string
import se.brinorex.util.getMonthHeader
import se.brinorex.waitForText
import stubs.backend.Principal

/**
 * The ssn used to look up the test customer in the stub's state and to key the refresh token that
 * start registers.
 */
private const val ANNA = "199001011234"
/**
 * The stub's stations, in the order the list shows them when there is no location fix; tests
 * compare stationNames with slices of this list, such as STATIONS.reversed() for the nearest-first
 * order seen from a fix in Stockholm.
 */
private val STATIONS = listOf("Göteborg Hisingen", "Jönköping E4", "Stockholm Kungens Kurva")

/**
 * The station map, filter, station details, EV charging, receipts, transactions and payment cards
 * (jobs 15-25, 33-35), each from the start of MainActivityB2C against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class EvJobsTest {
    // Serves the backend the app talks to; the server, its tokens and the user state used below
    // all come from it.
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val server get() = backend.server
    // Looked up afresh on each read, so this is the live JSON object in the stub's state: edits
    // such as a card's declines flag and checks such as the card count see what the server sees;
    // the !! throws if the ssn is unknown.
    private val anna get() = server.state.userBySsn(ANNA)!!
    // Issued once per test instance on first use, so the stored auth row and every emsp call carry
    // the same customer token.
    private val token by lazy { server.tokens.issue(Principal.Kind.CUSTOMER, anna) }
    // The id of the customer's first payment card, read again on each use; it throws once the card
    // list is empty.
    private val card get() = anna.getAsJsonArray("paymentCards")[0].asJsonObject["id"].asString
    // Set by start; webView, nextIntent and locatedAt all call activity.get(), so they need start
    // to have run first.
    private lateinit var activity: ActivityController<MainActivityB2C>

    /** Starts the app, with Anna signed in as the app stores it (her tokens in the auth table), past the "what's new" dialog. */
    private fun start(signedIn: Boolean = true) {
        if (signedIn) {
            val db = DataBase.create(ApplicationProvider.getApplicationContext())
            // Maps the refresh token to the ssn in the stub, so a refresh made with the stored
            // refresh token resolves to the same customer.
            server.tokens.refresh["refresh-$ANNA"] = ANNA
            // Replaces any stored auth with one row holding the issued access token and the
            // refresh token before the activity exists, so the app launches signed in; runBlocking
            // is needed because the DAO call suspends.
            runBlocking { db.getAuthDao().clearAndInsertAuth(DbAuth(0, token, null, "refresh-$ANNA", null, SubjectType.A1)) }
            db.close()
        }
        activity = compose.startActivity(MainActivityB2C::class.java, string(R.string.more))
        // The what's-new dialog's skip button appearing marks the end of launch; clicking before
        // the wait would fail on a tree that is not built yet.
        until { compose.onAllNodesWithText(string(R.string.skip)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(string(R.string.skip)).onFirst().performClick()
    }

    /** Waits, moving the app's clock on (its polls and timers run on the main looper). */
    private fun until(condition: () -> Boolean) = try {
        // Each poll advances the main looper by 100 ms of Robolectric time before checking, so a 5
        // s app timer takes about 50 polls; the wait gives up after 30 000 ms.
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()
        }
    } catch (e: Throwable) {
        // Any failure, a timeout or an exception thrown by the condition, becomes an
        // AssertionError carrying every text on screen, which shows where the app stood.
        throw AssertionError("Screen: " + compose.screenTexts(), e)
    }

    // True if any node's text contains text, ignoring case; serves both as the condition of waits
    // and as a one-off check.
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty()
    private fun see(text: String) = until { shows(text) }
    // When several nodes contain the text, the last in tree order is clicked.
    private fun tap(text: String): Unit = run { see(text); click(compose.onAllNodesWithText(text, substring = true).onLast()) }
    // Unlike tap, this picks the first node with the tag.
    private fun tapTag(tag: String): Unit = run { until { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }; click(compose.onAllNodesWithTag(tag).onFirst()) }

    /** Scrolls the node into its list or sheet first, as a user would. */
    private fun click(node: SemanticsNodeInteraction) {
        // performScrollTo throws for a node with no scrollable parent; runCatching drops that and
        // the click goes ahead.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** An eMSP call as Anna, to set up or read the stub's state. */
    private fun emsp(path: String, body: String? = null): JsonObject =
        OkHttpClient().newCall(Request.Builder().url(server.emspUrl + path).header("Authorization", "Bearer $token")
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
        ).execute().use { JsonParser.parseString(it.body!!.string().ifEmpty { "{}" }).let { j -> if (j.isJsonObject) j.asJsonObject else JsonObject() } }

    // Starts a session at the stub on the given connector, paid with the customer's first card,
    // and returns the new session's id.
    private fun startCharge(connector: String = "GBG-CCS-1") =
        emsp("emobility/ChargingSessions/Session", """{"chargingConnectorId":"$connector","chosenPaymentCardId":"$card"}""")["id"].asString

    private fun unpaidCharge(): String {
        // A debug endpoint leaves a finished charge unpaid on the same connector and card.
        emsp("emobility/Transactions/Debug_CreateUnpaidTransaction", """{"chargingConnectorId":"GBG-CCS-1","chosenPaymentCardId":"$card"}""")
        // The new transaction's id is taken as the last entry of the current sessions' unpaid
        // list.
        return emsp("emobility/ChargingSessions/current").getAsJsonArray("unpaid").last().asString
    }

    /** Opens the map tab and its station list. */
    private fun openMap() {
        tapTag("NAV_MAP")
        // Tapping the search field brings up the station list; seeing the third station confirms
        // that it is open.
        tapTag("text_field")
        see(STATIONS[2])
    }

    /** Opens a station's details from the list (the screen is tall enough for the sheet's mid height to show them all). */
    private fun openStation(name: String) {
        openMap()
        tap(name)
        // The directions button appearing marks the details sheet as shown.
        see(string(R.string.get_directions))
    }

    // Keeps only known station names among the screen texts, in screen order, so comparing with a
    // list checks both which stations show and in what order.
    private fun stationNames() = compose.screenTexts().filter { it in STATIONS }

    /** The web view a page shows. */
    private fun webView(): WebView? {
        // Depth-first search from the decor view that returns the first WebView met, or null if
        // the page has none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.get().window.decorView)
    }

    /**
     * Plays the stub's payment page in the app's web view: the customer's form or link is [action]
     * of the loaded page's URL, and its redirect goes back to the web view's client, as WebView does.
     */
    private fun payInWebView(action: (String) -> String) {
        // Waits until a web view exists and has been asked to load a URL, as recorded by
        // Robolectric's shadow.
        until { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = webView()!!
        // Redirects are not followed, so the Location header can be read: it is the URL the
        // payment page sends the browser to next.
        val next = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(action(shadowOf(web).lastLoadedUrl)).build()).execute().use { it.header("Location")!! }
        // Hands that URL to the app's WebViewClient as a main-frame GET redirect, where a real
        // WebView would report it.
        web.webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(next)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    /** The next intent the app started, past its permission requests. */
    private fun nextIntent(): Intent = generateSequence {
        // Checks the activity's started intents, then the application's; once both are empty the
        // lambda yields null, the sequence ends, and first throws NoSuchElementException.
        shadowOf(activity.get()).nextStartedActivity ?: shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
    }.first { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    // --- map, filter, station details

    /**
     * Play services' fused location provider is not on this machine: the app's registered
     * callback is handed a fix at [lat], [lng], as the provider would hand it.
     */
    private fun locatedAt(lat: Double, lng: Double) {
        // getDeclaredField finds only fields declared on the object's own class, not inherited
        // ones; the !! fails if the field holds null.
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)!!
        // Reaches the callback through the activity's locationPermissionState and its
        // locationRepository, so start must have run; the test that uses this grants location
        // permissions before start.
        val callback = activity.get().locationPermissionState.field("locationRepository").field("locationCallback") as LocationCallback
        // Delivers a single fix at the given coordinates, with provider name "fused".
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = lng })))
    }

    @Test
    fun stationMapListsByDistanceSearchesAndKeepsFavourites() {
        // Granted before start, so location access is already allowed when the app launches.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        start()
        locatedAt(59.33, 18.06) // Stockholm
        openMap()
        // From a Stockholm fix the list is nearest first: Stockholm Kungens Kurva, Jönköping E4,
        // Göteborg Hisingen, which is STATIONS reversed.
        until { stationNames() == STATIONS.reversed() }
        compose.onNodeWithTag("text_field").performTextInput("kurva")
        // Lowercase "kurva" matches only Stockholm Kungens Kurva, so the search ignores case and
        // the list becomes STATIONS.drop(2).
        until { stationNames() == STATIONS.drop(2) }
        tapTag("clear_search")
        // openStation calls openMap again, which reopens the list after the search is cleared.
        openStation(STATIONS[1])
        tapTag("save")
        tapTag("un_save") // saved, then unsaved
        tapTag("save")
        // Waiting for un_save after the last save shows that the saved state has settled before
        // the sheet is closed.
        until { compose.onAllNodesWithTag("un_save").fetchSemanticsNodes().isNotEmpty() }
        tapTag("close_image")
        see(string(R.string.saved_plural))
        // Exactly one favourite row: the save, unsave, save sequence leaves the station saved
        // once.
        assertEquals(1, compose.onAllNodesWithTag("station_favorite_row").fetchSemanticsNodes().size)
    }

    @Test
    fun aSearchOfOneOrTwoCharactersFiltersAtOnce() {
        start()
        openMap()
        // "ö" occurs in Göteborg Hisingen and Jönköping E4 but not in Stockholm Kungens Kurva, so
        // the first two stay: a single character already filters.
        compose.onNodeWithTag("text_field").performTextInput("ö")
        until { stationNames() == STATIONS.take(2) }
        // performTextReplacement replaces the field's text rather than appending, so the query is
        // exactly "E4".
        compose.onNodeWithTag("text_field").performTextReplacement("E4")
        until { stationNames() == listOf(STATIONS[1]) }
        compose.onNodeWithTag("text_field").performTextReplacement("qz")
        // "qz" matches no station name, which brings up the empty-result message.
        see(string(R.string.no_result_for_you_search))
    }

    /** The filter button: the map's topmost button on the right, an icon without text. */
    private fun tapFilterButton() {
        val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val width = compose.onRoot().fetchSemanticsNode().size.width
        // Keeps clickable nodes whose left edge lies past the middle of the root and that carry no
        // Text; on a 1000 px root, a node starting at 600 px qualifies and one at 400 px does not.
        // Of these, the one with the smallest top is chosen.
        val i = nodes.indices.filter { nodes[it].boundsInRoot.left > width / 2 && SemanticsProperties.Text !in nodes[it].config }
            .minBy { nodes[it].boundsInRoot.top }
        // The index refers to the hasClickAction list fetched above, so it points at the same node
        // only if the tree has not changed between the two queries.
        compose.onAllNodes(hasClickAction())[i].performClick()
    }

    @Test
    fun theFilterNarrowsTheStationsUntilCleared() {
        start()
        openMap()
        tapFilterButton()
        tap("Laddning")
        tap("CHAdeMO")
        // The clear label counts the active filters; with only CHAdeMO picked, it reads "(1)".
        see(string(R.string.clear) + " (1)")
        // The first clickable node labelled with the filter text applies the choice.
        compose.onAllNodes(hasText(string(R.string.filter)) and hasClickAction()).onFirst().performClick()
        tapTag("text_field")
        // Only STATIONS[1] offers CHAdeMO in the stub's data, so it alone remains.
        until { stationNames() == listOf(STATIONS[1]) }
        tapFilterButton()
        tap(string(R.string.clear) + " (1)")
        compose.onAllNodes(hasText(string(R.string.filter)) and hasClickAction()).onFirst().performClick()
        tapTag("text_field")
        // After clearing, all three stations return in the order shown without a location fix.
        until { stationNames() == STATIONS }
    }

    @Test
    fun stationDetailsCallDirectionsAndCharge() {
        start()
        openStation(STATIONS[0])
        tap(string(R.string.call_station))
        // The call button starts an intent whose data is the station's phone number as a tel URI.
        assertEquals(Uri.parse("tel:+4631555000"), nextIntent().data)
        tap(string(R.string.get_directions))
        // The directions intent's URI carries the station's coordinates as its destination
        // parameter.
        assertTrue(nextIntent().data.toString().contains("destination=57.721,11.938"))
        // Tapping one of the station's connector groups opens the plug choice.
        tap("CCS • 150 kW")
        see(string(R.string.select_preferred_plug))
    }

    @Test
    fun aSignedOutUserIsAskedToSignInBeforeCharging() {
        // With signedIn false, start writes no auth, so the app launches signed out.
        start(signedIn = false)
        openStation(STATIONS[0])
        tap("CCS • 150 kW")
        see(string(R.string.sign_in_to_charge))
    }

    @Test
    fun anOngoingChargeBlocksAnotherAndLeadsToIt() {
        // The session is started at the stub before launch, so the app finds it as soon as it
        // starts.
        startCharge()
        start()
        see(string(R.string.charging)) // the charge bar: the session has resumed
        openStation(STATIONS[1])
        tap("CCS • 300 kW")
        // OK on the dialog shown when a second charge is tried leads to the ongoing charge.
        tap(string(R.string.ok))
        see(string(R.string.charge_ongoing_title))
    }

    // --- charging

    @Test
    fun pickAConnector() {
        start()
        openStation(STATIONS[0])
        tap("CCS • 150 kW")
        see(string(R.string.state_available))
        // connector_0 in this group is available, so choosing it opens the start screen.
        tapTag("connector_0")
        see(string(R.string.start_ev_charge))
        see("4111 11")
    }

    @Test
    fun aConnectorThatIsNotAvailableCannotBePicked() {
        start()
        openStation(STATIONS[0])
        tap("Type2 • 22 kW")
        see(string(R.string.state_offline))
        tapTag("connector_0")
        // No wait helper fits an absence, so Compose is idled once and the test then checks that
        // the plug choice is still shown and the start screen never appeared.
        compose.waitForIdle()
        assertTrue(shows(string(R.string.select_preferred_plug)))
        assertTrue(!shows(string(R.string.start_ev_charge)))
    }

    @Test
    fun pickACardAndStartCharging() {
        start()
        openStation(STATIONS[0])
        tap("CCS • 150 kW")
        tapTag("connector_1")
        tap("Visa") // the card opens the card picker
        tap("Visa") // and is picked there
        // The first clickable node labelled with the start text, which rules out plain labels
        // carrying the same words.
        compose.onAllNodes(hasText(string(R.string.start_ev_charge)) and hasClickAction()).onFirst().performClick()
        see(string(R.string.charge_ongoing_title))
        // single() fails unless exactly one session is active at the stub.
        val session = emsp("emobility/ChargingSessions/current").getAsJsonArray("active").single().asString
        // connector_1 is the group's second connector, which the stub knows as GBG-CCS-2.
        assertEquals("GBG-CCS-2", emsp("emobility/ChargingSessions/Session/$session")["connectorId"].asString)
    }

    @Test
    fun followAndStopAnOngoingChargeThenSeeItPaid() {
        val session = startCharge()
        start()
        // The charge bar shown for the resumed session leads to the ongoing charge.
        tap(string(R.string.charging))
        see(string(R.string.charge_ongoing_title))
        // An id from the stub's session data shows on the ongoing screen.
        see("SE*BRX*E1001*1")
        tapTag("stop_charge")
        // confirm answers the stop dialog.
        tapTag("confirm")
        see(string(R.string.summary))
        see(string(R.string.show_receipt))
        // Once the charge has stopped, the stub reports the transaction paid.
        assertEquals("Paid", emsp("emobility/Transactions/BrinorexLocation/Details/$session").getAsJsonObject("paymentInfo")["paymentStatus"].asString)
        tap(string(R.string.done))
        see(string(R.string.find_stations))
        // After Done, the stub lists no active session.
        assertTrue(emsp("emobility/ChargingSessions/current").getAsJsonArray("active").isEmpty)
    }

    @Test
    fun aChargeThatTheCardDeclinesEndsUnpaidAndTheSummarySaysSo() {
        // Sets a declines flag on the customer's first card in the stub's state before the charge
        // starts, so the stub refuses this charge's payment.
        anna.getAsJsonArray("paymentCards")[0].asJsonObject.addProperty("declines", true)
        startCharge()
        start()
        tap(string(R.string.charging))
        tapTag("stop_charge")
        tapTag("confirm")
        see(string(R.string.summary))
        // The app looks for the payment about 11 s, then tells that it failed.
        see(string(R.string.unpaid_info))
        see(string(R.string.manage_payment_info))
    }

    // --- receipts, transactions, paying

    /** A paid charge: started, stopped and completed at the stub. */
    private fun paidCharge(): String {
        val id = startCharge()
        // A real sleep, not looper idling: the app is not running yet, so only the stub moves the
        // session on.
        Thread.sleep(4_000)
        emsp("emobility/ChargingSessions/Session/$id/stop", "{}")
        Thread.sleep(2_500)
        // Fails the setup if 2.5 s after stopping was not enough for the stub to settle the
        // payment.
        assertEquals("Paid", emsp("emobility/Transactions/BrinorexLocation/Details/$id").getAsJsonObject("paymentInfo")["paymentStatus"].asString)
        return id
    }

    /** Opens the transaction history and its newest row at the station: today's charge, above older purchases there. */
    private fun openNewestTransactionAt(station: String) {
        tapTag("NAV_MORE")
        tapTag("TRANSACTIONS")
        see(station)
        // The first row with the station's name is taken as the newest.
        click(compose.onAllNodesWithText(station).onFirst())
    }

    @Test
    fun viewAndShareTheReceipt() {
        paidCharge()
        start()
        openNewestTransactionAt(STATIONS[0])
        tap(string(R.string.show_receipt))
        see(string(R.string.receipt))
        // The share button appears only once the receipt has loaded.
        until { compose.onAllNodesWithContentDescription("share").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("share").performClick()
        val share = nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The chooser wraps the share intent, whose stream extra is the receipt file's content
        // URI.
        val uri = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("se.brinorex.privat.fileprovider", uri.authority)
        // The file is read straight from the cache directory under the URI's last path segment, so
        // this holds only while the provider maps that name to the cache root.
        val pdf = activity.get().cacheDir.resolve(uri.lastPathSegment!!).readBytes()
        // A PDF file starts with the bytes "%PDF".
        assertEquals("%PDF", pdf.copyOf(4).decodeToString())
    }

    @Test
    fun aFailedReceiptDownloadShowsTheError() {
        paidCharge()
        start()
        openNewestTransactionAt(STATIONS[0])
        see(string(R.string.show_receipt))
        // Stopping the server after the details have loaded makes only the receipt download fail.
        server.stop()
        tap(string(R.string.show_receipt))
        see(string(R.string.something_went_wrong))
    }

    @Test
    fun transactionHistoryGroupsChargesAndPurchasesAndOpensAPurchase() {
        paidCharge()
        val unpaid = unpaidCharge()
        start()
        // Dismisses the unpaid reminder the app shows at launch.
        tap(string(R.string.ok)) // the unpaid reminder
        tapTag("NAV_MORE")
        tapTag("TRANSACTIONS")
        see(string(R.string.completed))
        val texts = compose.screenTexts()
        // The unpaid header must come before the completed one; indexOf gives -1 for a missing
        // text, which lies outside the range, so a missing header also fails.
        assertTrue(texts.toString(), texts.indexOf(string(R.string.unpaid)) in 0 until texts.indexOf(string(R.string.completed)))
        // Station purchases (PCP) join the charges: Anna's card was used at Jönköping E4.
        assertTrue(texts.toString(), STATIONS[1] in texts && string(R.string.transacion_error_body) !in texts)
        // Paid on the stand-in's payment page, then pulled to refresh: the unpaid section goes, and
        // this month's header still heads the completed rows.
        val month = LocalDateTime.now(ZoneId.of("Europe/Stockholm")).getMonthHeader()
        // The header comes from the app's own getMonthHeader for the current time in Stockholm's
        // zone, so it matches the app's format.
        assertTrue(texts.toString(), month in texts)
        // Pays the unpaid charge directly at the stub's payment URL, outside the app; the response
        // is closed unread.
        OkHttpClient().newCall(Request.Builder().url("${server.emspUrl}stub/payment/session/$unpaid/pay").build()).execute().close()
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }
        // Waits for the refreshed list, which drops the unpaid section but keeps the completed
        // one.
        until { !shows(string(R.string.unpaid)) && shows(string(R.string.completed)) }
        see(month)
        // Job 41: the purchase's detail, with its fuel rebate.
        tap(STATIONS[1])
        see(string(R.string.transaction_details))
        // The purchase's product line.
        see("Diesel")
        see(string(R.string.total_discount))
    }

    @Test
    fun chargeTransactionDetailAndPayingAnUnpaidCharge() {
        val unpaid = unpaidCharge()
        start()
        tap(string(R.string.ok))
        openNewestTransactionAt(STATIONS[0])
        see(string(R.string.transaction_details))
        // The detail shows the unpaid transaction's id.
        see(unpaid)
        tap(string(R.string.pay))
        // Drops the loaded page's query and appends /pay: a loaded URL of page?x=1 becomes
        // page/pay, the stub URL that pays and redirects.
        payInWebView { it.substringBefore('?') + "/pay" }
        see(string(R.string.thanks_for_payment))
        // The stub records the charge as paid.
        assertEquals("Paid", emsp("emobility/Transactions/BrinorexLocation/Details/$unpaid").getAsJsonObject("paymentInfo")["paymentStatus"].asString)
    }

    @Test
    fun theUnpaidReminderShowsAndAnUnpaidChargeBlocksCharging() {
        val unpaid = unpaidCharge()
        start()
        // The unpaid reminder shows at launch.
        see(string(R.string.unpaid_ev_charge_title))
        tap(string(R.string.ok))
        openStation(STATIONS[0])
        tap("CCS • 150 kW")
        // With an unpaid charge, the attempt to charge offers manage_payment, which opens that
        // charge's details.
        tap(string(R.string.manage_payment))
        see(string(R.string.transaction_details))
        see(unpaid)
    }

    // --- payment cards

    private fun openCards() {
        tapTag("NAV_MORE")
        tapTag("PAYMENT")
        // The toolbar title marks the payment cards page as open.
        see(string(R.string.pay_met_toolbar_title))
    }

    @Test
    fun listAndRemoveAPaymentCard() {
        start()
        openCards()
        see("Visa")
        tapTag("card_0")
        tapTag("remove_card")
        tapTag("confirm")
        see(string(R.string.pay_met_empty_state_title))
        // The card is gone from the stub's state too.
        assertTrue(anna.getAsJsonArray("paymentCards").isEmpty)
    }

    @Test
    fun aCardInUseIsNotRemovedAndTheServerErrorShows() {
        // An ongoing charge holds the first card, so the stub refuses to remove it.
        startCharge()
        start()
        openCards()
        tapTag("card_0")
        tapTag("remove_card")
        tapTag("confirm")
        see(string(R.string.remove_card_error_info))
        // Still one card, the same count the customer started with.
        assertEquals(1, anna.getAsJsonArray("paymentCards").size())
    }

    @Test
    fun addAPaymentCard() {
        start()
        openCards()
        tapTag("add_card")
        // The stub's add-card page takes the card number and expiry as query parameters on /pay
        // and redirects back to the app.
        payInWebView { "$it/pay?number=5100000000000008&expires=12/30" }
        see("MasterCard")
        // The customer started with one card, so the new one makes two.
        assertEquals(2, anna.getAsJsonArray("paymentCards").size())
    }
}
