/*
 * Room type converters that let the database store types it cannot hold directly, each as a pair
 * that turns a value into a column value and back. Times become UTC epoch seconds. Object lists
 * and offer objects are serialized to JSON text with Gson. Plain string lists are joined into one
 * string with a separator. Every pair passes null straight through, so a nullable column reads
 * back as null rather than as an empty value.
 */
package se.brinorex.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import se.brinorex.network.data.offers.CTA
import se.brinorex.network.data.offers.ItemCategory
import se.brinorex.network.data.station.Connector
import se.brinorex.network.data.station.Tag
import se.brinorex.network.data.user.UserCardTypes
import java.time.LocalDateTime
import java.time.ZoneOffset

class DbTypeConverters {
    companion object {
        @TypeConverter
        @JvmStatic
        fun fromTypeToSecondsUTC(t: LocalDateTime?): Long? {
            // The time is read as if it were UTC and any fraction of a second is dropped, so a
            // time 90.7 seconds after the epoch is stored as 90.
            return t?.toEpochSecond(ZoneOffset.UTC)
        }

        @TypeConverter
        @JvmStatic
        fun fromSecondsUTCToType(epochUTCSeconds: Long?): LocalDateTime? {
            // Rebuilds the time with a zero nanosecond part and the same UTC offset used on write,
            // so 90 reads back as exactly 90 seconds after the epoch.
            return epochUTCSeconds?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) }
        }

        /*
         * Station model objects
         */

        @TypeConverter
        @JvmStatic
        fun fromConnectorsItem(connectorItems: List<Connector>?): String? {
            return if (connectorItems == null) {
                null
            } else {
                val gson = Gson()
                // The anonymous TypeToken subclass keeps the List<Connector> element type, which
                // erasure would otherwise lose, so Gson can read the elements back as Connector.
                val type = object :
                    TypeToken<List<Connector>>() {}.type
                gson.toJson(connectorItems, type)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toConnectorsItem(connectorsString: String?): List<Connector>? {
            return if (connectorsString == null) {
                null
            } else {
                val gson = Gson()
                val type = object :
                    TypeToken<List<Connector>>() {}.type
                // Gson throws on text that is not valid JSON for this type, so a malformed column
                // value fails the read instead of returning null.
                gson.fromJson<List<Connector>>(connectorsString, type)
            }
        }

        @TypeConverter
        @JvmStatic
        fun fromTagsItem(tags: List<Tag>?): String? {
            return if (tags == null) {
                null
            } else {
                val gson = Gson()
                val type = object :
                    TypeToken<List<Tag>>() {}.type
                gson.toJson(tags, type)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toTagsItem(tagsString: String?): List<Tag>? {
            return if (tagsString == null) {
                null
            } else {
                val gson = Gson()
                val type = object :
                    TypeToken<List<Tag>>() {}.type
                gson.fromJson<List<Tag>>(tagsString, type)
            }
        }

        /*
         * Offer model objects
         */

        @JvmStatic
        @TypeConverter
        fun fromCTA(cta: CTA?): String? {
            return if (cta == null) {
                null
            } else {
                // Single objects need no TypeToken because their class is not generic.
                Gson().toJson(cta, CTA::class.java)
            }
        }

        @JvmStatic
        @TypeConverter
        fun toCTA(ctaString: String?): CTA? {
            return if (ctaString == null) {
                null
            } else {
                Gson().fromJson(ctaString, CTA::class.java)
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromItemCategory(itemCategory: ItemCategory?): String? {
            return if (itemCategory == null) {
                null
            } else {
                Gson().toJson(itemCategory, ItemCategory::class.java)
            }
        }

        @JvmStatic
        @TypeConverter
        fun toItemCategory(itemCategoryString: String?): ItemCategory? {
            return if (itemCategoryString == null) {
                null
            } else {
                Gson().fromJson(itemCategoryString, ItemCategory::class.java)
            }
        }


        @JvmStatic
        @TypeConverter
        fun fromStringList(list: List<String>?): String? {
            // Elements are joined with one separator character, so the list ["a", "b"] is stored
            // as a¤b.
            return list?.joinToString(separator = "¤")
        }

        @JvmStatic
        @TypeConverter
        fun toStringList(item: String?): List<String>? {
            // Splits on the same separator used in fromStringList, turning a¤b back into ["a",
            // "b"].
            return item?.split("¤")
        }

        /*
         * User model objects
         */

        @TypeConverter
        @JvmStatic
        fun fromUserCardTypes(connectorItems: List<UserCardTypes>?): String? {
            return if (connectorItems == null) {
                null
            } else {
                val gson = Gson()
                val type = object :
                    TypeToken<List<UserCardTypes>>() {}.type
                gson.toJson(connectorItems, type)
            }
        }

        @TypeConverter
        @JvmStatic
        fun toUserCardTypes(connectorsString: String?): List<UserCardTypes>? {
            return if (connectorsString == null) {
                null
            } else {
                val gson = Gson()
                val type = object :
                    TypeToken<List<UserCardTypes>>() {}.type
                gson.fromJson<List<UserCardTypes>>(connectorsString, type)
            }
        }
    }
}
