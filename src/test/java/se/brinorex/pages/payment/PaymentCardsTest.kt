package se.brinorex.pages.payment

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.di.ConnectivityModule
import se.brinorex.network.data.emsp.ChargingSessionBody
import se.brinorex.network.data.emsp.PaymentCard
import se.brinorex.network.data.error.ErrorBody
import se.brinorex.pages.StubGraph
import se.brinorex.pages.payment.add_card.AddCardViewModel
import se.brinorex.pages.waitUntil
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.NetworkRepository
import se.brinorex.util.AsyncResult

@RunWith(RobolectricTestRunner::class)
class PaymentCardsTest {
    private val graph = StubGraph("199001011234")
    private val appState =
        AppStateRepository(graph.context, NetworkRepository(ConnectivityModule.connectivityManager(graph.context)))

    @After
    fun close() = graph.close()

    private fun cards(model: PaymentCardViewModel): List<PaymentCard> {
        waitUntil { model.paymentCards.value?.dataOrNull != null }
        return model.paymentCards.value!!.dataOrNull!!
    }

    @Test
    fun anAddedCardIsListedAndCanBeRemovedButNotWhileItPaysACharge() {
        val list = PaymentCardViewModel(graph.payments, appState)
        val collecting = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main)
            .launch { list.paymentCards.collect {} }
        val first = cards(list).single()

        // The card page in the web view: the customer fills in a card and the page completes.
        val add = AddCardViewModel(graph.payments)
        waitUntil { add.cardData.value is AsyncResult.Success }
        val registration = add.cardData.value.dataOrNull!!
        OkHttpClient.Builder().followRedirects(false).build().newCall(
            Request.Builder().url(registration.webhookUrl + "/pay?number=5100000000000008&expires=12/30").build()
        ).execute().use { assertTrue(it.header("Location")!!.contains("payment-completed")) }
        add.validatePaymentCard(registration.reference)
        waitUntil { add.validation.value is AsyncResult.Success }
        waitUntil { cards(list).size == 2 }
        val added = cards(list).single { it.id != first.id }
        assertEquals("MasterCard", added.cardType)

        // A charge paid with the first card keeps it.
        runBlocking { graph.emsp.startChargingSession(ChargingSessionBody("GBG-CCS-1", first.id)) }
        var failed: PaymentCard? = null
        list.removePaymentCard(first) { failed = it }
        waitUntil { failed != null }
        assertEquals(ErrorBody("CardIsInUse"), list.removeSuccess.value)

        list.removePaymentCard(added) {}
        waitUntil { cards(list).size == 1 }
        assertEquals(first.id, cards(list).single().id)
        collecting.cancel()
    }
}
