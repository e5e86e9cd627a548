/*
 * Singleton for the B2B session that, on network reconnect, only writes a debug log under a fixed
 * tag.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import se.brinorex.network.PCPEndpoints
import timber.log.Timber

@Singleton
class SessionB2bRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints,
    private val pushRepository: PushRepository
) {
    /**
     * Every debug message from this class carries the "SessionB2bRepository" tag.
     */
    private fun Timber.Forest.tagged(text: String) {
        tag("SessionB2bRepository").d(text)
    }

    suspend fun onNetworkReconnect() {
        Timber.tagged("onNetworkReconnect -> getSessionInfo()")
    }
}
