package se.brinorex.pages.charging

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.pages.PageHost
import se.brinorex.pages.StubGraph
import se.brinorex.pages.charging.ongoing.OngoingChargeView
import se.brinorex.pages.charging.ongoing.OngoingChargeViewModel
import se.brinorex.pages.charging.start.StartChargeView
import se.brinorex.pages.charging.start.StartChargeViewModel
import se.brinorex.pages.waitUntil

@RunWith(RobolectricTestRunner::class)
class ChargePagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val graph = StubGraph("199001011234")

    @After
    fun close() = graph.close()

    @Test
    fun theStartPageHandsAStartedChargeToTheOngoingPageWhoseStopEndsInTheSummary() {
        runBlocking {
            val charger = graph.emsp.stationById("1").connectorGroup!!.first { it.standard == "CCS" }
            graph.charging.selectChargeLocation(charger)
            graph.charging.selectConnector(charger.connectors.first())
        }
        val host = PageHost(
            graph,
            { StartChargeViewModel(graph.charging, it.appState, graph.payments) },
            { OngoingChargeViewModel(graph.charging) },
        )
        val page = mutableStateOf("start")
        var handedOver = false
        var ended = false
        host.show {
            val nav = rememberNavController()
            if (page.value == "start") {
                StartChargeView(onChooseCard = {}, okClicked = { handedOver = true; page.value = "ongoing" }, onBack = {}, controller = nav)
            } else {
                OngoingChargeView(controller = nav, navigateToHome = {}, onSessionEnded = { ended = true })
            }
        }

        // The customer's card is chosen for her, which lets the charge start.
        waitUntil { compose.onAllNodes(hasText("Visa")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Starta laddning") and hasClickAction()).assertIsEnabled().performClick()

        waitUntil { compose.waitForIdle(); handedOver }
        compose.onNodeWithTag("stop_charge").assertIsNotEnabled()
        waitUntil(15_000) { runCatching { compose.onNodeWithTag("stop_charge").assertIsEnabled() }.isSuccess }
        compose.onNodeWithTag("stop_charge").performClick()
        compose.onNodeWithTag("confirm").performClick()
        waitUntil(15_000) { compose.waitForIdle(); ended }
    }
}
