/*
 * Builds a scrolling membership screen that lists the user's company reward programs.
 * MembershipView gets a Hilt-provided MembershipViewModel, collects its four flows with lifecycle
 * awareness, and hands the plain values to MembershipViewContent, which draws everything from
 * them. The programs result picks what is shown: an empty state when loaded data has no programs,
 * a spinner while loading, and an error dialog that leaves the screen when dismissed. When there
 * are programs, a header card shows the user, organization and position, followed by one detail
 * card per program.
 */
package se.brinorex.pages.membership

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.BasicIcon
import se.brinorex.components.EmptyState
import se.brinorex.components.ListRowHorizontalSimple
import se.brinorex.components.Loading
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.Organization
import se.brinorex.network.data.auth.OrganizationEmployee
import se.brinorex.network.data.my_pages.CompanyRewardProgram
import se.brinorex.network.data.user.User
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult
import se.brinorex.util.toAmountKrString
import se.brinorex.util.tryOpenLink

/**
 * Entry point wired to the view model. The separate content function receives only values, so it
 * can be driven without a view model.
 */
@Composable
fun MembershipView(
    onBack: () -> Unit,
    navHostController: NavHostController,
) {
    val viewModel: MembershipViewModel = hiltViewModel()
    // The null initial values mean the header texts start out blank until the organization and
    // employee flows emit.
    val organizationAsync by viewModel.organization.collectAsStateWithLifecycle(null)
    val employeeAsync by viewModel.employee.collectAsStateWithLifecycle(null)
    // Only the data of the user result is passed on. While the user has no data, the first name
    // below renders as an empty string.
    val userAsync by viewModel.user.collectAsStateWithLifecycle(null)
    // No initial value is given here, which the library only allows for a StateFlow, so programs
    // always has a current result.
    val programsAsync by viewModel.programs.collectAsStateWithLifecycle()

    MembershipViewContent(
        onBack = onBack,
        navHostController = navHostController,
        result = programsAsync,
        organization = organizationAsync,
        employee = employeeAsync,
        user = userAsync?.dataOrNull,
    )
}

@Composable
private fun MembershipViewContent(
    onBack: () -> Unit,
    navHostController: NavHostController,
    result: AsyncResult<List<CompanyRewardProgram>>,
    organization: Organization?,
    employee: OrganizationEmployee?,
    user: User?,
) {
    // The context is read during composition because the terms click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2B.Membership,
        title = stringResource(R.string.membership),
        navHostController = navHostController,
    ) { paddingValues ->
        val programs = result.dataOrNull

        // A null list means loading or error, not empty. The empty state therefore appears only
        // after data arrives with zero programs.
        if (programs != null && programs.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                EmptyState(
                    R.drawable.ic_verified,
                    R.string.empty_memberships_title,
                )
            }
        }

        // The scaffold padding is applied outside the scroll, so the insets stay fixed. The
        // horizontal 16.dp is applied inside the scroll and moves with the content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (result is AsyncResult.Loading) {
                Loading()
            }
            // Dismissing the dialog calls onBack, which leaves the screen instead of retrying.
            if (result is AsyncResult.Error) {
                BrinorexErrorDialog(
                    onDismiss = onBack,
                )
            }
            // The header card is drawn once, above all programs, and only when at least one
            // program exists.
            if (programs != null && programs.isNotEmpty()) {
                BasicCard(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // orEmpty keeps a missing user, organization or position from showing as
                        // text. The field is simply left blank.
                        val userName = user?.firstName.orEmpty()
                        TextPrimary(
                            userName,
                            modifier = Modifier.weight(1f),
                            customStyle = Fonts.mediumBase,
                        )
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.End,
                        ) {
                            val organizationName = organization?.legalName.orEmpty()
                            TextSecondary(organizationName, customStyle = Fonts.regularSM)
                            Spacer(modifier = Modifier.height(4.dp))
                            // A null at any step of employee, position, positionType or
                            // displayName yields an empty string.
                            val position = employee?.position?.positionType?.displayName.orEmpty()
                            TextSecondary(position, customStyle = Fonts.regularSM)
                        }
                    }
                }
            }
            // A null list draws no rows, and an empty list also draws none, so in that case only
            // the empty state shows.
            programs?.forEach { program ->
                Row(
                    modifier = Modifier.padding(
                        top = 16.dp,
                        bottom = 8.dp,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    BasicIcon(R.drawable.ic_verified)
                    Spacer(modifier = Modifier.width(8.dp))
                    val programName = program.orgLevelProgram.program.name.orEmpty()
                    TextPrimary(programName, customStyle = Fonts.mediumBase)
                }
                BasicCard {
                    ListRowHorizontalSimple(
                        title = stringResource(id = R.string.member_since),
                        trailing = program.getCreatedAtDisplayDate(),
                    )
                    SeparatorNonOpaque()
                    ListRowHorizontalSimple(
                        title = stringResource(id = R.string.level),
                        trailing = program.orgLevelProgram.organizationLevel?.name,
                    )
                    SeparatorNonOpaque()
                    // The fee row and its separator are skipped together. This prevents two
                    // separators from stacking when there is no fee.
                    val yearlyFee = program.orgLevelProgram.yearlyFee
                    if (yearlyFee != null) {
                        ListRowHorizontalSimple(
                            title = stringResource(id = R.string.yearly_fee),
                            trailing = yearlyFee.toDouble().toAmountKrString(),
                        )
                        SeparatorNonOpaque()
                    }
                    ListRowHorizontalSimple(
                        title = stringResource(id = R.string.next_level),
                        trailing = program.orgLevelProgram.organizationLevel?.nextLevelName
                            ?: "-",
                    )
                    SeparatorNonOpaque()
                    // The terms row has no trailing text, only a link icon. Tapping it asks the
                    // captured context to open the program's conditions page uri.
                    ListRowHorizontalSimple(
                        title = stringResource(id = R.string.terms),
                        trailing = null,
                        trailingColor = BrinorexTheme.customColorScheme.symbol.secondary,
                        onclick = {
                            context.tryOpenLink(program.orgLevelProgram.program.conditionsPage.uri)
                        },
                        trailingIcon = R.drawable.ic_link,
                    )
                }
            }
        }
    }
}
