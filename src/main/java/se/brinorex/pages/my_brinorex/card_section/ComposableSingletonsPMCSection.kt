/*
 * Holds one stored composable lambda that shows PMCSection in its loaded state, using a
 * one-element list built from a single mocked card.
 */
package se.brinorex.pages.my_brinorex.card_section

import androidx.compose.runtime.Composable

import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.util.AsyncResult

internal object ComposableSingletonsPMCSection {
    // Preview content with a single mocked card.
    internal val lambdaMinus1827383691: @Composable () -> Unit = {
        PMCSection(AsyncResult.Success(listOf(LoyaltyAccountCard.getMocked())))
    }
}
