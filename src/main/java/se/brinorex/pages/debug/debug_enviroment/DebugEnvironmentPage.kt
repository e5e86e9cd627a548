/*
 * Renders a debug screen for picking one PCP URL and one EMSP URL from lists held by
 * DebugEnvironmentViewModel. Each list's current selection is collected as lifecycle-aware state,
 * and the row whose text equals it is shown as selected. Tapping a row sends that URL to the view
 * model's select method for its list. The two buttons at the bottom pass control to the view model
 * to restart, or to reset and restart.
 */
package se.brinorex.pages.debug.debug_enviroment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.PrimaryButton
import se.brinorex.components.RadioRow
import se.brinorex.components.SecondaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.navigation.NavigationItem

@Composable
fun DebugEnvironmentPage(
    onBack: () -> Unit,
    navHostController: NavHostController
) {
    // hiltViewModel() returns the instance owned by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its state.
    val viewModel: DebugEnvironmentViewModel = hiltViewModel()
    // No initial value is passed here, unlike the PCP flow below, so emspUrlState already supplies
    // a current value.
    val selectedEmspUrl = viewModel.emspUrlState.collectAsStateWithLifecycle()
    // Until this flow first emits, the selection holds the empty initial value, and a row is
    // marked only if its URL equals that value.
    val selectedPcpUrl = viewModel.pcpUrlState.collectAsStateWithLifecycle(initialValue = "")

    return BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.SHARED.DebugEnvironment,
        title = "Miljöväljaren",
        navHostController = navHostController
        ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BasicCard {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextPrimary("PCP", modifier = Modifier.padding(16.dp))
                    for (url in viewModel.pcpUrls) {
                        RadioRow(
                            text = url,
                            selected = url == selectedPcpUrl.value,
                            onClick = remember(viewModel, url) {
                                { viewModel.selectPCPUrl(url) }
                            })
                    }
                }
            }
            BasicCard {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TextPrimary("Emsp", modifier = Modifier.padding(16.dp))
                    for (url in viewModel.emspUrls) {
                        RadioRow(
                            text = url,
                            selected = url == selectedEmspUrl.value,
                            onClick = remember(viewModel, url) {
                                { viewModel.selectEMSPUrl(url) }
                            }
                        )
                    }
                }
            }
            PrimaryButton(
                text = "Välj och starta om",
                onClick = remember(viewModel) { { viewModel.restart() } }
            )
            SecondaryButton(
                text = "Återställ",
                onClick = remember(viewModel) {viewModel::resetAndRestart}
            )
        }
    }
}
