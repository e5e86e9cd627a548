/*
 * Wraps one charging session's cent amounts, timestamps, energy and payment state, and turns them
 * into display strings. The private cost and tax getters divide the cent fields by 100 into
 * BigDecimal before formatting. Times are formatted with fixed patterns, and payment status maps
 * to paid, unpaid and processing flags. Every getter recomputes from the constructor values on
 * each access.
 */
package se.brinorex.network.data.emsp

import se.brinorex.network.data.station.Connector
import se.brinorex.util.formatDayMonth
import se.brinorex.util.formatDayMonthYear
import se.brinorex.util.toAmountKrString
import java.math.BigDecimal
import java.text.DecimalFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

data class ChargingSummary(
    val sessionId: String,
    val sessionTimestamp: LocalDateTime,

    // Total cost incl. VAT
    val amountInCentsIncludingVat: Long?,

    val amountInCentsExcludingVat: Long?,

    val vatAmountInCents: Long?,

    // TOTAL TIME
    val startTime: LocalDateTime?,
    val endTime: LocalDateTime?,

    // Effect used
    val energyKWh: Double,

    val vatPercentage: Double,

    val paymentInfo: ChargingPaymentInfo?,

    val brinorexLocation: se.brinorex.network.data.station.Location?,
    val connectorUsed: Connector?

) {
    /**
     * Finds the station that holds the used connector in this location; yields null when there is
     * no location or no station matches.
     */
    fun getConnectorInformationText(): String? {
        brinorexLocation?.let {
            return brinorexLocation.getChargeStationFromConnectorId(connectorUsed?.id)?.informationText
        }

        return null
    }

    // Payment date
    fun getPaymentDate() =
        if (paymentInfo?.paymentDate == null) {
            ""
        } else {
            // Returns an empty string when there is no payment date; otherwise the date and the
            // hour and minute are formatted separately and joined by ", kl ", with month names in
            // the default locale.
            DateTimeFormatter.ofPattern("dd MMMM yyyy").format(paymentInfo?.paymentDate) + ", kl " +
                DateTimeFormatter.ofPattern("HH:mm").format(paymentInfo?.paymentDate)
        }

    val displayTimeStampDateTime: String
        get() {
            return DateTimeFormatter.ofPattern("dd MMMM yyyy").format(sessionTimestamp) + ", kl " +
                DateTimeFormatter.ofPattern("HH:mm").format(sessionTimestamp)
        }

    val displayTimeStampTime: String
        get() {
            return sessionTimestamp.formatDayMonth()
        }

    val displayTimeStampDate: String
        get() {
            return sessionTimestamp.formatDayMonthYear()
        }

    val displayEffect: String
        get() {
            // "###.##" keeps at most two decimals and drops trailing zeros, so 7.5 shows "7.5 kWh"
            // and 10.0 shows "10 kWh".
            return DecimalFormat("###.##").format(energyKWh) + " kWh"
        }

    val displayEnergy: String
        get() {
            return DecimalFormat("###.##").format(energyKWh) + " kWh"
        }

    val displayStartTime: String
        get() {
            return startTime?.format(DateTimeFormatter.ofPattern("HH:mm:ss")).orEmpty()
        }

    val displayEndTime: String
        get() {
            return endTime?.format(DateTimeFormatter.ofPattern("HH:mm:ss")).orEmpty()
        }

    val duration: Long
        get() = endTime!!.toEpochSecond(ZoneOffset.ofHours(0)) - startTime!!.toEpochSecond(ZoneOffset.ofHours(0))

    private fun zeroPad(nbr: Int): String = "%02d".format(nbr)

    private val cost: BigDecimal
        get() = amountInCentsIncludingVat?.toLong()?.toBigDecimal()?.divide(BigDecimal(100)) ?: BigDecimal.ZERO

    private val tax: BigDecimal
        get() = vatAmountInCents?.toLong()?.toBigDecimal()?.divide(BigDecimal(100)) ?: BigDecimal.ZERO

    val costText: String
        get() {
            return cost.toAmountKrString()
        }

    val taxAmountText: String
        get() {
            return tax.toAmountKrString()
        }

    val isPaid: Boolean
        get() = paymentInfo?.status == PaymentStatus.Paid

    val isUnpaid: Boolean
        get() = paymentInfo?.status == PaymentStatus.Failed

    val isProcessing: Boolean
        get() = paymentInfo?.status == PaymentStatus.Pending || paymentInfo?.status ?: null == PaymentStatus.Unknown || paymentInfo == null

    val costMinusText: String
        get() = if (isPaid) { "-$costText" } else { costText }

    fun pricePerKwh(): String {
        return when {
            // Zero cost or zero energy shows "-"; the zero-energy check keeps the division below
            // from giving infinity. Otherwise a cost of 10 over 4.0 kWh gives 2.5 before
            // formatting.
            cost == BigDecimal.ZERO -> {
                "-"
            }
            energyKWh == 0.0 -> {
                "-"
            }
            else -> {
                (cost.toDouble() / energyKWh).toAmountKrString()
            }
        }
    }

    val durationText: String
        get() {
            if (startTime == null || endTime == null) {
                return ""
            }
            // 3725 seconds splits into 1 hour, 2 minutes and 5 seconds and prints "01:02:05"; a
            // zero duration prints an empty string.
            val sec = duration.toInt()
            val seconds = sec % 60
            val minutes = sec / 60 % 60
            val hours = sec / 3600
            return if (sec != 0) {
                zeroPad(hours) + ":" + zeroPad(minutes) + ":" + zeroPad(seconds)
            } else {
                ""
            }
        }

    companion object {
        fun getMocked(): ChargingSummary {
            // Start and end both come from the clock, so the duration is usually under one second
            // and durationText then comes out empty.
            return ChargingSummary(
                sessionId = "9asdfjhasdofh",
                sessionTimestamp = LocalDateTime.now(),
                amountInCentsIncludingVat = 1000,
                amountInCentsExcludingVat = 800,
                vatAmountInCents = 200,
                startTime = LocalDateTime.now(),
                endTime = LocalDateTime.now(),
                energyKWh = 10.0,
                vatPercentage = 25.0,
                paymentInfo = ChargingPaymentInfo.empty(),
                brinorexLocation = se.brinorex.network.data.station.Location.empty(),
                connectorUsed = Connector.empty()
            )
        }
    }
}
