/*
 * Builds one paged list of rows from two sources, payment transactions and charging sessions,
 * merged newest first with a month header whenever the month changes. `load` calls `mergeItems`,
 * which pulls rows from two in-memory buffers and refills them through `loadTransactions` and
 * `loadChargeSessions`, each of which fetches the next endpoint page. Buffers, endpoint page
 * counters, "more available" flags, error flags and the last emitted month all live on the
 * instance and carry over between loads. Pager page 1 clears the buffers, fetches both sources
 * first and adds the error banner and the unpaid, pending and completed sections.
 */
package se.brinorex.pages.transactions

import androidx.paging.PagingSource
import androidx.paging.PagingState

import java.io.IOException
import java.time.LocalDateTime
import java.time.YearMonth

import javax.inject.Inject

import retrofit2.HttpException

import se.brinorex.data.SystemBannerData
import se.brinorex.data.SystemBannerState
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.emsp.ChargingSummary
import se.brinorex.network.data.transaction.Transaction
import se.brinorex.privat.R
import se.brinorex.util.getMonthHeader

import timber.log.Timber

class TransactionPagingSource @Inject constructor(
    private val emobilityEndpoints: EMobilityEndpoints,
    private val pcpEndpoints: PCPEndpoints,
) : PagingSource<Int, TransactionItemData>() {
    /**
     * Month of the last emitted header. It stays null until the first dated row.
     */
    private var currentMonth: YearMonth? = null
    /**
     * Serves both as the request size for each endpoint and as the target row count per pager
     * page.
     */
    private val loadingPageSize = 20

    /**
     * Next endpoint page to request. It is incremented only after a fetch succeeds, so a value
     * above 1 means at least one fetch has worked.
     */
    private var chargingPage = 1
    private var transactionPage = 1

    /**
     * Buffers kept newest first. Rows are consumed from the front and removed once emitted.
     */
    private val transactionItems: MutableList<Transaction> = mutableListOf()
    private val chargingItems: MutableList<ChargingSummary> = mutableListOf()

    /**
     * Becomes false once an endpoint returns fewer than 20 items or fails. For example, 20 items
     * keeps it true and 13 sets it false.
     */
    private var canLoadMoreTransactions = true
    private var canLoadMoreCharges = true

    /**
     * When set, the loaders mark their source as failed without calling the network.
     */
    var chargingDebugError = false
    var transactionDebugError = false

    /**
     * Set by the loaders on a swallowed failure and read on page 1 to decide whether to add the
     * error banner.
     */
    var chargingError = false
    var transactionError = false

    /**
     * Recovers the key of the page nearest the anchor: its prevKey plus 1, or its nextKey minus 1.
     * For example, prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionItemData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    /**
     * A null key means page 1. An empty result sets nextKey to null, which ends paging.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItemData> {
        val pagerPage = params.key ?: 1
        // Clearing the buffers makes a refresh rebuild rows from freshly fetched data.
        if (pagerPage == 1) {
            transactionItems.clear()
            chargingItems.clear()
        }

        try {
            val transactionItemData = mergeItems(pagerPage)
            return LoadResult.Page(
                data = transactionItemData,
                prevKey = if (pagerPage == 1) null else pagerPage - 1,
                nextKey = if (transactionItemData.isNotEmpty()) pagerPage + 1 else null
            )
        } catch (exception: IOException) {
            // Only network and HTTP failures reach here, because the loaders rethrow just those,
            // and only after an earlier fetch succeeded.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    private suspend fun mergeItems(pagerPage: Int): List<TransactionItemData> {
        val data = mutableListOf<TransactionItemData>()

        if (pagerPage == 1) {
            transactionError = false
            chargingError = false
            loadTransactions()
            loadChargeSessions()

            if (transactionError || chargingError) {
                data.add(Error(SystemBannerData(SystemBannerState.Error, "Ajdå", "null")))
            }

            // Unpaid items are taken out of the buffer so they do not show up again as completed
            // rows. This step runs before the processing filter, so an item that is both unpaid
            // and processing lands only under unpaid.
            val unpaidChargings = chargingItems.filter { it.isUnpaid }
            chargingItems.removeIf { it.isUnpaid }
            if (unpaidChargings.isNotEmpty()) {
                data.add(SectionTitle(R.string.unpaid))
                data.addAll(unpaidChargings.map { charging -> UnpaidChargingTransaction(charging) })
                data.add(InfoCard(R.string.unpaid_reminder))
            }

            val pendingChargings = chargingItems.filter { it.isProcessing }
            chargingItems.removeIf { it.isProcessing }
            if (pendingChargings.isNotEmpty()) {
                data.add(SectionTitle(R.string.pending))
                data.addAll(pendingChargings.map { charging -> InProgressChargingTransaction(charging) })
            }

            // The completed title appears only if buffered rows remain after both sections are
            // removed.
            if (transactionItems.isNotEmpty() || chargingItems.isNotEmpty()) {
                data.add(SectionTitle(R.string.completed))
            }
        }

        // Rows are added until there are at least 20. A month header plus its item can push the
        // count to 21, and first-page sections count toward it. A page also ends early when a
        // buffer runs dry after rows were added, so each later fetch starts a fresh page.
        while (data.size < loadingPageSize) {
            val firstTransaction = transactionItems.firstOrNull()
            val firstCharging = chargingItems.firstOrNull()

            if (firstTransaction == null && canLoadMoreTransactions) {
                if (data.isNotEmpty()) break
                loadTransactions()
                continue
            }

            if (firstCharging == null && canLoadMoreCharges) {
                if (data.isNotEmpty()) break
                loadChargeSessions()
                continue
            }

            // Both buffers are empty and neither source can load more, so the page ends with
            // whatever rows it has.
            if (firstTransaction == null && firstCharging == null) {
                break
            }

            if (firstTransaction == null) {
                // Charging headers use startTime even though ordering between the sources uses
                // sessionTimestamp.
                getMonthHeader(firstCharging?.startTime)?.let { data.add(MonthHeader(it)) }
                data.add(ChargingTransaction(firstCharging!!))
                chargingItems.remove(firstCharging)
                continue
            }

            if (firstCharging == null) {
                getMonthHeader(firstTransaction.dateTime)?.let { data.add(MonthHeader(it)) }
                data.add(PaymentTransaction(firstTransaction))
                transactionItems.remove(firstTransaction)
                continue
            }

            // The newer head goes first. On equal times isAfter is false, so the payment is
            // emitted first.
            if (firstCharging.sessionTimestamp.isAfter(firstTransaction.dateTime)) {
                getMonthHeader(firstCharging.startTime)?.let { data.add(MonthHeader(it)) }
                data.add(ChargingTransaction(firstCharging))
                chargingItems.remove(firstCharging)
                continue
            }

            getMonthHeader(firstTransaction.dateTime)?.let { data.add(MonthHeader(it)) }
            data.add(PaymentTransaction(firstTransaction))
            transactionItems.remove(firstTransaction)
        }

        return data
    }

    /**
     * A null dateTime adds no header and leaves currentMonth unchanged. Two rows in a row from the
     * same month give a header only before the first of them.
     */
    private fun getMonthHeader(dateTime: LocalDateTime?): String? {
        // currentMonth survives between loads, so a header is added only when the month changes,
        // including across page boundaries. The year and month are compared together.
        val month = currentMonth != dateTime?.let(YearMonth::from)
        if (month && dateTime != null) {
            currentMonth = YearMonth.from(dateTime)
            return dateTime.getMonthHeader()
        }
        return null
    }

    /**
     * A first-page failure of any type is logged, flagged and swallowed, so page 1 still shows the
     * other source plus the banner. Later IOException or HttpException failures propagate to load.
     * Other exception types are always swallowed.
     */
    private suspend fun loadTransactions() {
        if (transactionDebugError) {
            canLoadMoreTransactions = false
            transactionError = true
            return
        }

        try {
            val transactions = pcpEndpoints.getTransactionByCardIds(transactionPage, loadingPageSize, null)
            transactionPage++
            transactionItems.addAll(transactions.sortedByDescending { t: Transaction -> t.dateTime })
            // A full page is taken to mean more items may exist.
            canLoadMoreTransactions = transactions.size == loadingPageSize
        } catch (exception: Exception) {
            Timber.e(exception)
            if (transactionPage > 1 && (exception is IOException || exception is HttpException)) throw exception
            transactionError = true
            canLoadMoreTransactions = false
        }
    }

    private suspend fun loadChargeSessions() {
        if (chargingDebugError) {
            canLoadMoreCharges = false
            chargingError = true
            return
        }

        try {
            val charging = emobilityEndpoints.getTransactions(chargingPage, loadingPageSize)

            chargingPage++
            canLoadMoreCharges = charging.size == loadingPageSize
            // Same ordering rule as for transactions, keyed on sessionTimestamp, which is the
            // field the merge compares.
            chargingItems.addAll(charging.sortedByDescending { t: ChargingSummary -> t.sessionTimestamp })
        } catch (exception: Exception) {
            Timber.e(exception)
            if (chargingPage > 1 && (exception is IOException || exception is HttpException)) throw exception
            chargingError = true
            canLoadMoreCharges = false
        }
    }
}

/**
 * Month caption between the completed rows; added whenever the month changes.
 */
data class MonthHeader(
    val title: String,
) : TransactionItemData
