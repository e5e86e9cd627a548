/*
 * Converts LocalDateTime to and from JSON for Gson by treating each value as Stockholm wall time
 * and exchanging it as a UTC instant string. serialize and deserialize each go through one private
 * helper, and both map null to JSON null.
 */
package se.brinorex.di.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import timber.log.Timber

class LocalDateTimeTypeAdapter : JsonSerializer<LocalDateTime>, JsonDeserializer<LocalDateTime> {
    private val stockholm = ZoneId.of("Europe/Stockholm")

    /**
     * The value is read as Stockholm wall time, so 14:30 in winter is written as 13:30:00Z.
     */
    private fun toStringValue(date: LocalDateTime): String {
        val instant = date.atZone(stockholm).toInstant()
        return DateTimeFormatter.ISO_INSTANT.format(instant)
    }

    /**
     * Reverses toStringValue, so 12:00:00Z in summer reads back as 14:00. Text with no offset or
     * zone cannot become an Instant and throws, which deserialize turns into null.
     */
    private fun fromStringValue(strRepresentation: String): LocalDateTime {
        val parsed = DateTimeFormatter.ISO_DATE_TIME.parse(strRepresentation)
        val instant = Instant.from(parsed)
        return LocalDateTime.ofInstant(instant, stockholm)
    }

    override fun serialize(src: LocalDateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // LocalDateTime.MIN is written as JSON null, so it reads back as null rather than MIN.
        return if (src == null || src == LocalDateTime.MIN) {
            JsonNull.INSTANCE
        } else JsonPrimitive(toStringValue(src))

    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): LocalDateTime? {
        var time: LocalDateTime? = null
        if (json != null && json != JsonNull.INSTANCE) {
            try {
                time = fromStringValue(json.asString)
            } catch (e: Exception) {
                Timber.e("Parsing dateError: $e")
            }
        }
        return time
    }

}
