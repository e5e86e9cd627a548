/*
 * Production Timber tree that only forwards events to Crashlytics, Firebase Analytics and Insider,
 * without printing to Logcat or keeping items in memory. ERROR priority is checked first and ends
 * the call. After that, the tag decides which JSON LogItem type the message is parsed into, and
 * tags with no branch are ignored.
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
class TimberProdProvider: Timber.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        t: Throwable?
    ) {
        when (priority) {
            Log.ERROR -> {
                // If t is null, a new Exception carrying the message text is recorded, so every
                // error still reaches Crashlytics.
                Firebase.crashlytics.recordException(t ?: Exception(message))
                return
            }
        }

        when (tag) {
            LogTag.FIREBASE_EXCEPTION.name -> {
                val item = message.toLogItem<LogItem.FirebaseException>() ?: return
                Firebase.crashlytics.recordException(item.exception)
            }

            LogTag.INSIDER_EVENT.name -> {
                val insiderEvent = message.toLogItem<LogItem.InsiderEventLog>() ?: return
                val insiderEventBuilder = Insider.Instance.tagEvent(insiderEvent.eventType.eventName)
                insiderEvent.params
                    .forEach {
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
                insiderEventBuilder.build()
            }

            LogTag.NAVIGATION.name -> {
                // The parse result is not null-checked, so a message that fails to parse still
                // sends a screen view and an Insider page view with null values. SCREEN_NAME is
                // filled from insiderTag here, whereas the debug tree uses screenName.
                val item = message.toLogItem<LogItem.Navigation>()
                Firebase.analytics.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.SCREEN_CLASS, item?.screenClass)
                        putString(FirebaseAnalytics.Param.SCREEN_NAME, item?.insiderTag)
                    }
                )
                val insiderNavigation = Insider.Instance.tagEvent("mobile_page_view")
                insiderNavigation.addParameterWithString("view_name", item?.insiderTag)
                insiderNavigation.build()
            }

            LogTag.FIREBASE_EVENT.name -> {
                val firebaseEvent = message.toLogItem<LogItem.FirebaseEvent>()
                // An event that fails to parse is skipped without any trace.
                firebaseEvent?.let {
                    Firebase.analytics.logEvent(
                        firebaseEvent.eventId.eventName,
                        firebaseEvent.map?.toBundle()
                    )
                }
            }
        }
    }
}
