/*
 * Shows a card of companies as radio rows and marks the one the view model holds as selected.
 * ChangeCompanyPage hands its arguments to ChangeCompanyPageContent. That function gets a
 * ChangeCompanyViewModel from Hilt and collects its companyList and selectedCompany flows as
 * Compose state. Each tap goes back through onSelectOrganization, and the page redraws from the
 * updated flows, so the selection lives only in the view model.
 */
package se.brinorex.pages.change_company

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.RadioRow
import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextSecondary
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.theme.Fonts

@Composable
@Preview
private fun ChangeCompanyPagePreview() {
    ChangeCompanyPageContent(
        navHostController = rememberNavController(),
        onBack = {})
}

@Composable
fun ChangeCompanyPage(onBack: () -> Unit, navHostController: NavHostController) {
    ChangeCompanyPageContent(navHostController, onBack)
}

@Composable
fun ChangeCompanyPageContent(
    navHostController: NavHostController,
    onBack: () -> Unit
) {

    // The instance comes from the current ViewModelStoreOwner, so it survives recomposition.
    val viewModel = hiltViewModel<ChangeCompanyViewModel>()
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
    val companies = viewModel.companyList.collectAsStateWithLifecycle()
    val selectedCompany = viewModel.selectedCompany.collectAsStateWithLifecycle()

    val title = stringResource(R.string.change_company)
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2B.ChangeCompany,
        title = title,
        navHostController = navHostController
    ) {

        Column(
            modifier = Modifier
                .padding(it)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TextSecondary(
                stringResource(R.string.select_company).uppercase(),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                fontSize = Fonts.regular2XS
            )
            Spacer(Modifier.height(8.dp))
            BasicCard {
                // If the list state or its data is null, the card renders with no rows.
                companies.value?.dataOrNull?.forEachIndexed { index, item ->
                    RadioRow(
                        text = item.legalName.orEmpty(),
                        selected = item.id == selectedCompany.value?.id,
                        onClick = { viewModel.onSelectOrganization(item) }
                    )
                    // Separators go only between rows: with three companies lastIndex is 2, so one
                    // is drawn after index 0 and one after index 1.
                    if (index < companies.value?.dataOrNull.orEmpty().lastIndex) {
                        SeparatorNonOpaque()
                    }
                }
            }
        }
    }
}
