package se.brinorex.pages.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.brinorex.data.AppState
import se.brinorex.data.ChargeInfo
import se.brinorex.network.data.offers.Offer
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

/**
 * Home page content rendered with no-op callbacks, an error user result and mocked offers.
 */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$HomeViewKt` {
    /**
     * Variant with the modal hidden. Every navigation callback is a no-op, so taps in this content
     * trigger nothing.
     */
    internal val `lambda$1202889266`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), contentAlignment = Alignment.TopStart) {
            // The Box has no size modifier, so it wraps HomePageContent and the themed background
            // covers only the area the content takes up.
            HomePageContent(
                navigateToConsent = {},
                navigateToActivateDevice = {},
                navigateToCustomerCard = {},
                navigateToBookings = {},
                navigateToAccountError = {},
                navigateToLoyaltyTransactions = {},
                navigateToPlushData = {},
                modalIsVisible = false,
                userResult = AsyncResult.Error(""),
                subscriptionResult = AppState(),
                shouldActivateDevice = false,
                selectedBrinorexId = null,
                chargeInfo = ChargeInfo(),
                offers = AsyncResult.Success(listOf(Offer.getMocked())),
            )
        }
    }

    /**
     * Same inputs as the first variant except that modalIsVisible is true, so the modal's
     * visibility is the only difference between them.
     */
    internal val `lambda$27671893`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), contentAlignment = Alignment.TopStart) {
            // Pairs a loaded offer list holding exactly one mocked offer with a failed user
            // result, an empty subscription state and no selected id.
            HomePageContent(
                navigateToConsent = {},
                navigateToActivateDevice = {},
                navigateToCustomerCard = {},
                navigateToBookings = {},
                navigateToAccountError = {},
                navigateToLoyaltyTransactions = {},
                navigateToPlushData = {},
                modalIsVisible = true,
                userResult = AsyncResult.Error(""),
                subscriptionResult = AppState(),
                shouldActivateDevice = false,
                selectedBrinorexId = null,
                chargeInfo = ChargeInfo(),
                offers = AsyncResult.Success(listOf(Offer.getMocked())),
            )
        }
    }

    /**
     * Inputs match the previous variant exactly, including the visible modal.
     */
    internal val `lambda$-1756328293`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), contentAlignment = Alignment.TopStart) {
            HomePageContent(
                navigateToConsent = {},
                navigateToActivateDevice = {},
                navigateToCustomerCard = {},
                navigateToBookings = {},
                navigateToAccountError = {},
                navigateToLoyaltyTransactions = {},
                navigateToPlushData = {},
                modalIsVisible = true,
                userResult = AsyncResult.Error(""),
                subscriptionResult = AppState(),
                shouldActivateDevice = false,
                selectedBrinorexId = null,
                chargeInfo = ChargeInfo(),
                offers = AsyncResult.Success(listOf(Offer.getMocked())),
            )
        }
    }
}
