/*
 * Turns charge sessions, charge status and sign-in state into boolean flows, then combines them
 * into one nullable BlockType, where null means nothing blocks the user.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import se.brinorex.data.BlockType
import timber.log.Timber

@Singleton
class MapRepository @Inject constructor(
    private val authRepository: AuthRepository,
    chargingRepository: ChargingRepository
) {
    val haveUnpaid: Flow<Boolean> = chargingRepository.chargeSessions.flow.transform { userSessions ->
        Timber.tag("MapRepository").d("UserSessions = $userSessions")
        // A null sessions value or a null unpaid list counts as zero, so the flow emits false.
        val unpaidCount = userSessions?.unpaid?.size ?: 0
        emit(unpaidCount > 0)
    }

    val ongoingCharge: Flow<Boolean> = chargingRepository.chargeInfo.transform { chargeInfo ->
        emit(chargeInfo.chargeStatus.isInProgress())
    }

    val blockUser: Flow<BlockType?> get() = combine(
        haveUnpaid, authRepository.isLoggedIn, ongoingCharge
    ) { unpaid, signedIn, ongoing ->
        when {
            // The order of the branches sets priority: an ongoing charge beats unpaid sessions,
            // which beats being signed out, so unpaid while signed out yields unpaid.
            ongoing -> BlockType.ongoing_session
            unpaid -> BlockType.unpaid
            !signedIn -> BlockType.sign_in
            else -> null
        }
    }

}
