/*
 * Holds two lazily created composable lambdas with identical bodies, each rendering
 * ThemeViewContent.
 */
package se.brinorex.pages.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController

internal object ComposableSingletonsThemeView {
  val lambda1013852285 by lazy {
    @Composable {
    // Each invocation builds a fresh ThemePageData, a remembered navigation controller and a
    // remembered empty back callback.
    val ti: ThemeInterface = ThemePageData()
    ThemeViewContent(
      themeInterface = ti,
      navHostController = rememberNavController(),
      onBack = remember { {} }
    )
  }
  }

  val lambda1427163331 by lazy {
    @Composable {
    val ti: ThemeInterface = ThemePageData()
    ThemeViewContent(
      themeInterface = ti,
      navHostController = rememberNavController(),
      onBack = remember { {} }
    )
  }
  }
}
