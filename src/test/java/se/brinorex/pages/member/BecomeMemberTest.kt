/*
 * Signs a non-member customer in under Robolectric against the stub backend and follows Home's
 * membership card through the terms. Becoming a member first fails with a dialog and succeeds once
 * the terms are ticked. The stub's state confirms the change.
 */
package se.brinorex.pages.member

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.brinorex.StubBackendRule
import se.brinorex.application.MainActivityB2C
import se.brinorex.privat.R
import se.brinorex.signInB2C
import se.brinorex.startActivity
import se.brinorex.string
import se.brinorex.waitForLoadingToEnd
import se.brinorex.waitForText
import stubs.backend.bool
import stubs.backend.str

/** A signed-in customer who is not a member becomes one from Home's card; the terms are needed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w393dp-h851dp")
class BecomeMemberTest {
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun becomeMemberWhenSignedIn() {
        val activity = compose.startActivity(MainActivityB2C::class.java, string(R.string.sign_in_up)).get()
        compose.onNodeWithText(string(R.string.skip)).performClick()
        // Signs in as a customer whom the stub holds as not a member, so Home shows the
        // become-member card.
        compose.signInB2C(activity, backend.server, "198505152345")
        compose.waitForText(string(R.string.become_member_info))
        compose.onNodeWithText(string(R.string.become_member_info)).performClick()
        compose.waitForText(string(R.string.as_member))
        // The become_member text appears more than once; the last match is the button that is
        // clicked.
        compose.onAllNodesWithText(string(R.string.become_member)).onLast().performClick()
        compose.waitForText(string(R.string.approve_terms))
        compose.waitForLoadingToEnd()
        // With the terms not yet accepted, this attempt brings up the before-you-continue dialog.
        compose.onAllNodesWithText(string(R.string.become_member)).onLast().performClick()
        compose.waitForText(string(R.string.before_you_continue))
        compose.onNodeWithText(string(R.string.ok)).performClick()
        // Ticks the first toggleable node, after which the same button goes through.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onAllNodesWithText(string(R.string.become_member)).onLast().performClick()
        compose.waitForText(string(R.string.membership_activated))
        // Membership is read back from the stub's user state.
        assertTrue(backend.server.state.users.first { it.str("ssn") == "198505152345" }.bool("isMember"))
    }
}
