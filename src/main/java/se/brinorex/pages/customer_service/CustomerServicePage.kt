/*
 * Renders the support screen from the view model's customer-service state. The scaffold supplies
 * back handling, navigation and the title. Inside it, a scrolling, padded column shows one item
 * per entry on success, a loading indicator while loading or refreshing, and an error dialog whose
 * dismissal leaves the page through onBack.
 */
package se.brinorex.pages.customer_service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import se.brinorex.components.BaseScaffold
import se.brinorex.components.Loading
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.util.AsyncResult

@Composable
fun CustomerServicePage(
    onBack: () -> Unit,
    navHostController: NavHostController
) {
    // hiltViewModel keeps the same view model instance across recompositions instead of creating
    // one on each call.
    val viewModel: CustomerServiceViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below started, and each new value re-runs the when
    // below.
    val serviceResult by viewModel.customerServiceFlow.collectAsStateWithLifecycle()
    BaseScaffold(
        onBack = onBack,
        navigationItem = NavigationItem.B2C.CustomerService,
        navHostController = navHostController,
        title = stringResource(id = R.string.support)
    ) { paddings ->
        Column(
            modifier = Modifier
                .padding(paddings)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Refreshing is drawn like Loading, so items already shown disappear until the next
            // Success arrives.
            when (val result = serviceResult) {
                is AsyncResult.Success -> {
                    // This assumes every Success carries data, because a null would throw here.
                    val items = result.dataOrNull!!
                    items.forEach {
                        CustomerServiceItem(customerService = it)
                    }
                }

                is AsyncResult.Loading -> {
                    Loading()
                }

                is AsyncResult.Refreshing -> Loading()
                is AsyncResult.Error -> BrinorexErrorDialog(onDismiss = onBack)
            }
        }
    }
}
