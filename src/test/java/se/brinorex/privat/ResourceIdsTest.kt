package se.brinorex.privat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Every id of the given R.java names a resource of its own type and name in the table aapt built. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {
    @Test
    fun everyIdOfRResolvesToItsResource() {
        val resources = ApplicationProvider.getApplicationContext<Context>().resources
        val wrong = R::class.java.declaredClasses.flatMap { type ->
            type.declaredFields.mapNotNull { field ->
                val id = field.getInt(null)
                val found = runCatching { resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id) }
                    .getOrDefault("nothing")
                val expected = type.simpleName + "/" + field.name
                // Styles are declared with dots (Theme.AppCompat...) and read with underscores.
                if (found.replace('.', '_') == expected) null else "$expected -> $found"
            }
        }
        assertEquals(emptyList<String>(), wrong)
    }
}
