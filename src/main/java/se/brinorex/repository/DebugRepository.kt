/*
 * Creates debug transactions for the current user. Each method picks the user's first card, builds
 * a request around that card's id and passes it to another repository. It returns that
 * repository's AsyncResult, or an Error when no usable card exists.
 */
package se.brinorex.repository

import kotlinx.coroutines.flow.first
import se.brinorex.network.data.transaction.DebugCreateTransactionRequest
import se.brinorex.network.data.transaction.DebugTransactionDetails
import se.brinorex.network.data.transaction.TransactionRequest
import se.brinorex.util.AsyncResult
import timber.log.Timber
import javax.inject.Inject

class DebugRepository @Inject constructor(
    private val paymentsRepository: PaymentsRepository,
    private val chargingRepository: ChargingRepository,
    private val transactionsRepository: TransactionsRepository,
    private val cardPcpRepository: CardPcpRepository,
) {
    private val tag = "DebugRepository"

    suspend fun createUnpaidCharge(): AsyncResult<Unit> {
        Timber.tag(tag).d("Subscribe to paymentCards")
        // Suspends until the card flow emits its first Success, so earlier non-success emissions
        // are skipped; an empty card list leaves cards null.
        val cards = paymentsRepository.paymentCards.flow.first { it is AsyncResult.Success }?.dataOrNull?.firstOrNull()
        Timber.tag(tag).d("createUnpaid id" + cards?.id)
        // A missing card or card id ends the call here with an Error, before any create request is
        // sent.
        val request = cards?.id?.let {
            TransactionRequest(
                "RfZBL8BkRQrTa//7TOadw3oiP51NudvmvpRC5WI3TsbTgKv4Ube4UU3crbfsqZRn3+vpN9cpCUHEUD6pdPZg/w==",
                it
            )
        }
            ?: return AsyncResult.Error("Du har inga kort på den här användaren")
        val res = paymentsRepository.debugCreateUnpaidTransaction(request)
        // Refresh charge sessions so the new unpaid charge shows up
        chargingRepository.chargeSessions.update()
        // The create result is returned unchanged, and the refresh above runs even when that call
        // failed.
        return res
    }

    suspend fun createPcpTransaction(details: DebugTransactionDetails): AsyncResult<Unit> {
        // Only the first card is used; no card or no id returns an Error without sending a
        // request.
        val cardId = cardPcpRepository.getCards().dataOrNull?.firstOrNull()?.id
            ?: return AsyncResult.Error("Inga ABK på användaren")
        // The given details become the request's only list entry.
        val request = DebugCreateTransactionRequest(
            cardId,
            457,
            "",
            listOf(details)
        )
        return transactionsRepository.createDebugTransaction(request)
    }
}
