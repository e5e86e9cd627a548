/*
 * Renders BaseDialog directly in a bare ComponentActivity under the app theme and checks that its
 * title and body texts show. It also checks that tapping the action button runs only that button's
 * handler.
 */
package se.brinorex.components

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.brinorex.theme.BrinorexTheme

@RunWith(RobolectricTestRunner::class)
class BaseDialogTest {
  @get:Rule
  val compose = createEmptyComposeRule()

  @Test
  fun showsTheTextsItsCallersNameAndItsButtonActs() {
    var removed = 0
    var dismissed = 0
    // Robolectric builds and starts a plain activity, and setContent gives the empty compose rule
    // a composition to find.
    Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
      BrinorexTheme {
        // The forms the dialogs of the app use: body, onDismiss and action.
        BaseDialog(
          title = "Ta bort kortet?",
          body = "Kortet kan inte användas efteråt.",
          onDismiss = { dismissed++ },
          action = { PrimaryButton(text = "Ta bort", onClick = { removed++ }) },
        )
      }
    }
    compose.onNodeWithText("Ta bort kortet?").assertExists()
    compose.onNodeWithText("Kortet kan inte användas efteråt.").assertExists()
    // Tapping the action must raise removed to 1 and leave dismissed at 0.
    compose.onNodeWithText("Ta bort").performClick()
    assertEquals(1, removed)
    // A dismissed count of 0 shows that a tap on the action button does not also trigger
    // onDismiss.
    assertEquals(0, dismissed)
  }
}
