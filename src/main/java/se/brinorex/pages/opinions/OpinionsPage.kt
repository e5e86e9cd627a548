/*
 * Shows the feedback screen inside the shared scaffold: one card opens the address in the
 * market_primary string and another opens the address in the feedback_form string, both through
 * tryOpenLink, followed by an explanatory note. Both addresses come from string resources, so they
 * follow the current configuration.
 */
package se.brinorex.pages.opinions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.HelperText
import se.brinorex.components.ListRowHorizontal
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.util.tryOpenLink

@Composable
fun OpinionsPage(
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    // Read during composition because the click lambdas run later, outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Resolved here because stringResource is composable and cannot be called inside onClick;
    // these values also serve as remember keys.
    val marketPrimary = stringResource(R.string.market_primary)
    val feedbackForm = stringResource(R.string.feedback_form)
    BaseScaffold(
        navigationItem = NavigationItem.SHARED.Opinions,
        title = stringResource(R.string.feedback),
        navHostController = navHostController,
        onBack = onBack
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BasicCard {
                // Remembering the click lambda keyed on context and address keeps one instance
                // across recompositions; a new context or a differently resolved string builds a
                // fresh lambda.
                ListRowHorizontal(
                    iconRes = R.drawable.ic_star,
                    title = stringResource(R.string.rate_app_android),
                    onClick = remember(context, marketPrimary) {
                        {
                            context.tryOpenLink(marketPrimary)
                        }
                    },
                    externalLink = true
                )
            }

            // Keeps the two cards 16 dp apart; nothing separates the second card from the helper
            // text.
            Spacer(modifier = Modifier.height(16.dp))

            BasicCard {
                ListRowHorizontal(
                    iconRes = R.drawable.ic_heart,
                    title = stringResource(R.string.give_feedback),
                    onClick = remember(context, feedbackForm) {
                        {
                            context.tryOpenLink(feedbackForm)
                        }
                    },
                    externalLink = true
                )
            }

            HelperText(
                text = stringResource(R.string.give_feedback_info),
            )
        }
    }
}
