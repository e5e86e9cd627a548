/*
 * Shows a conditions page fetched by id. The page asks ConditionsViewModel to load it once, then
 * redraws from the view model's state flow, putting the title in the scaffold header and rendering
 * the body as HTML.
 */
package se.brinorex.pages.conditions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.HtmlTextPrimary
import se.brinorex.components.Loading
import se.brinorex.components.TextPrimary
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.util.AsyncResult

@Composable
fun ConditionsPage(
    pageId: Int,
    onBack: () -> Unit,
    navHostController: NavHostController
) {
    // The view model is kept across recompositions, so its state is not reset when the page
    // redraws.
    val model = hiltViewModel<ConditionsViewModel>();
    // Collection pauses while the lifecycle is below started; the value is Loading until the fetch
    // emits.
    val conditionsFlow = model.conditionsFlow.collectAsStateWithLifecycle();
    
    // Keyed on Unit, the fetch starts once when the page enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.getConditionsData(pageId)
    }

    // The title stays empty until a result carrying data arrives.
    BaseScaffold(
        onBack = onBack,
        title = conditionsFlow.value.dataOrNull?.title ?: "",
        navigationItem = NavigationItem.SHARED.Conditions,
        navHostController = navHostController
    ) {
        // Scaffold insets come before the 16 dp margin and scrolling comes last, so the margins
        // stay fixed while the content scrolls inside them.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Loading and Refreshing both show the spinner; Success falls back to an empty body
            // when it has no data.
            when (conditionsFlow.value) {
                is AsyncResult.Loading, is AsyncResult.Refreshing -> {
                    Loading()
                }
                is AsyncResult.Success -> {
                    HtmlTextPrimary(
                        text = conditionsFlow.value.dataOrNull?.body ?: ""
                    )
                }
                is AsyncResult.Error -> {
                    TextPrimary(
                        stringResource(R.string.something_went_wrong)
                    )
                }
            }
        }
    }


}
