/*
 * Checks that AppStateRepository shows onboarding until setOnboardingVersion has run, and that
 * this choice reaches a second repository built on the same application context.
 */
package se.brinorex.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.di.ConnectivityModule

@RunWith(RobolectricTestRunner::class)
class AppStateRepositoryTest {
  private val context = ApplicationProvider.getApplicationContext<Context>()

  private fun repository() =
    AppStateRepository(context, NetworkRepository(ConnectivityModule.connectivityManager(context)))

  @Test
  fun onboardingShowsUntilItsVersionIsStored() = runBlocking {
    val first = repository()
    assertTrue(first.appState.first().showOnboarding)

    first.setOnboardingVersion()

    // This is a fresh instance, so the false must come from state the first one stored, not from
    // its fields.
    assertFalse(repository().appState.first().showOnboarding)
  }
}
