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
object ComposableSingletonsHomeViewKt {
    /**
     * Variant logged out. Every navigation callback is a no-op, so taps in this content
     * trigger nothing.
     */
    internal val `lambda$1202889266`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), contentAlignment = Alignment.TopStart) {
            // The Box has no size modifier, so it wraps HomePageContent and the themed background
            // covers only the area the content takes up.
            HomePageContent(
                onNav = {},
                closeNetworkPrompt = {},
                closeStatusMessage = {},
                closeMemberErrorMessage = {},
                closeOfferErrorMessage = {},
                onLogin = {},
                onBecomeMemberClick = {},
                isLoggedIn = false,
                user = AsyncResult.Error(""),
                appState = AppState(),
                isRefreshing = false,
                systemStatusMessage = null,
                chargeSession = ChargeInfo(),
                offers = AsyncResult.Success(listOf(Offer.getMocked())),
            )
        }
    }

    /**
     * Same inputs as the first variant except that isLoggedIn is true, so the login state is
     * the only difference between them.
     */
    internal val `lambda$27671893`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), contentAlignment = Alignment.TopStart) {
            // Pairs a loaded offer list holding exactly one mocked offer with a failed user
            // result, a default app state and no system message.
            HomePageContent(
                onNav = {},
                closeNetworkPrompt = {},
                closeStatusMessage = {},
                closeMemberErrorMessage = {},
                closeOfferErrorMessage = {},
                onLogin = {},
                onBecomeMemberClick = {},
                isLoggedIn = true,
                user = AsyncResult.Error(""),
                appState = AppState(),
                isRefreshing = false,
                systemStatusMessage = null,
                chargeSession = ChargeInfo(),
                offers = AsyncResult.Success(listOf(Offer.getMocked())),
            )
        }
    }

    /**
     * Inputs match the previous variant exactly, including the login state.
     */
    internal val `lambda$-1756328293`: @Composable () -> Unit = {
        Box(modifier = Modifier.background(BrinorexTheme.customColorScheme.background.primaryBase), contentAlignment = Alignment.TopStart) {
            HomePageContent(
                onNav = {},
                closeNetworkPrompt = {},
                closeStatusMessage = {},
                closeMemberErrorMessage = {},
                closeOfferErrorMessage = {},
                onLogin = {},
                onBecomeMemberClick = {},
                isLoggedIn = true,
                user = AsyncResult.Error(""),
                appState = AppState(),
                isRefreshing = false,
                systemStatusMessage = null,
                chargeSession = ChargeInfo(),
                offers = AsyncResult.Success(listOf(Offer.getMocked())),
            )
        }
    }
}
