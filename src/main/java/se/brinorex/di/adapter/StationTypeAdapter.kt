/*
 * Maps StationType to and from its constant name for Gson. Writing uses the enum name and reading
 * matches it exactly, so written values always read back unchanged, while anything else reads as
 * Brinorex.
 */
package se.brinorex.di.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import se.brinorex.network.data.station.StationType

class StationTypeAdapter : JsonSerializer<StationType>, JsonDeserializer<StationType> {

    override fun serialize(src: StationType, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonPrimitive(src.name)

    /**
     * A string naming no constant yields Brinorex rather than an error.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): StationType =
            json.asString.parseStationType()

}

// Unknown or missing values fall back to Brinorex
private fun String?.parseStationType() = this?.let { stationString ->
    try {
        // Matching is case-sensitive, so any other spelling falls back to Brinorex.
        StationType.valueOf(stationString)
    } catch (e: IllegalArgumentException) {
        StationType.Brinorex
    }
} ?: StationType.Brinorex
