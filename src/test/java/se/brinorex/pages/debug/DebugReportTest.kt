/*
 * Checks the debug bug report: a DebugViewModel over a LogProvider holding two text entries writes
 * them to a file served through the app's file provider. The file's text is the log list with a
 * blank line after each entry, and the report body names the B2C variant.
 */
package se.brinorex.pages.debug

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.di.logger.LogItem
import se.brinorex.di.logger.LogProvider

@RunWith(RobolectricTestRunner::class)
class DebugReportTest {
    @Test
    fun theBugReportAttachesTheLogsThroughTheFileProvider() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val logs = LogProvider().apply { log(LogItem.Text("first")); log(LogItem.Text("second")) }
        val model = DebugViewModel(logs)

        val uri = model.getReportFile(context)
        assertEquals("se.brinorex.privat.fileprovider", uri.authority)
        val text = context.contentResolver.openInputStream(uri)!!.bufferedReader().readText()
        // Newest first, each entry followed by a blank line.
        assertEquals(logs.logs.value.joinToString("") { "$it\n\n" }, text)
        assertTrue(model.getReportBody(context).contains("AppVariant: B2C\n\n"))
    }
}
