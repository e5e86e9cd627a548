/*
 * Shows a debug screen of fixed impersonation requests as tappable cards and hands the tapped
 * request to the view model. DebugImpersonatePage supplies the scaffold, back navigation and view
 * model. DebugImpersonatePageContent only renders the list and reports a choice through its
 * callback, so it can be previewed without a view model. The navigation controller goes to the
 * view model together with each request.
 */
package se.brinorex.pages.debug.debug_impersonate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.ClickableItemRow
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.ImpersonateRequest

@Composable
fun DebugImpersonatePage(navHostController: NavHostController) {
    // Obtained through Hilt, so the view model and its dependencies come from the dependency graph
    // rather than being built here.
    val model = hiltViewModel<DebugImpersonateViewModel>()

    BaseScaffold(
        onBack = {
            navHostController.popBackStack()
        },
        navigationItem = NavigationItem.B2C.DebugImpersonate,
        title = "Användarbyte",
        navHostController = navHostController
    ) { paddings ->
        Box(modifier = Modifier.padding(paddings)) {
            // Each tap calls impersonateUser once with that card's request, and the page adds no
            // filtering or confirmation before it.
            DebugImpersonatePageContent { request ->
                model.impersonateUser(request, navHostController)
            }
        }
    }
}

@Preview
@Composable
private fun DebugImpersonatePagePreview() {
    // Relies on the default no-op callback, so taps in the preview do nothing.
    DebugImpersonatePageContent()
}

@Composable
fun DebugImpersonatePageContent(onImpersonate : (ImpersonateRequest) -> Unit = {}) {
    // Not remembered, so the list is rebuilt on every recomposition; each pair holds the request
    // sent on tap and the label shown on the card.
    val options = listOf(
        ImpersonateRequest("190001010001@company.example", "190001010001") to "Amelia Userstory A",
        ImpersonateRequest("190001010002@company.example", "190001010002") to "Cedric Userstory C",
        ImpersonateRequest("190001010003@company.example", "190001010003") to "Ernie Userstory E1",
        ImpersonateRequest("190001010004@company.example", "190001010004") to "Eloise Userstory E2",
        ImpersonateRequest("190001010005@company.example", "190001010005") to "Fleur",
        ImpersonateRequest("190001010006@company.example", "190001010006") to "Hagrid Userstory H"
    )

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Destructures each pair, so the row shows only the label while the click passes the whole
        // request upward.
        options.forEach { (body, label) ->
            BasicCard {
                ClickableItemRow(
                    title = label,
                    onClick = { onImpersonate(body) }
                )
            }
        }
    }
}
