/*
 * Registers the device's Firebase push token once, handing it to Insider and to two backend
 * endpoints. A "sent_token" boolean in the "brinorex" shared preferences is the only state.
 * sendFirebaseToken reads that flag and, if it is unset, fetches and sends the token, then sets
 * the flag in any case. clear() resets the flag so that the next call sends the token again.
 */
package se.brinorex.repository

import android.content.Context
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import com.useinsider.insider.Insider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.auth.FirebaseToken
import se.brinorex.network.data.emsp.PushRequest
import timber.log.Timber

class PushRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints,
    private val emobilityEndpoints: EMobilityEndpoints,
    @ApplicationContext val context: Context
) {

    suspend fun sendFirebaseToken() {
        val sentToken = context.getSharedPreferences("brinorex", Context.MODE_PRIVATE)
            .getBoolean("sent_token", false)
        // A true flag means no token is fetched or sent at all.
        if (sentToken) {
            Timber.d("Token already sent, returning")
            return
        }
        Timber.d("Sending token")
        try {
            // await suspends until the Firebase task finishes, and a failed task throws into the
            // catch below.
            val token = FirebaseMessaging.getInstance().token.await()
            Insider.Instance.setPushToken(token)
            pcpEndpoints.sendFirebaseToken(FirebaseToken(token))
            // This runs only if the PCP call succeeded, so a PCP failure skips this registration
            // until clear() is called.
            emobilityEndpoints.registerPushToken(PushRequest(token))
        } catch (ex: Exception) {
            Timber.e(ex)
        } finally {
            // Marked as sent even on failure, so the token is only attempted once until clear()
            context.getSharedPreferences("brinorex", Context.MODE_PRIVATE).edit {
                putBoolean("sent_token", true)
            }
        }
    }

    /**
     * Resetting the flag makes the next sendFirebaseToken call fetch and send the token again.
     */
    fun clear() {
        context.getSharedPreferences("brinorex", Context.MODE_PRIVATE).edit {
            putBoolean("sent_token", false)
        }
    }
}
