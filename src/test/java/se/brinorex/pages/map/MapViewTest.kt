package se.brinorex.pages.map

import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.createGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.di.DbModule
import se.brinorex.navigation.NavigationItem
import se.brinorex.pages.PageHost
import se.brinorex.pages.StubGraph
import se.brinorex.pages.map.bottom_sheets.StationDetailViewModel
import se.brinorex.pages.waitUntil
import se.brinorex.repository.FilterRepository
import se.brinorex.repository.MapRepository

@RunWith(RobolectricTestRunner::class)
class MapViewTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = StubGraph("199001011234")

    @After
    fun close() = graph.close()

    @Test
    fun aStationFoundInTheSheetOpensItsDetailsAndAChargerLeadsToTheChargeFlow() {
        val host = PageHost(
            graph,
            { MapViewModel(graph.stations, FilterRepository(DbModule.provideFilterDao(graph.db), graph.emsp), graph.charging, graph.locations, it.appState) },
            { StationDetailViewModel(graph.stations, graph.charging, MapRepository(graph.authRepository, graph.charging)) },
        )
        var chargeOpened = 0
        lateinit var nav: NavHostController
        host.show {
            nav = rememberNavController()
            remember {
                nav.graph = nav.createGraph(NavigationItem.SHARED.Map.route) {
                    composable(NavigationItem.SHARED.Map.route) {}
                    composable(NavigationItem.SHARED.MapFilter.route) {}
                }
            }
            MapView(
                onRecheckLocationPermission = {},
                onOpenSupport = {},
                onOpenCustomerVerification = { chargeOpened++ },
                onLogin = {},
                navController = nav,
            )
        }

        waitUntil { compose.onAllNodes(hasText("Jönköping E4")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("text_field").performTextInput("Göteborg")
        waitUntil { compose.onAllNodes(hasText("Jönköping E4")).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("station_row").performClick()

        // The details of the station: its chargers, with the connector group that is free.
        waitUntil { compose.onAllNodes(hasText("CCS • 150 kW")).fetchSemanticsNodes().isNotEmpty() }
        // The sheet may still be rising, so the row is tapped through its click action.
        compose.onNodeWithTag("CCS").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { chargeOpened == 1 }
        assertEquals("CCS", graph.charging.chargeInfo.value.chargingStation?.standard)
    }
}
