package se.brinorex.pages.transactions

import android.app.Application
import androidx.paging.PagingSource
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.brinorex.network.data.transaction.TransactionRequest
import se.brinorex.pages.StubGraph
import se.brinorex.pages.receipt.ReceiptViewModel
import se.brinorex.pages.transactions.unpaid.PayUnpaidViewModel
import se.brinorex.pages.waitUntil
import se.brinorex.privat.R
import se.brinorex.util.AsyncResult
import se.brinorex.util.getMonthHeader

@RunWith(RobolectricTestRunner::class)
class TransactionsFlowTest {
    private val graph = StubGraph("199001011234")

    @After
    fun close() = graph.close()

    /** A finished charge whose card payment failed; returns its session id. */
    private fun unpaidCharge(): String = runBlocking {
        val before = graph.emsp.getCurrentChargingSessions().unpaid
        val card = graph.payments.getPaymentMethods().dataOrNull!!.first()
        graph.emsp.debugCreateUnpaidTransaction(TransactionRequest("GBG-CCS-1", card.id))
        (graph.emsp.getCurrentChargingSessions().unpaid - before.toSet()).single()
    }

    /** What the customer does on the checkout page the web view opens. */
    private fun payOnCheckoutPage(checkOutUrl: String) {
        val client = OkHttpClient.Builder().followRedirects(false).build()
        client.newCall(Request.Builder().url(checkOutUrl.substringBefore('?') + "/pay").build()).execute().use {
            assertTrue(it.header("Location")!!.contains("payment-completed"))
        }
    }

    @Test
    fun aPaidChargeLeavesTheUnpaidSectionForItsMonthAmongTheCompleted() {
        val paid = unpaidCharge()
        val stillUnpaid = unpaidCharge()

        val pay = PayUnpaidViewModel(graph.emsp, graph.chargingTransactions, graph.charging)
        pay.getUrlForUnpaid(paid, null)
        waitUntil { pay.paymentUrl.value is AsyncResult.Success }
        payOnCheckoutPage(pay.paymentUrl.value.dataOrNull!!.checkOutUrl)
        pay.getPaidTransaction(paid)
        waitUntil { pay.payment.value !is AsyncResult.Loading }
        assertTrue(pay.payment.value.dataOrNull!!.isPaid)
        assertTrue(graph.chargingTransactions.shouldReloadTransactions.value)

        val page = runBlocking {
            TransactionPagingSource(graph.emsp, graph.pcp).load(PagingSource.LoadParams.Refresh(null, 20, false))
        } as PagingSource.LoadResult.Page
        // Station purchases, if the purchase history gives any, sit among the completed rows;
        // a source that fails only adds the error banner.
        val rows = page.data.filterNot { it is Error }.map {
            when (it) {
                is UnpaidChargingTransaction -> it.chargingSummary.sessionId
                is ChargingTransaction -> it.chargingSummary.sessionId
                else -> it
            }
        }
        assertEquals(
            listOf(
                SectionTitle(R.string.unpaid), stillUnpaid, InfoCard(R.string.unpaid_reminder),
                SectionTitle(R.string.completed), MonthHeader(LocalDateTime.now().getMonthHeader()),
            ),
            rows.take(5)
        )
        assertTrue(paid in rows.drop(5))
        assertTrue(stillUnpaid !in rows.drop(5))
    }

    @Test
    fun aChargeThatIsNotUnpaidGetsNoCheckout() {
        val pay = PayUnpaidViewModel(graph.emsp, graph.chargingTransactions, graph.charging)
        pay.getUrlForUnpaid("no-such-session", null)
        waitUntil { pay.paymentUrl.value !is AsyncResult.Loading }
        assertTrue(pay.paymentUrl.value is AsyncResult.Error)
    }

    @Test
    fun theReceiptOfAPaidChargeIsAPdfInTheCacheUntilThePageCloses() {
        val session = unpaidCharge()
        val pay = PayUnpaidViewModel(graph.emsp, graph.chargingTransactions, graph.charging)
        pay.getUrlForUnpaid(session, null)
        waitUntil { pay.paymentUrl.value is AsyncResult.Success }
        payOnCheckoutPage(pay.paymentUrl.value.dataOrNull!!.checkOutUrl)

        val receipt = ReceiptViewModel(graph.context as Application, graph.emsp)
        runBlocking { receipt.getReceiptPdf(session) }
        val file = receipt.pdfReceiptState.value.pdfReceipt!!
        assertEquals("%PDF", file.readBytes().copyOf(4).decodeToString())
        assertEquals(graph.context.cacheDir, file.parentFile)

        receipt.clearCache()
        assertFalse(file.exists())

        runBlocking { receipt.getReceiptPdf("no-such-session") }
        assertTrue(receipt.pdfReceiptState.value.error)
        assertFalse(receipt.pdfReceiptState.value.isLoading)
    }
}
