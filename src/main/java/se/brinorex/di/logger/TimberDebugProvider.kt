/*
 * Debug Timber tree that dispatches each call by its tag. The message, usually JSON of a LogItem
 * subtype, is parsed with toLogItem. It is then sent on to Firebase Analytics, Crashlytics or
 * Insider, stored in the shared LogProvider list and printed to Logcat. ERROR priority is checked
 * before any tag handling and ends the call. Request, response, Insider and Firebase-exception
 * messages that fail to parse are dropped silently. Navigation and Firebase-event messages that
 * fail to parse still print their raw text.
 */
package se.brinorex.di.logger

import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.useinsider.insider.Insider
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class TimberDebugProvider(private val logProvider: LogProvider) : Timber.Tree() {

    /**
     * As a constant true, this makes the request and response lines use the full toString(), so
     * toStringShort() is not reached.
     */
    private val logBody = true

    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        // Any ERROR call is stored as an Exception item whatever its tag, and the Throwable t is
        // not used.
        if (priority == Log.ERROR) {
            Log.e(tag, message)
            logProvider.log(LogItem.Exception(message))
            return
        }
        when (tag) {
            LogTag.NETWORK_REQUEST.name -> {
                val item = message.toLogItem<LogItem.NetworkLogRequest>() ?: return
                logProvider.log(item)
                Log.d(
                    tag,
                    "Network Request: ${if (logBody) item.toString() else item.toStringShort()}"
                )
            }

            LogTag.NETWORK_RESPONSE.name -> {
                val item = message.toLogItem<LogItem.NetworkLogResponse>() ?: return
                // Codes above 299, e.g. 404 or 500, print at error level, and 200 to 299 print at
                // debug level. In both cases the item is stored only after printing.
                if (item.responseCode > 299) {
                    Log.e(
                        tag,
                        "Network Response: ${if (logBody) item.toString() else item.toStringShort()}"
                    )
                }else {
                    Log.d(
                        tag,
                        "Network Response: ${if (logBody) item.toString() else item.toStringShort()}"
                    )
                }
                logProvider.log(item)
            }

            LogTag.INSIDER_EVENT.name -> {
                val insiderEvent = message.toLogItem<LogItem.InsiderEventLog>() ?: return
                val insiderEventBuilder = Insider.Instance.tagEvent(insiderEvent.eventType.eventName)
                insiderEvent.params
                    .forEach {
                        // Only String and Double values become Insider parameters; values of any
                        // other type are skipped.
                        when(it.value) {
                            is String -> insiderEventBuilder.addParameterWithString(
                                it.key,
                                it.value as String?
                            )
                            is Double -> insiderEventBuilder.addParameterWithDouble(
                                it.key,
                                it.value as Double?
                            )
                            else -> {}
                        }
                    }
                // The event is stored locally and printed only after build() has been called on
                // the Insider builder.
                insiderEventBuilder.build()
                logProvider.log(insiderEvent)
                Log.d(
                    tag,
                    "Insider: $insiderEvent"
                )
            }

            LogTag.NAVIGATION.name -> {
                // Unlike the other parsing branches, a navigation message that fails to parse is
                // not dropped; the raw text is printed instead.
                val item = message.toLogItem<LogItem.Navigation>()
                if (item != null) {
                    // A parsed navigation is reported twice: as a Firebase screen view with class
                    // and name, and as an Insider page view keyed by insiderTag.
                    Firebase.analytics.logEvent(
                        FirebaseAnalytics.Event.SCREEN_VIEW,
                        Bundle().apply {
                            putString(
                                FirebaseAnalytics.Param.SCREEN_CLASS,
                                item.screenClass
                            )
                            putString(
                                FirebaseAnalytics.Param.SCREEN_NAME,
                                item.screenName
                            )
                        }
                    )

                    val insiderNavigation = Insider.Instance.tagEvent("mobile_page_view")
                    insiderNavigation.addParameterWithString("view_name", item.insiderTag)
                    insiderNavigation.build()

                    logProvider.log(item)
                    Log.d(tag, "Navigation(Tag): ${item.insiderTag}")
                } else {
                    Log.d(tag, "Navigation(message): $message")
                }
            }

            LogTag.EXCEPTION.name -> {
                // EXCEPTION messages are stored as plain text without JSON parsing.
                logProvider.log(LogItem.Exception(message))
                Log.d(tag, "Exception $message")
            }

            LogTag.FIREBASE_EXCEPTION.name -> {
                val firebaseException = message.toLogItem<LogItem.FirebaseException>() ?: return
                // This branch reports to Crashlytics and stores the item but prints nothing to
                // Logcat.
                Firebase.crashlytics.recordException(firebaseException.exception)
                logProvider.log(firebaseException)
            }

            LogTag.FIREBASE_EVENT.name -> {
                val firebaseEvent = message.toLogItem<LogItem.FirebaseEvent>()
                if (firebaseEvent != null) {
                    logProvider.log(firebaseEvent)
                    Firebase.analytics.logEvent(
                        firebaseEvent.eventId.eventName,
                        firebaseEvent.map?.toBundle()
                    )
                }
                // The raw message prints whether or not it parsed, so failed Firebase events still
                // show up in Logcat.
                Log.d(tag, "Firebase Event: $message")
            }

            LogTag.TEXT.name -> {
                logProvider.log(LogItem.Text(message))
                Log.d(tag, message)
            }

            else -> {
                // Unknown or null tags are printed only and are never stored in LogProvider.
                Log.d(tag, "Message $message")
            }
        }
    }
}
