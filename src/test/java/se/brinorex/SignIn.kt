package se.brinorex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import se.brinorex.privat.R
import stubs.backend.StubBackend

/**
 * Signs in on MainActivityB2C as [personalNumber] through the app's own BankID flow: taps the
 * first [button] on the screen (Home's "sign in / become member"; the More and member sheets
 * say "continue with BankID"), waits for the app to open the BankID app, plays that
 * app on the stub (signs the order), and hands the activity its result as Android does. Returns
 * once the app has stored the sign-in: tokens for a customer, a temp token for a new one.
 */
fun ComposeTestRule.signInB2C(activity: Activity, backend: StubBackend, personalNumber: String = "199001011234",
    button: String = string(R.string.sign_in_up)) {
    val node = onAllNodesWithText(button)[0]
    runCatching { node.performScrollTo() } // the sheets don't scroll
    node.performClick()
    val shadow = shadowOf(activity)
    var bankIdApp: Intent? = null
    waitUntil(20_000) {
        waitForIdle()
        bankIdApp = shadow.nextStartedActivityForResult?.intent?.takeIf { it.data?.host == "app.bankid.com" }
        bankIdApp != null
    }
    backend.bankId.sign("latest", personalNumber)
    shadow.receiveResult(bankIdApp, Activity.RESULT_CANCELED, null)
    waitUntil(20_000) { waitForIdle(); storedAuth()?.let { it["accessToken"] ?: it["tempAuthToken"] } != null }
    waitForLoadingToEnd()
}

/**
 * Waits until the app's loading overlay is gone (LoadingDialog: a backdrop that takes every tap,
 * with an empty text when it has no message; not a text field).
 */
fun ComposeTestRule.waitForLoadingToEnd() =
    waitUntil(20_000) { onAllNodes(hasClickAction() and hasText("") and !hasSetTextAction()).fetchSemanticsNodes().isEmpty() }

/** The app's stored sign-in (the Room table auth_db), column by column, or null when signed out. */
fun storedAuth(): Map<String, String?>? {
    val file = ApplicationProvider.getApplicationContext<Context>().getDatabasePath("brinorex_db")
    if (!file.exists()) return null
    return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
        db.rawQuery("SELECT * FROM auth_db", null).use { c ->
            if (!c.moveToFirst()) null else c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) }
        }
    }
}
