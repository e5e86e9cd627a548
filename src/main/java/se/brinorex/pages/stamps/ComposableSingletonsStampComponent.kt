/*
 * Holds two composable lambdas that render StampComponent with 1, one passing false and the other
 * true.
 */
package se.brinorex.pages.stamps

import androidx.compose.runtime.Composable

// Preview content for StampComponent.
internal object ComposableSingletonsStampComponentKt {
    val `lambda$817900513`: @Composable () -> Unit = {
        StampComponent(1, false)
    }

    val `lambda$-129739897`: @Composable () -> Unit = {
        StampComponent(1, true)
    }
}
