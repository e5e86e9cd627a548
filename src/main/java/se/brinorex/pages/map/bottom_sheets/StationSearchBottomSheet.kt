/*
 * Shows a station search sheet as a card that takes most of the screen height, with a search field
 * above a scrollable list of saved and searched stations. It reads four flows from the
 * Hilt-provided MapViewModel: the matching saved stations, the current search word, the async
 * search result and the location-permission flag. Any change to them recomposes the sheet. Typed
 * text goes to model.searchStation, and the list below is driven by searchedStationFlow. Taps on
 * any station row go to onStationClick, while closing and expanding are left to the caller's
 * callbacks.
 */
package se.brinorex.pages.map.bottom_sheets

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import se.brinorex.components.SeparatorNonOpaque
import se.brinorex.components.TextPrimary
import se.brinorex.components.VerticalRowStation
import se.brinorex.data.StationInfo
import se.brinorex.pages.map.MapViewModel
import se.brinorex.pages.map.components.SearchField
import se.brinorex.privat.R
import se.brinorex.theme.Fonts
import se.brinorex.theme.BrinorexTheme
import se.brinorex.util.AsyncResult

@Composable
fun StationSearchBottomSheet(
    onStationClick: (station: StationInfo) -> Unit,
    onExpand: () -> Unit,
    onClose: () -> Unit,
) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so this sheet
    // reads the same MapViewModel state as other composables under that owner.
    val model = hiltViewModel<MapViewModel>()

    val favoriteStations by model.searchedFavStations.collectAsStateWithLifecycle()
    val searchWord by model.searchWord.collectAsStateWithLifecycle()
    val searchStations by model.searchedStationFlow.collectAsStateWithLifecycle()
    val configuration = LocalConfiguration.current
    val hasLocationPermission by model.hasLocationPermission.collectAsStateWithLifecycle()
	// Favorite cards get a fixed width of the screen width minus 96 dp. On a 400 dp wide screen
	// each card is 304 dp, while the sheet's inner width is 368 dp after its 16 dp side padding,
	// so part of the next card stays visible in the scroll row.
	val rowWidth = (configuration.screenWidthDp - 96).dp
    val shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

    // Only the top corners are rounded, and the card fills 90% of the available height.
    Card(
        modifier = Modifier
            .testTag("station_search_field")
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .fillMaxHeight(0.9f),
        shape = shape,
        colors = CardDefaults.cardColors().copy(
            containerColor = BrinorexTheme.customColorScheme.background.primaryBase,
        ),
    ) {
        // The field is seeded with the view model's current search word, and each input is
        // forwarded by method reference to searchStation.
        SearchField(
            initialText = searchWord,
            onInput = model::searchStation,
            onClose = onClose,
            onExpand = onExpand,
        )

        LazyColumn(modifier = Modifier.fillMaxWidth()) {

            // The whole favorites block is one lazy item and renders nothing when there are no
            // matching saved stations.
            item {
                if (favoriteStations.isNotEmpty()) {
                    Spacer(Modifier.height(height = 16.dp))
                    TextPrimary(
                        text = stringResource(id = R.string.saved_plural),
                        style = Fonts.mediumSM,
                    )
                    Spacer(Modifier.height(8.dp))
                    // A single favorite spans the full width and carries its own test tag, while
                    // two or more become fixed-width cards in a horizontal scroll row.
                    if (favoriteStations.size == 1) {
                        VerticalRowStation(
                            modifier = Modifier.testTag("station_favorite_row"),
                            stationInfo = favoriteStations.first(),
                            onClick = { onStationClick(it) },
                        )
                    } else if (favoriteStations.size > 1) {
                        Row(
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            favoriteStations.forEach { station ->
                                Box(modifier = Modifier.width(rowWidth)) {
                                    VerticalRowStation(
                                        stationInfo = station,
                                        onClick = onStationClick,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The heading appears only when the result carries a non-empty list. It reads "nearest
            // stations" when location permission is granted and plain "stations" otherwise.
            if (searchStations.dataOrNull?.isNotEmpty() == true) {
                item {
	                Spacer(Modifier.height(height = 16.dp))
	                TextPrimary(
		                text = stringResource(id = if (hasLocationPermission) R.string.nearest_stations else R.string.stations),
		                style = Fonts.mediumSM,
	                )
					Spacer(Modifier.height(8.dp))
                }
            }

            // Loading shows a 32 dp spinner, Error shows a message, Success lists the rows, and
            // Refreshing adds nothing to the list.
            when (val result = searchStations) {
                is AsyncResult.Loading -> item {
                    Loader(size = 32.dp, padding = 16.dp)
                }

                is AsyncResult.Error -> item {
                    ErrorText(
                        title = stringResource(id = R.string.search_station_error),
                        buttonText = stringResource(id = R.string.tap_to_try_again),
                        onClick = {},
                    )
                }

                is AsyncResult.Success -> {
                    // A Success without data falls back to an empty list, which then shows the
                    // no-results text below.
                    val data = result.dataOrNull ?: emptyList()

                    // Each station is its own lazy item, and its shape depends on its position.
                    // With three results, index 0 gets rounded top corners and a separator, index
                    // 1 gets square corners and a separator, and index 2 gets rounded bottom
                    // corners with no separator.
                    data.forEachIndexed { index, station ->
                        item {
                            // This size check comes first, so a lone result gets the default shape
                            // and the test tag rather than the first-row top corners.
                            if (searchStations.dataOrNull?.size == 1) {
                                VerticalRowStation(
                                    modifier = Modifier.testTag("station_row"),
                                    stationInfo = station,
                                    onClick = onStationClick,
                                )
                            } else if (index == 0) {
                                VerticalRowStation(
                                    stationInfo = station,
                                    onClick = onStationClick,
                                    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                                )
                                SeparatorNonOpaque()
                            } else if (index == data.size - 1) {
                                VerticalRowStation(
                                    stationInfo = station,
                                    onClick = onStationClick,
                                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
                                )
                            } else {
                                VerticalRowStation(
                                    stationInfo = station,
                                    onClick = onStationClick,
                                    shape = RoundedCornerShape(0.dp),
                                )
                                SeparatorNonOpaque()
                            }
                        }
                    }

                    // An empty Success list shows a centered no-results message in place of rows.
                    if (data.isEmpty()) {
                        item {
                            TextPrimary(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                                text = stringResource(id = R.string.no_result_for_you_search),
                                align = TextAlign.Center,
                            )
                        }
                    }
                }

                AsyncResult.Refreshing -> {}
            }

			// A 32 dp trailing spacer is always the last list item, whatever the result state.
			item {
				Spacer(Modifier.height(32.dp))
			}
        }
	    // The weighted spacer takes whatever card height the list leaves unused.
	    Spacer(Modifier.weight(1f))
    }
}
