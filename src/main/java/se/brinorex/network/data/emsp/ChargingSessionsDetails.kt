/*
 * Holds a charging session's start time, energy and VAT-inclusive amount in cents, and derives the
 * elapsed whole seconds from the start time to the current clock.
 */
package se.brinorex.network.data.emsp

import java.time.Duration
import java.time.LocalDateTime

data class ChargingSessionsDetails(
    val startTime: LocalDateTime? = null,
    val durationInSeconds: Double? = null,
    val energyKWh: Double = 0.0,
    val amountInCentsIncludingVat : Int,
    val vatPercentage : Int
) {
    val duration: Double
        get() {
            // Copying to a local lets Kotlin smart-cast the nullable property to non-null.
            val startTime = this.startTime
            if (startTime != null) {
                return Duration.between(
                    startTime,
                    LocalDateTime.now()
                ).seconds.toDouble()
            }
            // No start time yields 0.0.
            return 0.0
        }
}
