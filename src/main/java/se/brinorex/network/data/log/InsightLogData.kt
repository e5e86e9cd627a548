/*
 * Wraps the base data in a type tag that defaults to event data.
 */
package se.brinorex.network.data.log

import androidx.annotation.Keep

@Keep
data class InsightLogData(
    val baseType: String = "EventData", val baseData: InsightLogBaseData
)
