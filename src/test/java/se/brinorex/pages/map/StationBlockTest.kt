package se.brinorex.pages.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.data.BlockType
import se.brinorex.network.data.transaction.TransactionRequest
import se.brinorex.pages.StubGraph
import se.brinorex.pages.map.bottom_sheets.StationDetailViewModel
import se.brinorex.pages.waitUntil
import se.brinorex.repository.MapRepository

@RunWith(RobolectricTestRunner::class)
class StationBlockTest {
    private fun blockFor(graph: StubGraph): StationDetailViewModel {
        val model = StationDetailViewModel(graph.stations, graph.charging, MapRepository(graph.authRepository, graph.charging))
        CoroutineScope(Dispatchers.Main).launch { model.block.collect {} }
        return model
    }

    @Test
    fun aSignedOutUserIsAskedToSignInBeforeCharging() {
        val graph = StubGraph(null)
        val model = blockFor(graph)
        waitUntil { model.block.value == BlockType.sign_in }
        graph.close()
    }

    @Test
    fun anUnpaidChargeBlocksChargingAndLeadsToThatCharge() {
        val graph = StubGraph("199001011234")
        val unpaid = runBlocking {
            val card = graph.payments.getPaymentMethods().dataOrNull!!.first()
            graph.emsp.debugCreateUnpaidTransaction(TransactionRequest("GBG-CCS-1", card.id))
            graph.emsp.getCurrentChargingSessions().unpaid.single()
        }
        val model = blockFor(graph)
        waitUntil { model.block.value == BlockType.unpaid }
        assertEquals(unpaid, model.getUnpaidSessionId())
        graph.close()
    }
}
