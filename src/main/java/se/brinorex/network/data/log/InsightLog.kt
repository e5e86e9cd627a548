/*
 * Builds a log event whose data nests a base data record that holds the caller's properties, while
 * name, key and type take fixed defaults.
 */
package se.brinorex.network.data.log

import androidx.annotation.Keep
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

@Keep
data class InsightLog(
    val name: String = "Microsoft.ApplicationInsights.Event",
    val time: LocalDateTime?,
    val iKey: String = "YOUR_INSTRUMENTATION_KEY",
    val data: InsightLogData
) {

    companion object {

        // Builds an event log entry stamped with the current time in UTC.
        fun getItem(properties: Map<String, Any>): InsightLog = InsightLog(
            time = LocalDateTime.now()
                .atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime(),
            data = InsightLogData(
                baseData = InsightLogBaseData(
                    name = "Android",
                    properties = properties
                )
            )
        )
    }
}
