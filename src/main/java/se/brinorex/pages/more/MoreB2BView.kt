/*
 * Builds the business "More" screen. MoreB2BView collects the greeting, the employee position, the
 * organization and the unpaid-invoice flag from a Hilt view model as lifecycle-aware state, then
 * passes them to MorePageContent. MorePageContent lays out a scrollable column of cards inside
 * BaseScaffold. Tapping a row or header icon either calls onNav with a NavigationItem or opens an
 * external link through tryOpenLink. Which rows appear depends on the organization's member
 * programs and on whether the position type is CompanySignature, while the preview feeds fixed
 * values straight into the content without a view model.
 */
package se.brinorex.pages.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.ListRowHorizontal
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.Organization
import se.brinorex.network.data.auth.PositionType
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.util.tryOpenLink

@Composable
fun MoreB2BView(
    onBack: () -> Unit,
    onNav: (navigationItem: NavigationItem) -> Unit,
    navHostController: NavHostController,
) {
    // hiltViewModel scopes the view model to the current navigation back stack entry, so it keeps
    // its state across recompositions of this screen.
    val model = hiltViewModel<MoreB2BViewModel>()
    // moreText is collected with an explicit initial null, so the greeting stays absent until the
    // flow first emits. The other three flows are read without an initial value, which
    // collectAsStateWithLifecycle only allows on a StateFlow.
    val helloText by model.moreText.collectAsStateWithLifecycle(null)
    val position by model.employeePosition.collectAsStateWithLifecycle()
    val organization by model.organization.collectAsStateWithLifecycle()
    val unpaidInvoices by model.unpaidInvoices.collectAsStateWithLifecycle()

    // Only the position type is passed on. When position is null, positionType becomes null, which
    // leaves the role line blank and hides the signatory-only rows.
    MorePageContent(
        navHostController,
        helloText,
        position?.positionType,
        organization,
        unpaidInvoices,
        onBack,
        onNav
    )
}
/**
 * The preview uses CompanySignature with unpaidInvoices set to true, so the purchase history and
 * invoice rows render along with the invoice indicator.
 */
@Preview
@Composable
private fun MorePagePreview() {
    val navHostController = rememberNavController()
    MorePageContent(
        navHostController,
        R.string.good_evening_name to "Bengt",
        PositionType.CompanySignature,
        Organization.mocked,
        true,
        {},
        {}
    )
}

/**
 * Takes plain values and callbacks and reads no view model, so it can be previewed or tested
 * directly. helloText pairs a string resource id with an optional name.
 */
