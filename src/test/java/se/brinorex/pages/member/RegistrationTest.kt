package se.brinorex.pages.member

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import se.brinorex.storedAuth
import se.brinorex.string
import se.brinorex.waitForLoadingToEnd
import se.brinorex.waitForText
import stubs.backend.bool
import stubs.backend.str

/**
 * A new customer's registration after BankID: e-mail, its code, then membership or not. On a
 * phone-sized screen: ApplyMember does not scroll, and Robolectric's default 320x470 dp screen
 * squeezes its button away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class RegistrationTest {
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    private val number = "200002023333"
    private val mail = "ny.kund@example.com"

    /** Signs in as a new number: the app goes to AddMail by itself. */
    private fun signInNew() {
        val activity = compose.startActivity(MainActivityB2C::class.java, string(R.string.sign_in_up)).get()
        compose.onNodeWithText(string(R.string.skip)).performClick()
        compose.signInB2C(activity, backend.server, number)
        assertEquals("B", storedAuth()!!["subjectType"])
        compose.waitForText(string(R.string.user_b_member_info))
    }

    private fun tap(text: Int) {
        val node = compose.onAllNodesWithText(string(text)).onFirst()
        runCatching { node.performScrollTo() } // ApplyMember does not scroll
        node.performClick()
    }

    private fun enter(text: String) = compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(text)

    private fun giveMailAndCode(code: () -> String) {
        enter(mail)
        tap(R.string.send_code)
        compose.waitForText(string(R.string.verify_you))
        enter(code())
        tap(R.string.continue_)
    }

    private fun customer() = backend.server.state.users.first { it.str("ssn") == number }

    @Test
    fun mailCodeThenSkipMembership() {
        signInNew()
        // An empty address is stopped in the app.
        tap(R.string.send_code)
        compose.waitForText(string(R.string.enter_valid_mail))
        assertTrue(backend.server.outbox.isEmpty())
        // A wrong code: the server's message shows in a dialog and stays on the code field.
        giveMailAndCode { "000000" }
        compose.waitForText(string(R.string.before_you_continue))
        tap(R.string.ok)
        assertTrue(compose.screenTexts().contains("Felaktig kod"))
        enter(backend.server.lastCode(mail)!!)
        tap(R.string.continue_)
        compose.waitForText(string(R.string.become_member))
        compose.waitForLoadingToEnd()
        tap(R.string.skip)
        // Back home as a customer who is not a member.
        compose.waitUntil(20_000) { compose.waitForIdle(); storedAuth()?.get("accessToken") != null }
        compose.waitForText(string(R.string.become_member_info))
        assertEquals(mail, customer().str("email"))
        assertFalse(customer().bool("isMember"))
    }

    @Test
    fun membershipNeedsTheTerms() {
        signInNew()
        giveMailAndCode { backend.server.lastCode(mail)!! }
        compose.waitForText(string(R.string.approve_terms))
        compose.waitForLoadingToEnd()
        // The "e-mail verified" snackbar lies over the button until it goes.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(string(R.string.email_verified)).fetchSemanticsNodes().isEmpty() }
        tap(R.string.become_member)
        compose.waitForText(string(R.string.before_you_continue))
        assertTrue(compose.screenTexts().count { it == string(R.string.accept_terms) } == 2)
        tap(R.string.ok)
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        tap(R.string.become_member)
        compose.waitForText(string(R.string.membership_activated))
        compose.waitForText(string(R.string.get_more_from_membership))
        assertTrue(customer().bool("isMember"))
        assertNotNull(storedAuth()!!["accessToken"])
    }
}
