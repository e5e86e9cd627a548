/*
 * Shows the debug log entries as a scrolling list of cards inside the shared scaffold, titled
 * "Loggar", reading them from the view model's state. Each entry is wrapped in a card, and a
 * matching list item composable is chosen by its LogItem subtype. Because the layout is reversed,
 * the first element of the list is drawn at the bottom and later elements stack upward.
 */
package se.brinorex.pages.debug.debug_log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.BasicCard
import se.brinorex.components.TextPrimary
import se.brinorex.di.logger.LogItem

@Composable
fun DebugLogPage(
    onBack: () -> Unit,
    navHostController: NavHostController
) {
    // The view model comes from the nearest ViewModelStoreOwner, so recompositions reuse the same
    // instance and its logs flow.
    val vm = hiltViewModel<DebugLogViewModel>()
    // Collection pauses while the lifecycle is below STARTED, and reading logs.value below makes
    // the list recompose whenever a new list is emitted.
    val logs = vm.logs.collectAsStateWithLifecycle()

    BaseScaffold(
        onBack = onBack,
        onExit = null,
        title = "Loggar",
        navHostController = navHostController
    ) { innerPadding ->
        LazyColumn(
            reverseLayout = true,
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With reverseLayout this spacer is the bottom item, giving the lowest card some space
            // above the edge.
            item { Spacer(Modifier.padding(8.dp)) }

            // Items get no key, so the list identifies cards by position only.
            logs.value.forEach { logItem ->
                item {
                    BasicCard(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // InsiderEventLog and Event have no dedicated renderer and are shown as
                        // their toString text.
                        when (logItem) {
                            is LogItem.NetworkLogRequest -> NetworkRequestListItem(logItem)
                            is LogItem.NetworkLogResponse -> NetworkResponseListItem(logItem)
                            is LogItem.Exception -> ExceptionListItem(logItem)
                            is LogItem.FirebaseEvent -> FirebaseEventListItem(logItem)
                            is LogItem.FirebaseException -> FirebaseExceptionListItem(logItem)
                            is LogItem.Navigation -> FirebaseNavigationItem(logItem)
                            is LogItem.Text -> TextEventListItem(logItem)
                            is LogItem.InsiderEventLog -> TextPrimary(logItem.toString())
                            is LogItem.Event -> TextPrimary(logItem.toString())
                        }
                    }
                }
            }
            // With reverseLayout this spacer is the topmost item.
            item { Spacer(Modifier.padding(8.dp)) }
        }
    }
}