@Composable
fun MorePageContent(
    navHostController: NavHostController,
    helloText: Pair<Int, String?>?,
    positionType: PositionType?,
    organization: Organization?,
    unpaidInvoices: Boolean,
    onBack: () -> Unit,
    onNav: (navigationItem: NavigationItem) -> Unit,
) {
    val context = LocalContext.current

    // In both header icons, clickable comes before padding, so the 16dp padding sits inside the
    // touch target and the whole padded area responds to taps.
    BaseScaffold(
        onBack = onBack,
        title = stringResource(R.string.more),
        navigationItem = NavigationItem.B2B.More,
        navHostController = navHostController,
        rightAction = {
            BasicIcon(
                R.drawable.ic_cog,
                Modifier
                    .clickable { onNav(NavigationItem.B2B.Settings) }
                    .padding(16.dp)
            )
            BasicIcon(
                R.drawable.ic_person,
                Modifier
                    .clickable { onNav(NavigationItem.B2B.Profile) }
                    .padding(16.dp)
            )
        },
        content = {
            Column(
                Modifier
                    .padding(it)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Column {
                    // The greeting is built in one of three ways. With (good_evening_name,
                    // "Bengt"), it is the resolved string followed by ", Bengt". With (id, null),
                    // it is the resolved string alone. With a null pair, greeting is null and no
                    // title is drawn.
                    val greeting = if (helloText?.second == null) {
                        helloText?.first?.let { stringResource(it) }
                    } else {
                        // This branch runs only when second is non-null, which also proves the
                        // pair itself is non-null, so first can be read without a null check.
                        stringResource(helloText.first) + ", " + helloText.second
                    }
                    greeting?.let {
                        TextPrimary(
                            it,
                            style = Fonts.mediumXL
                        )
                    }

                    Spacer(Modifier.height(4.dp))
                    // A null organization shows an empty string instead of dropping the Text, so
                    // the spacer and line layout stay the same either way.
                    TextSecondary(
                        organization?.legalName ?: "",
                        fontSize = Fonts.regularBase
                    )

                    Spacer(Modifier.height(4.dp))
                    // The role line uses positionType's displayName and falls back to an empty
                    // string when the type is unknown.
                    TextSecondary(
                        positionType?.displayName ?: "",
                        fontSize = Fonts.regularBase
                    )
                }

                BasicCard {
                    ListRowHorizontal(
                        R.drawable.ic_coupon,
                        title = stringResource(R.string.my_coupons),
                        onClick = { onNav(NavigationItem.SHARED.Coupons) },
                    )
                    SeparatorNonOpaque()

                    // Deals for organizations with member programs, otherwise company benefits.
                    val externalMemberPrograms = organization?.memberPrograms
                    // Comparing with == true makes a null organization or a null list take the
                    // same path as an empty list, which shows the benefits row.
                    if(externalMemberPrograms?.isNotEmpty() == true) {
                        ListRowHorizontal(
                            R.drawable.ic_deal,
                            title = stringResource(R.string.deals),
                            onClick = { onNav(NavigationItem.SHARED.Deals) },
                        )
                    } else {
                        ListRowHorizontal(
                            R.drawable.ic_shoppingmode,
                            title = stringResource(R.string.my_benefits),
                            onClick = { onNav(NavigationItem.B2B.Benefits) },
                        )
                    }
                }
                BasicCard {
                    ListRowHorizontal(
                        R.drawable.ic_card,
                        title = stringResource(R.string.card),
                        onClick = { onNav(NavigationItem.B2B.Card) },
                    )

                    // Purchase history and invoices are shown only for CompanySignature. Every
                    // other position, and null, sees just the card row in this card.
                    if (positionType == PositionType.CompanySignature) {
                        SeparatorNonOpaque()
                        ListRowHorizontal(
                            R.drawable.ic_history,
                            title = stringResource(R.string.purchase_history),
                            onClick = { onNav(NavigationItem.B2B.Transactions) },
                        )
                        SeparatorNonOpaque()
                        // The indicator mirrors unpaidInvoices, so it flags this row whenever the
                        // view model reports unpaid invoices.
                        ListRowHorizontal(
                            R.drawable.ic_draft,
                            title = stringResource(R.string.invoices),
                            onClick = { onNav(NavigationItem.B2B.Invoice) },
                            indicator = unpaidInvoices
                        )
                    }
                }
                BasicCard {
                    ListRowHorizontal(
                        R.drawable.ic_verified,
                        title = stringResource(R.string.membership),
                        onClick = { onNav(NavigationItem.B2B.Membership) },
                    )
                }
                // The test tag gives UI tests a stable handle on this row, since it leaves the app
                // through an external link instead of onNav.
                BasicCard {
                    ListRowHorizontal(
                        R.drawable.slap,
                        Modifier.testTag("rent_trailer"),
                        title = stringResource(R.string.rent_trailer),
                        onClick = { context.tryOpenLink("https://www.fuel-company.example/pa-stationen/hyra-slap/") },
                        externalLink = true,
                    )
                }
                BasicCard {
                    ListRowHorizontal(
                        R.drawable.ic_info,
                        title = stringResource(R.string.about),
                        onClick = { onNav(NavigationItem.SHARED.About) },
                    )
                }
                // Charging information goes through onNav to a B2B destination.
                BasicCard {
                    ListRowHorizontal(
                        R.drawable.offline_bolt,
                        title = stringResource(R.string.ev_charging_title),
                        onClick = { onNav(NavigationItem.B2B.ChargeInformation) },
                    )
                }
                // Support navigates within the app, while the feedback row below opens an external
                // form and is marked externalLink.
                BasicCard {
                    ListRowHorizontal(
                        R.drawable.ic_question,
                        title = stringResource(R.string.support),
                        onClick = { onNav(NavigationItem.B2B.CustomerService) },
                    )
                    // The feedback row is marked externalLink, like the trailer row, because it
                    // leaves the app through tryOpenLink.
                    ListRowHorizontal(
                        R.drawable.ic_heart,
                        title = stringResource(R.string.give_feedback),
                        onClick = { context.tryOpenLink("https://forms.office.com/e/pftvgwys5J") },
                        externalLink = true
                    )
                }
            }
        })
}
