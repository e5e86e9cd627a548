/*
 * Launches the B2C and B2B activities against the stub backend, closes the first-start dialog and
 * records the first page. The shared start() helper prints its texts and saves a native-graphics
 * screenshot. Each test then asserts the page texts for its variant.
 */
package se.brinorex.application

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import se.brinorex.StubBackendRule
import se.brinorex.privat.R
import se.brinorex.saveScreenshot
import se.brinorex.screenTexts
import se.brinorex.startActivity
import se.brinorex.string

/**
 * README's start of each activity against the stub backend: past the splash, the "what's new"
 * dialog of a first start is closed as a user would, and the first page is printed and saved as
 * target/start-b2c.png and target/start-b2b.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * Supplies the stub backend that both activities talk to during start-up.
     */
    @get:Rule val backend = StubBackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * The string-resource id firstText is resolved and handed to startActivity with the activity
     * class, and name becomes the screenshot's file name.
     */
    private fun start(activity: Class<out Activity>, firstText: Int, name: String): List<String> {
        compose.startActivity(activity, string(firstText))
        compose.onNodeWithText(string(R.string.skip)).performClick()
        // A waitUntil with no timeout argument uses the rule's default timeout; the dialog's title
        // vanishing marks it as closed.
        compose.waitUntil { compose.onAllNodesWithText(string(R.string.whats_new_title)).fetchSemanticsNodes().isEmpty() }
        // The texts are captured once and reused for the printout and the return value, so both
        // match the saved screenshot.
        val texts = compose.screenTexts()
        println("First screen of ${activity.simpleName}:\n" + texts.joinToString("\n"))
        // The NATIVE graphics mode set on the class lets the saved screenshot contain real
        // rendered pixels.
        println("Screenshot: " + compose.saveScreenshot(name).absolutePath)
        return texts
    }

    @Test
    fun b2c() {
        val texts = start(MainActivityB2C::class.java, R.string.sign_in_up, "start-b2c")
        val home = listOf(R.string.welcome, R.string.find_stations, R.string.rent_trailer).map(::string)
        // Home must show the welcome text, station search and trailer rental, and the failure
        // message lists everything that was shown.
        assertTrue(texts.toString(), texts.containsAll(home))
    }

    @Test
    fun b2b() {
        val texts = start(MainActivityB2B::class.java, R.string.sign_in, "start-b2b")
        // The B2B variant opens on onboarding, so its info title is checked instead of Home.
        assertTrue(texts.toString(), texts.contains(string(R.string.onboarding_info_title)))
    }
}
