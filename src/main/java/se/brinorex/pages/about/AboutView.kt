/*
 * Builds the About screen inside BaseScaffold, which receives onBack, the About navigation item,
 * the title and the nav controller. The screen body is a scrollable list of cards. Some rows pass
 * a NavigationItem to onNav, so the caller does the route change and this screen never navigates
 * by itself. Other rows open an external page through tryOpenLink. The app version is shown at the
 * bottom.
 */
package se.brinorex.pages.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.HelperText
import se.brinorex.components.ListRowHorizontal
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.util.getVersion
import se.brinorex.util.tryOpenLink

/**
 * Renders AboutView with empty callbacks and a freshly remembered nav controller, so the screen
 * can be shown without a real navigation graph.
 */
@Composable
private fun AboutPreview() {
    AboutView(onBack = {  }, onNav = {  }, navHostController = rememberNavController())
}

@Composable
fun AboutView(
    onBack: () -> Unit,
    onNav: (NavigationItem) -> Unit,
    navHostController: NavHostController,
) {
    // Read during composition and captured here because the click lambdas run later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.SHARED.About,
        title = stringResource(id = R.string.about),
        navHostController = navHostController
    ) {
        // The scaffold's content padding is applied first, so the list clears the scaffold's bars.
        // The 16dp padding comes after verticalScroll, so it sits inside the scrolling area and
        // scrolls with the cards. spacedBy puts a 16dp gap between each direct child.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Feedback does not open a link; it hands the Opinions item to onNav.
            BasicCard {
                ListRowHorizontal(
                    iconRes = R.drawable.ic_heart,
                    title = stringResource(id = R.string.feedback),
                    onClick = { onNav(NavigationItem.SHARED.Opinions) }
                )
            }
            // The three legal rows share one card, with a separator between neighbours. Each row
            // sets externalLink = true and opens its page through the context captured above.
            BasicCard {
                ListRowHorizontal(
                    iconRes = R.drawable.ic_terms,
                    title = stringResource(id = R.string.terms),
                    onClick = {
                        tryOpenLink(
                            context,
                            url = "https://www.company.example/villkor/anvandarvillkor/"
                        )
                    },
                    externalLink = true
                )
                SeparatorNonOpaque()
                ListRowHorizontal(
                    iconRes = R.drawable.ic_terms,
                    title = stringResource(id = R.string.member_terms),
                    onClick = {
                        tryOpenLink(
                            context,
                            url = "https://www.company.example/villkor/villkor-medlem/"
                        )
                    },
                    externalLink = true
                )
                SeparatorNonOpaque()
                ListRowHorizontal(
                    iconRes = R.drawable.ic_privacy_policy,
                    title = stringResource(id = R.string.privacy_policy),
                    onClick = {
                        tryOpenLink(
                            context,
                            url = "https://www.company.example/integritetspolicy/"
                        )
                    },
                    externalLink = true
                )
            }
            // The nested column keeps the helper text directly under the technical card, without
            // the 16dp gap the outer spacedBy would otherwise insert between them.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BasicCard {
                    ListRowHorizontal(
                        iconRes = R.drawable.ic_info,
                        title = stringResource(R.string.technical_specification),
                        onClick = { onNav(NavigationItem.SHARED.TechnicalInformation) }
                    )
                }
                // Shown below the technical specification row rather than inside the card.
                HelperText(
                    text = stringResource(id = R.string.issue_info),
                )
            }
            Row(
                modifier = Modifier
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TextPrimary(
                    text = stringResource(id = R.string.app_version),
                    fontStyle = Fonts.regularXS
                )
                // The weighted spacer takes all leftover width, which pushes the version number to
                // the far right of the row.
                Spacer(modifier = Modifier.weight(1f))
                // getVersion can return null; an empty string is then shown, so the label stays
                // and only the number is blank.
                TextSecondary(
                    text = getVersion(LocalContext.current) ?: "",
                    fontStyle = Fonts.regularSM
                )
            }
        }
    }
}
