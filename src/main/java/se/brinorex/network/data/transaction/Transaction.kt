/*
 * Models one recorded purchase: the card used, an optional time, amounts, quantities and rebate,
 * its line items and the station. Helpers derive display text and the year-month from dateTime.
 * The companion builds a fixed sample whose card, line items and station come from the other
 * types' samples.
 */
package se.brinorex.network.data.transaction

import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

data class Transaction(
    val id: Long,
    val card: Card,
    val dateTime: LocalDateTime?,
    val centralAmount: Float?,
    val vatAmount: Float?,
    val quantity: Float?,
    val fuelPosAmount: Float?,
    val fuelQuantity: Float?,
    val transactionDetails: List<TransactionDetails>,
    val station: TransactionStation?,
    val rebate: Float?,
) {
    /**
     * Formats dateTime twice: first as day, full month name in the default locale and year, then
     * as ", kl " and the 24-hour time. dateTime must be non-null.
     */
    fun getPurchaseDisplayDate() = "${
        DateTimeFormatter.ofPattern("dd MMMM yyyy")
            .format(dateTime)
    }, kl ${DateTimeFormatter.ofPattern("HH:mm").format(dateTime)}"

    /**
     * The month with its year, so the same month of two years differs. Null when dateTime is null.
     */
    fun getMonth(): YearMonth? = dateTime?.let(YearMonth::from)

    companion object {
        // Only the date varies between calls, and it defaults to the current time.
        fun getMocked(date: LocalDateTime = LocalDateTime.now()) =
            Transaction(
                id = 303,
                card = Card.getMocked(),
                dateTime = date,
                centralAmount = 9.0f,
                vatAmount = 46.86f,
                quantity = 47.86f,
                fuelPosAmount = 862.9f,
                fuelQuantity = 46.86f,
                transactionDetails = listOf(
                    TransactionDetails.getMockedFuel(),
                    TransactionDetails.getMockedWiperFluid(),
                ),
                station = TransactionStation.getMocked(),
                rebate = 40.0f,
            )
    }
}
