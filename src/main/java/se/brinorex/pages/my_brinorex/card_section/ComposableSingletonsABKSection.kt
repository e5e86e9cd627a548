/*
 * Holds one stored composable lambda that shows ABKSection in its loaded state by wrapping the
 * mocked card list in AsyncResult.Success.
 */
package se.brinorex.pages.my_brinorex.card_section

import androidx.compose.runtime.Composable

import se.brinorex.network.data.cards.LoyaltyAccountCard
import se.brinorex.util.AsyncResult

internal object ComposableSingletonsABKSection {
    // Preview content with a mocked card list.
    internal val lambda2091950837: @Composable () -> Unit = {
        ABKSection(AsyncResult.Success(LoyaltyAccountCard.getMockedList()))
    }
}
