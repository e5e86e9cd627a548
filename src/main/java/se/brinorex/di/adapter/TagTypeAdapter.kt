/*
 * Reads tags for Gson from JSON objects that carry title and id, deriving the TagType from the id,
 * and writes them as one string from Tag's toString. The file-private helper shares its name with
 * the one in StationTypeAdapter's file but returns TagType.
 */
package se.brinorex.di.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import se.brinorex.network.data.station.Tag
import se.brinorex.network.data.station.TagType

class TagTypeAdapter : JsonSerializer<Tag>, JsonDeserializer<Tag> {

    override fun serialize(src: Tag, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonPrimitive(src.toString())

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Tag {
        if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            // Both keys are required; an object lacking either yields a Tag with empty title and
            // id.
            if (jsonObject.has("title") && jsonObject.has("id")) {
                val title = jsonObject.get("title").asString
                val id = jsonObject.get("id").asString
                val type = id.parseStationType()
                return Tag(title, id, type)
            }
            return Tag("", "")
        } else {
            // Strings and arrays are rejected with an exception that reaches the Gson caller.
            throw IllegalStateException("Unsupported tag type")
        }
    }

}

// Matches the upper-cased id against TagType, falling back to Unknown
private fun String?.parseStationType() = this?.let { stationString ->
    try {
        // An id of abc is tried as ABC; uppercase() uses the root locale, so results do not depend
        // on the device language.
        TagType.valueOf(stationString.uppercase())
    } catch (e: IllegalArgumentException) {
        TagType.Unknown
    }
} ?: TagType.Unknown
