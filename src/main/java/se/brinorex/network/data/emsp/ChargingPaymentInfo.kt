package se.brinorex.network.data.emsp

import java.time.LocalDateTime

data class ChargingPaymentInfo(
        val paymentStatus: String,
        val paymentDate: LocalDateTime?,
        val card: PaymentCard?,
        val swedbankCorrelationId: String?
) {
    /**
     * valueOf throws IllegalArgumentException for any unmatched name, including the empty status
     * that empty() produces.
     */
    val status: PaymentStatus
        get() = PaymentStatus.valueOf(paymentStatus)

    companion object {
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
