package se.brinorex

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirebaseStartTest {
  @Test
  fun firebaseStartsFromTheManifestAndTheAppsFirebaseCallsGoOn() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    // Android creates the manifest's FirebaseInitProvider at process start; Robolectric creates it
    // when its authority is first resolved.
    context.contentResolver.acquireContentProviderClient("se.brinorex.privat.firebaseinitprovider")!!.close()
    assertEquals("placeholder-project", FirebaseApp.getInstance().options.projectId)

    // The calls of TimberDebugProvider and TimberProdProvider.
    Firebase.analytics.logEvent(
      FirebaseAnalytics.Event.SCREEN_VIEW,
      Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, "home") }
    )
    Firebase.crashlytics.recordException(Exception("logged"))

    // PushRepository's token call: without Play services the task fails with the IOException its
    // catch takes.
    val token = runCatching { runBlocking { FirebaseMessaging.getInstance().token.await() } }
    assertTrue(token.exceptionOrNull().toString(), token.exceptionOrNull() is IOException)
  }
}
