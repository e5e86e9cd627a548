package se.brinorex.application

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.util.Log
import android.net.ConnectivityManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import se.brinorex.StubBackendRule
import se.brinorex.db.data.DbAuth
import se.brinorex.di.DbModule
import se.brinorex.di.logger.TimberDebugProvider
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.SubjectType
import se.brinorex.privat.R
import se.brinorex.startActivity
import se.brinorex.signInB2C
import se.brinorex.string
import se.brinorex.waitForText
import stubs.backend.Principal
import timber.log.Timber

/** The app's background work (jobs 64-71), each through the app's own start against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val anna = "199001011234"

    /** The "what's new" dialog of a first start is not the job here: it was seen. */
    @Before
    fun seen() {
        context.getSharedPreferences("brinorex", Context.MODE_PRIVATE).edit().putString("onboarding_version", "4.0.3").commit()
    }

    /** Signed in as the app stores it: an auth row with tokens the stub issued. */
    private fun signedIn(ssn: String = anna, isUpdating: Boolean = false) {
        val server = backend.server
        val refresh = "refresh-$ssn".also { server.tokens.refresh[it] = ssn }
        val access = server.tokens.issue(Principal.Kind.CUSTOMER, server.state.userBySsn(ssn)!!)
        withAuthDao { it.clearAndInsertAuth(DbAuth(0, access, "id", refresh, null, SubjectType.A1, isUpdating)) }
    }

    private fun <T> withAuthDao(block: suspend (se.brinorex.db.dao.AuthDao) -> T): T {
        val db = DbModule.provideAppDataBase(context)
        return try { runBlocking { block(DbModule.provideAuthDao(db)) } } finally { db.close() }
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    private fun startB2C(text: Int) = compose.startActivity(MainActivityB2C::class.java, string(text))

    /** waitUntil with the main looper run too: view-model coroutines resume there. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun texts(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    /** B2B's BankID sign-in (B2C's is SignIn.kt's signInB2C): the taps, the BankID app, its result. */
    private fun signInWithBankId(controller: ActivityController<out BrinorexActivity>, vararg taps: Int) {
        // Scrolled into view where the page scrolls (B2C home), as a user would.
        taps.forEach { waitFor { shows(string(it)) }; compose.onNodeWithText(string(it)).apply { runCatching { performScrollTo() } }.performClick() }
        val activity = shadowOf(controller.get())
        var bankIdApp: ShadowActivity.IntentForResult? = null
        waitFor {
            bankIdApp = activity.nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_VIEW } ?: bankIdApp
            bankIdApp != null
        }
        backend.server.bankId.sign("latest", anna)
        activity.receiveResult(bankIdApp!!.intent, Activity.RESULT_OK, null)
    }

    /** The system permission dialog returns its answer (the grants the test gave) as Android delivers it. */
    private fun answerPermissions(activity: Activity, vararg names: String) {
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)?.toList() == names.toList() }
        val grants = names.map { activity.checkSelfPermission(it) }.toIntArray()
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, grants))
    }

    /** eMSP as another client of the customer calls it (a charge started before this start). */
    private fun emsp(path: String, body: String): String {
        val token = backend.server.tokens.issue(Principal.Kind.CUSTOMER, backend.server.state.userBySsn(anna)!!)
        return OkHttpClient().newCall(Request.Builder().url(backend.server.emspUrl + path).header("Authorization", "Bearer $token")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { assertEquals(200, it.code); it.body!!.string() }
    }

    @Test
    fun job64_onCreatePlantsTheLogTreeAndStartsInsider() {
        startB2C(R.string.sign_in_up)
        // Timber's forest outlives Robolectric's applications in one JVM: the last tree is this start's.
        val tree = Timber.forest().last()
        assertTrue(tree is TimberDebugProvider && tree === (context as se.brinorex.BrinorexApplication).timberTree)
        assertEquals(listOf("init YOUR_INSIDER_PARTNER_NAME"), logs("Insider"))
        // The tree writes the start's network traffic to Logcat.
        assertTrue(logs("NETWORK_REQUEST").any { it.startsWith("Network Request:") })
    }

    @Test
    fun job65_a401RefreshesOnceAndRetriesAndAFailedRefreshLogsOut() {
        signedIn()
        backend.server.expireAccessTokens()
        startB2C(R.string.more)
        compose.onNodeWithText(string(R.string.more)).performClick()
        compose.waitForText("Anna", substring = true)
        val auth = withAuthDao { it.getCurrentAuth() }!!
        assertNotEquals("refresh-$anna", auth.refreshToken)
        assertEquals(false, auth.isUpdating)
        assertEquals(setOf(auth.refreshToken), backend.server.tokens.refresh.keys)
        val request = logs("NETWORK_REQUEST").last { "/me" in it }
        listOf("Client-Id: YOUR_CLIENT_ID", "app-client-id: 00000000-0000-0000-0000-000000000000", "Client-Version: 4.0.3",
            "Client-Platform: android", "Client-Type: Live", "Client-TrackId: ").forEach { assertTrue(request, it in request) }

        // The next 401 finds no refresh token that the server still knows: the user is logged out.
        backend.server.expireAccessTokens()
        backend.server.tokens.refresh.clear()
        compose.onNodeWithText(string(R.string.my_transactions)).performScrollTo().performClick()
        compose.waitUntil(20_000) { withAuthDao { it.getCurrentAuth() } == null }
        compose.waitForText(string(R.string.sign_in_up))
    }

    @Test
    fun job65_aRefreshThatAnEarlierRunLeftUnfinishedDoesNotBlockTheNext() {
        // The app was stopped during a refresh, so the stored auth row still says it is updating.
        signedIn(isUpdating = true)
        backend.server.expireAccessTokens()
        startB2C(R.string.more)
        compose.onNodeWithText(string(R.string.more)).performClick()
        compose.waitForText("Anna", substring = true)
        assertEquals(false, withAuthDao { it.getCurrentAuth() }!!.isUpdating)
    }

    @Test
    fun job67_aNavigationLogsAScreenView() {
        startB2C(R.string.sign_in_up)
        compose.onNodeWithText(string(R.string.more)).performClick()
        compose.waitUntil { logs("NAVIGATION").contains("Navigation(Tag): ${NavigationItem.B2C.More.logName}") }
    }

    @Test
    fun job70_losingTheNetworkShowsTheOfflineBannerThatCanBeClosed() {
        val activity = startB2C(R.string.sign_in_up).get()
        // onCreate asked for the notification permission (API 33 and up); the answer is ignored.
        assertEquals(listOf(POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        val title = string(R.string.no_connection_title)
        assertTrue(compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty())

        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // A hand-over: the next network comes before the first one goes, so the app stays online.
        val next = ShadowNetwork.newInstance(2)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(next) }
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty())
        shadowOf(connectivity).setActiveNetworkInfo(null)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(next) }
        // The home page's banner and the bottom bar's line.
        compose.waitUntil { compose.onAllNodesWithText(title).fetchSemanticsNodes().size == 2 }
        compose.onNodeWithText(string(R.string.no_connection_body)).assertExists()

        compose.onNodeWithTag("banner_close").performScrollTo().performClick()
        compose.waitUntil { compose.onAllNodesWithText(title).fetchSemanticsNodes().size == 1 }
        assertNull(compose.onAllNodesWithText(string(R.string.no_connection_body)).fetchSemanticsNodes().firstOrNull())
    }

    @Test
    fun job66_71_signInLoadsTheUsersDataAndSendsThePushTokenOnceAndSignOutClearsBoth() {
        val controller = startB2C(R.string.sign_in_up)
        ShadowLog.clear()
        compose.signInB2C(controller.get(), backend.server)

        // The loads that follow the sign-in state: the user and the deals at once (cards, stamps and
        // payment cards load when a page first collects them).
        val prefs = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
        waitFor { prefs.getBoolean("sent_token", false) }
        val loads = listOf("/me", "offers")
        runCatching { waitFor { loads.all { path -> logs("NETWORK_RESPONSE").any { it.lines().any { l -> l.startsWith("<----- 200") && path in l } } } } }
        assertEquals(emptyList<String>(), loads.filter { path -> logs("NETWORK_RESPONSE").none { it.lines().any { l -> l.startsWith("<----- 200") && path in l } } })
        // Once the loading overlay is gone, the user opens More, which greets her.
        waitFor { !shows(string(R.string.sign_in_up)) && compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText(string(R.string.more)).performClick()
        waitFor { shows("Anna") }
        // Without Play services the messaging token fails: the code's catch logs the IOException
        // and marks the token sent, so neither server gets a registration.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && it.msg.startsWith("java.io.IOException") })
        assertTrue(backend.server.state.devices.isEmpty())

        compose.onNodeWithTag("settings").performClick()
        compose.onNodeWithText(string(R.string.sign_out)).performScrollTo().performClick()
        compose.onAllNodesWithText(string(R.string.sign_out)).onLast().performClick()
        waitFor { !prefs.getBoolean("sent_token", true) && withAuthDao { it.getCurrentAuth() } == null }
        compose.onNodeWithText(string(R.string.more)).performClick()
        waitFor { shows(string(R.string.sign_in_needed)) }
        assertFalse(shows("Anna"))
    }

    @Test
    fun job68_anActiveSessionOnTheServerIsResumedAtStartAndPolled() {
        val card = backend.server.state.userBySsn(anna)!!.getAsJsonArray("paymentCards")[0].asJsonObject["id"].asString
        val session = emsp("emobility/ChargingSessions/Session", """{"chargingConnectorId":"GBG-CCS-1","chosenPaymentCardId":"$card"}""")
        signedIn()
        startB2C(R.string.more)
        compose.waitForText(string(R.string.charging))

        // Stopped on the server: the 2 s poll sees it end and the charge bar goes.
        emsp("emobility/ChargingSessions/Session/${JsonParser.parseString(session).asJsonObject["id"].asString}/stop", "{}")
        compose.waitUntil(20_000) { texts(string(R.string.charging)) == 0 }
    }

    @Test
    fun job69_theLocationPermissionStateFollowsTheGrantAndIsReadAgainOnResume() {
        signedIn()
        val controller = startB2C(R.string.more)
        val activity = controller.get()
        assertFalse(activity.locationPermissionState.hasPermission())

        // The user answers the notification question of onCreate first (Android asks one set of
        // permissions at a time), then the map entry asks for coarse and fine location and the
        // user allows approximate location.
        answerPermissions(activity, POST_NOTIFICATIONS)
        compose.onNodeWithText(string(R.string.stations)).performClick()
        waitFor { ACCESS_FINE_LOCATION in shadowOf(activity).lastRequestedPermission.requestedPermissions }
        assertEquals(listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(context as Application).grantPermissions(ACCESS_COARSE_LOCATION)
        answerPermissions(activity, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        waitFor { activity.locationPermissionState.hasPermission() && shows(string(R.string.nearest_stations)) }

        // Taken back in the system settings while the app was in the background.
        shadowOf(context).denyPermissions(ACCESS_COARSE_LOCATION)
        controller.pause().stop().start().resume()
        assertFalse(activity.locationPermissionState.hasPermission())
    }

    @Test
    fun job71_b2bSignInLoadsTheOrganizationsAndPicksTheOnlyOne() {
        val controller = compose.startActivity(MainActivityB2B::class.java, string(R.string.sign_in))
        signInWithBankId(controller, R.string.sign_in, R.string.mobile_bankid)
        // Anna signs for one company: the list loads, that company is picked without asking, and
        // the benefits that follow the picked company load on the home page.
        waitFor { shows("Fri biltvätt varje månad") }
        assertTrue(logs("NETWORK_RESPONSE").any { it.lines().any { l -> l.startsWith("<----- 200") && "v4/organizations" in l } })
    }
}
