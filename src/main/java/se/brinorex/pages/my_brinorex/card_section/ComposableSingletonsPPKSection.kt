/*
 * Holds one stored composable lambda that shows PPKSection in its loaded state, using a
 * one-element list built from a single mocked card.
 */
package se.brinorex.pages.my_brinorex.card_section

import androidx.compose.runtime.Composable

import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.util.AsyncResult

internal object ComposableSingletonsPPKSection {
    // Preview content with a single mocked card.
    internal val lambdaMinus215780918: @Composable () -> Unit = {
        PPKSection(AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked())))
    }
}
