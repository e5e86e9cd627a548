/*
 * Models each kind of log entry as a subclass of one sealed type. Several subclasses write
 * themselves to Timber from their init blocks, so constructing the object is the act of logging.
 * Event fans out into an InsiderEventLog and a FirebaseEvent, and each of those logs under its own
 * tag. The network entries format their bodies through the shared prettyPrintJson.
 */
package se.brinorex.di.logger

import com.google.gson.Gson
import okhttp3.Headers
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

sealed class LogItem {

    data class Text(val message: String?) : LogItem() {
        override fun toString(): String {
            return message ?: "Null"
        }
    }

    data class Exception(val message: String?) : LogItem() {
        override fun toString(): String {
            return message ?: "Null"
        }
    }

    data class Navigation(val screenClass: String, val screenName: String?, val insiderTag: String) :
        LogItem() {
        init {
            // This runs after the constructor properties are set, so the Gson JSON includes
            // screenClass, screenName and insiderTag.
            Timber.tag("NAVIGATION").d(toJson())

        }

        override fun toString(): String {
            return "Navigation-> $screenName"
        }
    }

    // Logs the event both to Insider and, with stringified values, to Firebase
    open class Event(
        val eventName: InsiderEventType,
        val firebaseEventType: FirebaseEventType,
        val params: Map<String, Any>
    ) : LogItem() {
        /**
         * The Insider and Firebase entries log from their own init blocks, so constructing them is
         * enough; neither instance is stored.
         */
        init {
            InsiderEventLog(eventName, params)
            val p =
                params.mapValues { entry -> entry.value.let { fo -> fo?.toString() } }
            FirebaseEvent(firebaseEventType, p)
        }
    }

    // API Requests and Responses
    data class NetworkLogRequest(
        val timestamp: String,
        val body: String?,
        val url: String,
        val headers: Headers
    ) : LogItem() {
        override fun toString(): String {
            // joinToString also adds its default ", " separator, so the headers come out as "A:
            // 1\n, B: 2\n".
            return "$timestamp\n-----> $url\n${headers.joinToString { "${it.first}: ${it.second}\n" }}\nBODY:${prettyBody()}"
        }

        fun toStringShort(): String {
            return "-----> $url"
        }

        /**
         * A null or empty body prints as nothing rather than "Null".
         */
        fun prettyBody() = if (body.isNullOrEmpty()) ""
        else prettyPrintJson(body)
    }

    data class NetworkLogResponse(
        val responseCode: Int,
        val message: String?,
        val body: String?,
        val responseTime: Long,
        val timestamp: String,
        val url: String
    ) : LogItem() {
        override fun toString(): String {
            return "$timestamp\n<----- $responseCode $url\nMESSAGE:$message\nBODY:${prettyBody()}"
        }

        fun toStringShort(): String {
            return "<----- $responseCode $url\nMESSAGE:$message"
        }

        fun prettyBody() = if (body.isNullOrEmpty()) ""
        else prettyPrintJson(body)
    }

    data class FirebaseException(val exception: java.lang.Exception) : LogItem() {
        init {
            Timber.tag("FIREBASE_EXCEPTION").d(toJson())
        }

        override fun toString(): String {
            return "Firebase nonFatal-> ${exception.message}"
        }
    }

    data class FirebaseEvent(
        val eventId: FirebaseEventType,
        val map: Map<String, String?>? = null
    ) : LogItem() {
        init {
            Timber.tag("FIREBASE_EVENT").d(toJson())
        }
        override fun toString(): String {
            return "Firebase-> EventId: ${eventId.eventName} \n$map"
        }
    }

    data class InsiderEventLog(
        val eventType: InsiderEventType,
        val params: Map<String, Any?>
    ) :
        LogItem() {
        init {
            Timber.tag("INSIDER_EVENT").d(toJson())
        }
        override fun toString(): String {
            return "InsiderEvent -> Id:$eventType $params"
        }
    }

    /**
     * A new Gson instance serializes the subclass's fields by reflection on every call.
     */
    fun toJson() = Gson().toJson(this)

    /**
     * Returns pretty string json  from json string
     */
    fun prettyPrintJson(input: String?) = try {
        when {
            input == null -> "Null"
            input.startsWith("[") -> JSONArray(input).toString(4)
            else -> JSONObject(input).toString(4)
        }
    } catch (e: java.lang.Exception) {
        // Text that fails to parse, such as plain words, comes back unchanged. The replace undoes
        // org.json's slash escaping, so "a/b" is not shown as a\/b.
        input ?: "Invalid JSON string"
    }.replace("\\/", "/")
}
