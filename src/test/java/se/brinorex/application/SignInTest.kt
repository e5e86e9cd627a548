/*
 * Runs MainActivityB2C under Robolectric against a stub backend to check B2C sign-in, the More
 * menu, settings, log-out and contact preferences. Each test launches the app with start() and
 * then acts on Compose nodes found by text or test tag. The assertions check two sides:
 * storedAuth() shows what the app persisted, and backend.server shows what the stub issued,
 * revoked or stored. JUnit builds a new test instance for each test, so every test gets its own
 * StubBackendRule and compose rule.
 */
package se.brinorex.application

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import se.brinorex.StubBackendRule
import se.brinorex.privat.R
import se.brinorex.screenTexts
import se.brinorex.signInB2C
import se.brinorex.startActivity
import se.brinorex.storedAuth
import se.brinorex.string
import se.brinorex.waitForLoadingToEnd
import se.brinorex.waitForText
import stubs.backend.str

/** B2C sign-in with BankID, the More menu, settings and log-out, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The stub whose server.tokens and server.state the assertions read to confirm what the app
     * actually sent.
     */
    @get:Rule val backend = StubBackendRule()
    /**
     * An empty rule hosts no activity of its own; startActivity attaches the launched activity to
     * it so its nodes can be queried.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Returns the activity itself, not its controller, because signInB2C needs the activity to
     * drive the BankID hand-off.
     */
    private fun start(): MainActivityB2C =
        compose.startActivity(MainActivityB2C::class.java, string(R.string.sign_in_up)).get().also {
            // Skip closes the first-start dialog, which would otherwise cover Home for every later
            // step.
            compose.onNodeWithText(string(R.string.skip)).performClick()
        }

    /**
     * Opens the More page and waits until it has composed before the caller taps anything on it.
     */
    private fun openMore() {
        // Several nodes may carry the "more" text, so the first match is tapped.
        compose.onAllNodesWithText(string(R.string.more))[0].performClick()
        // The settings tag serves as the sign that the More page is on screen; the wait gives up
        // after 20 seconds.
        compose.waitUntil(20_000) { compose.onAllNodesWithTag("settings").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun signInWithBankIdFromHome() {
        // The default sign-in button is on Home, so no button text is passed here.
        compose.signInB2C(start(), backend.server)
        val auth = storedAuth()!!
        // A2 is the subject type stored after a BankID sign-in; the DataBaseTest and B2CPagesTest
        // fixtures seed A1 instead.
        assertEquals("A2", auth["subjectType"])
        assertNotNull(auth["refreshToken"])
        // The access token must resolve on the stub to the customer with this personal number,
        // which proves the app stored the token the stub issued.
        assertTrue(backend.server.tokens.lookup(auth["accessToken"])!!.user.str("ssn") == "199001011234")
        // Home swaps the sign-in card for the member's tiles.
        compose.waitForText(string(R.string.my_coupons))
        // Once signed in, the sign-in call to action must be gone from every text on the screen.
        assertFalse(compose.screenTexts().contains(string(R.string.sign_in_up)))
    }

    @Test
    fun withoutTheBankIdAppAToastTellsSo() {
        start()
        // With checkActivities on, Robolectric throws when an intent resolves to no activity, so
        // launching the BankID app fails as it would on a device that lacks it.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).checkActivities(true)
        compose.onNodeWithText(string(R.string.sign_in_up)).performScrollTo().performClick()
        // The wait calls waitForIdle on each pass so pending main-thread work, including the
        // toast, runs before the latest toast is read.
        compose.waitUntil(20_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() != null }
        assertEquals("BankId är inte installerat på den här enheten", ShadowToast.getTextOfLatestToast())
        // A failed hand-off must leave no auth row behind.
        assertNull(storedAuth())
        // The user can go on: the loading overlay is gone.
        compose.waitForLoadingToEnd()
    }

    @Test
    fun moreMenuSignedOutThenSignedIn() {
        val activity = start()
        openMore()
        val signedOut = compose.screenTexts()
        // The list is passed as the failure message so a failing run prints every text that was on
        // screen.
        assertTrue(signedOut.toString(), signedOut.containsAll(listOf(string(R.string.sign_in_needed), string(R.string.support), string(R.string.about))))
        // The charging payment-method entry belongs to the signed-in menu only.
        assertFalse(signedOut.contains(string(R.string.payment_method_charging)))
        compose.onNodeWithTag("login").performClick()
        // The login page labels its button continue_bankid, so that text is passed in place of the
        // helper's default.
        compose.signInB2C(activity, backend.server, button = string(R.string.continue_bankid))
        compose.waitForText(string(R.string.my_brinorex))
        val signedIn = compose.screenTexts()
        assertTrue(signedIn.toString(), signedIn.containsAll(listOf(string(R.string.payment_method_charging), string(R.string.my_transactions))))
        // The signed-in header ends with a comma and the stub member's first name.
        assertTrue(signedIn.any { it.endsWith(", Anna") })
        // The profile entry appears only after sign-in.
        compose.onNodeWithTag("profile").assertIsDisplayed()
    }

    @Test
    fun settingsAndLogOut() {
        compose.signInB2C(start(), backend.server)
        // The refresh token is saved before log-out so its revocation on the stub can be checked
        // at the end.
        val refresh = storedAuth()!!["refreshToken"]
        openMore()
        compose.onNodeWithTag("settings").performClick()
        compose.waitForText(string(R.string.communication))
        // The sign-out row sits low in settings, so it is scrolled into view before the tap.
        compose.onNodeWithTag("SIGN_OUT").performScrollTo().performClick()
        compose.waitForText(string(R.string.sign_out_title))
        // While the confirmation dialog is open, the sign_out text appears on two nodes; the test
        // taps the second.
        compose.onAllNodesWithText(string(R.string.sign_out))[1].performClick()
        // Signed out, the app pops back to Home; the server revoked the session.
        compose.waitForText(string(R.string.sign_in_up))
        assertNull(storedAuth())
        // Revocation is seen as the refresh token's key disappearing from the stub's refresh map.
        assertFalse(backend.server.tokens.refresh.containsKey(refresh))
    }

    @Test
    fun communicationPreferencesFromSettings() {
        compose.signInB2C(start(), backend.server)
        openMore()
        compose.onNodeWithTag("settings").performClick()
        compose.waitForText(string(R.string.communication))
        compose.onNodeWithTag("COMMUNICATION").performClick()
        // Anna's stored preferences: e-mail and partners on, SMS off.
        compose.waitUntil(20_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 3 }
        val switches = compose.onAllNodes(isToggleable())
        switches[0].assertIsOn()
        switches[1].assertIsOff()
        switches[2].assertIsOn()
        // This tap turns the second switch, SMS, from off to on.
        switches[1].performClick()
        // Waiting for the loading overlay to end ensures the preference update has reached the
        // stub before its state is read.
        compose.waitForLoadingToEnd()
        switches[1].assertIsOn()
        val contact = backend.server.state.userBySsn("199001011234")!!.getAsJsonObject("contact")
        // The stub must now hold SMS on, while e-mail stays on as before.
        assertTrue(contact["sms"].asBoolean && contact["email"].asBoolean)
    }
}
