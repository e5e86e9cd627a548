/*
 * Signs the default customer in under Robolectric against the stub backend, opens the profile from
 * More, and changes first the e-mail and then the mobile number. Each change runs send code, enter
 * code, continue, with a refused input first: an empty address is stopped in the app, while a
 * wrong code or a bad number comes back from the server. After the dialog closes, the message
 * stays on the field. The codes come from the stub's lastCode, and each new value is checked in
 * the stub's user state.
 */
package se.brinorex.pages.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.brinorex.StubBackendRule
import se.brinorex.application.MainActivityB2C
import se.brinorex.privat.R
import se.brinorex.screenTexts
import se.brinorex.signInB2C
import se.brinorex.startActivity
import se.brinorex.string
import se.brinorex.waitForLoadingToEnd
import se.brinorex.waitForText
import stubs.backend.str

/** The signed-in customer's profile, reached from More, and the change of e-mail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class ProfileTest {
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Clicks the first node showing the string, so where several match, the earlier one wins.
     */
    private fun tap(text: Int) = compose.onAllNodesWithText(string(text)).onFirst().performClick()

    /** Signs Anna in from the start and opens her profile from More. */
    private fun openProfile() {
        val activity = compose.startActivity(MainActivityB2C::class.java, string(R.string.sign_in_up)).get()
        compose.onNodeWithText(string(R.string.skip)).performClick()
        // Signs in without an ssn, which signs in the customer that the assertions below look up
        // in the stub's state.
        compose.signInB2C(activity, backend.server)
        // Index 0 takes the first node labelled More.
        compose.onAllNodesWithText(string(R.string.more))[0].performClick()
        // The profile entry takes a while to appear after sign-in, so the test waits up to 20 000
        // ms for its tag.
        compose.waitUntil(20_000) { compose.onAllNodes(androidx.compose.ui.test.hasTestTag("profile")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("profile").performClick()
    }

    @Test
    fun profileAndChangeOfMail() {
        openProfile()
        compose.waitForText("anna.andersson@example.com")
        assertTrue(compose.screenTexts().containsAll(listOf(string(R.string.user_details), "Anna", "+46701234567")))
        // An empty address is stopped with a message on the field and a dialog.
        tap(R.string.edit)
        compose.waitForText(string(R.string.edit_mail))
        // An empty address, which the app stops before any code is sent.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("")
        tap(R.string.send_code)
        compose.waitForText(string(R.string.enter_valid_mail))
        tap(R.string.ok)
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("anna.ny@example.com")
        tap(R.string.send_code)
        // The verification-code field showing means the stub has issued a code for the new
        // address.
        compose.waitForText(string(R.string.verification_code))
        // A wrong code: the server's message for the code shows on the field once the dialog is closed.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("000000")
        tap(R.string.continue_)
        compose.waitForText(string(R.string.before_you_continue))
        tap(R.string.ok)
        compose.waitForText("Felaktig kod")
        // The right code is the last one the stub issued for that address.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(backend.server.lastCode("anna.ny@example.com")!!)
        // Waits for loading to end so that continue is not pressed while a request is still
        // running.
        compose.waitForLoadingToEnd()
        tap(R.string.continue_)
        compose.waitForText(string(R.string.email_verified))
        compose.waitForText("anna.ny@example.com")
        // The stub's state holds the new address for the customer.
        assertEquals("anna.ny@example.com", backend.server.state.users.first { it.str("ssn") == "199001011234" }.str("email"))
    }

    @Test
    fun changeOfMobileNumberWithAServerError() {
        openProfile()
        compose.waitForText("+46701234567")
        // Index 1 is the second edit button on the profile, the one that opens the mobile number
        // edit.
        compose.onAllNodesWithText(string(R.string.edit))[1].performClick()
        compose.waitForText(string(R.string.edit_mobil))
        compose.waitForLoadingToEnd()
        // The server refuses a number: its message shows on the field.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("12")
        tap(R.string.send_code)
        compose.waitForText(string(R.string.before_you_continue))
        tap(R.string.ok)
        // After the dialog closes, the server's message is still on screen.
        assertTrue(compose.screenTexts().contains("Ogiltigt telefonnummer"))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("+46709998877")
        tap(R.string.send_code)
        compose.waitForText(string(R.string.enter_code))
        // As with e-mail, the code is the last one the stub issued for the new number.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(backend.server.lastCode("+46709998877")!!)
        compose.waitForLoadingToEnd()
        tap(R.string.continue_)
        compose.waitForText(string(R.string.phone_verified))
        // The stub's state holds the new number.
        assertEquals("+46709998877", backend.server.state.users.first { it.str("ssn") == "199001011234" }.str("phone"))
    }
}
