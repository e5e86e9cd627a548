/*
 * Holds one invoice's amounts, dates and status, and turns its dates into display text and a
 * due-month key. The companion builds a sample invoice for use in place of fetched data.
 */
package se.brinorex.network.data.my_pages

import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter

data class Invoice(
    val id: Long,
    val invoiceNumber: Long,
    val amount: Double,
    val vatAmount: Double,
    val totalRebateAmount: Double,
    val invoicedDate: LocalDateTime,
    val dueDate: LocalDateTime,
    val iconUri: String?,
    val documentUri: String?,
    val amountBeforeVat: Double?,
    val status: InvoiceType,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?
) {
    /**
     * True only for PAID. DELAYED, UNPAID and UNSPECIFIED all count as not paid.
     */
    val isPaid get() = status == InvoiceType.PAID

    /**
     * Formats as a two-digit day, the full month name in the JVM's default locale and a four-digit
     * year. A new formatter is built on every call.
     */
    fun getDueDisplayDate(): String {
        return dueDate.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
    }

    /**
     * Uses the same pattern as getDueDisplayDate, so both dates read alike.
     */
    fun getInvoiceDisplayDate(): String {
        return invoicedDate.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))
    }

    fun getCreatedDisplayDate(): String {
        // A missing createdAt gives an empty string.
        return createdAt?.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")) ?: ""
    }

    /**
     * Keeps only the year and month of dueDate, dropping day and time, so all invoices due in one
     * month share a key.
     */
    fun getMonth(): YearMonth? {
        // The month with its year, so the same month of two years differs.
        return YearMonth.from(dueDate)
    }

    companion object {
        /**
         * dueDate is always 30 days from now, whatever time is passed; amountBeforeVat 750
         * plus vatAmount 250 equals amount 1000.
         */
        fun getMocked(
            status: InvoiceType = InvoiceType.PAID,
            time: LocalDateTime = LocalDateTime.now().plusDays(30)
        ) = Invoice(
            id = -1,
            invoiceNumber = 123456789,
            amount = 1000.0,
            vatAmount = 250.0,
            totalRebateAmount = 50.0,
            invoicedDate = time,
            dueDate = LocalDateTime.now().plusDays(30),
            iconUri = "https://example.com/icon.png",
            documentUri = "https://example.com/document.pdf",
            amountBeforeVat = 750.0,
            status = status,
            createdAt = LocalDateTime.now().minusDays(60),
            updatedAt = LocalDateTime.now()
        )
    }
}
