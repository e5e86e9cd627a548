/*
 * Shows a filter screen for map stations. It reads tag sections and the stored selected slugs from
 * a Hilt-provided view model, and draws each section with toggle and slider callbacks that go back
 * into that model. Tags start as Loading, so a centered spinner shows first. An Error result shows
 * an error dialog whose dismissal closes the page. A bottom bar can clear the stored slugs, and
 * its filter button only closes the page, so selections take effect through the model as each one
 * changes.
 */
package se.brinorex.pages.map.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import se.brinorex.components.BaseScaffold
import se.brinorex.components.FadeOutBox
import se.brinorex.components.Loading
import se.brinorex.components.PrimaryButton
import se.brinorex.components.SecondaryButton
import se.brinorex.components.TextPrimary
import se.brinorex.components.TextSecondary
import se.brinorex.dialog.BrinorexErrorDialog
import se.brinorex.navigation.NavigationItem
import se.brinorex.privat.R
import se.brinorex.util.AsyncResult

@Composable
fun FilterPage(
    navHostController: NavHostController,
    onClose: () -> Unit,
) {
    val model = hiltViewModel<StationFilterScreenViewModel>()

    // Starting from Loading means the first frame always shows the spinner until the flow emits.
    val stationTagSlugs =
        model.stationTags.collectAsStateWithLifecycle(initialValue = AsyncResult.Loading)
    // Starts as an empty list, so the clear button is disabled until stored slugs arrive.
    val storedSlugs =
        model.slugs.collectAsStateWithLifecycle(initialValue = emptyList())

    BaseScaffold(
        onBack = onClose,
        navigationItem = NavigationItem.SHARED.Map,
        title = stringResource(id = R.string.filter),
        debugDrawerExtras = {
            Column {
                // Debug drawer lists the raw slug string of every stored entry.
                TextPrimary("Sparade slugs:")

                 storedSlugs.value.forEach {
                     TextSecondary(it.slug )
                 }
            }
        },
        navHostController = navHostController) { paddingValues ->

        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Returning from the content lambda skips the list and the bottom buttons while
            // loading.
            if(stationTagSlugs.value is AsyncResult.Loading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Loading()
                }
                return@BaseScaffold
            }

            // Only the dialog is drawn on error, and dismissing it closes the page.
            if(stationTagSlugs.value is AsyncResult.Error) {
                BrinorexErrorDialog(
                    onDismiss = onClose
                )
                return@BaseScaffold
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {

                // dataOrNull gives null for any other non-success result, so no sections are drawn
                // in that case.
                stationTagSlugs.value.dataOrNull?.forEach {
                    // The slider callback reorders its arguments: the section passes tag, tags,
                    // key, while the model takes tag, key, tags.
                    FilterUiSection(
                        tagUI = it,
                        onSlugToggled = { tag, key ->
                            model.toggleSlug(tag, key)
                        },
                        onSliderChange = { tag, tags, key ->
                            model.onSliderChange(tag, key, tags)
                        }
                    )
                }

                // Leaves room so the last section can scroll above the button bar that overlays
                // the bottom.
                Spacer(Modifier.height(88.dp))
            }

            FadeOutBox(
                modifier = Modifier.align(Alignment.BottomCenter)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // With three stored slugs the label is the clear string followed by " (3)".
                    // With none, only a trailing space is added and the button is disabled.
                    SecondaryButton(
                        modifier = Modifier.weight(1f),
                        enabled = storedSlugs.value.isNotEmpty(),
                        text = stringResource(id = R.string.clear) + " " + if (storedSlugs.value.isNotEmpty()) "(${storedSlugs.value.size})" else "",
                        onClick = model::clearSlugs
                    )

                    // Does the same as back, closing the page without a separate apply step.
                    PrimaryButton(modifier = Modifier.weight(1f),text = stringResource(id = R.string.filter), onClick = onClose)
                }
            }
        }
    }
}
