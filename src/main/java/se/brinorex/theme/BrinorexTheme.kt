/*
 * Exposes the custom color scheme, readable only from composable code.
 */
package se.brinorex.theme

import androidx.compose.runtime.Composable

object BrinorexTheme {
    val customColorScheme: CustomColors
        /**
         * Reads the CustomColors from LocalCustomColorScheme on each access, during composition.
         */
        @Composable get() = LocalCustomColorScheme.current
}
