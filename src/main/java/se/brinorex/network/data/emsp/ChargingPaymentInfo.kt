/*
 * Carries a charging payment's raw status, date, card and correlation id, and maps the raw status
 * string to a PaymentStatus value.
 */
package se.brinorex.network.data.emsp

import java.time.LocalDateTime

data class ChargingPaymentInfo(
        val paymentStatus: String,
        val paymentDate: LocalDateTime?,
        val card: PaymentCard?,
        val swedbankCorrelationId: String?
) {
    /**
     * Any unmatched name, including the empty status that empty() produces, reads as Unknown.
     */
    val status: PaymentStatus
        get() = PaymentStatus.entries.find { it.name == paymentStatus } ?: PaymentStatus.Unknown

    companion object {
        /**
         * Gives an instance with a null date and card, and empty strings for both the status and
         * the correlation id.
         */
        fun empty(): ChargingPaymentInfo {
            return ChargingPaymentInfo(
                    paymentStatus = "",
                    paymentDate = null,
                    card = null,
                    swedbankCorrelationId = ""
            )
        }
    }
}
