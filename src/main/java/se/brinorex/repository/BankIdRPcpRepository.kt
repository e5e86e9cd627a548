/*
 * Drives BankID sign and login orders against the PCP endpoints and publishes their progress
 * through state flows. The start calls open an order; collectBankId then polls that order by its
 * reference, pushing QR codes and status text into qrCode and loadingText until polling stops. A
 * finished collect either puts a decrypted PIN into pinCode, when it carries a finalize result, or
 * is stored as an auth token through authRepository. The flows live on this singleton, and
 * abortLogin clears the QR and status flows.
 */
package se.brinorex.repository

import jakarta.inject.Inject
import jakarta.inject.Singleton
import java.net.UnknownHostException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.auth.BankIdCollect
import se.brinorex.network.data.auth.BankIdPcpRef
import se.brinorex.network.data.auth.BankIdQRPcpRef
import se.brinorex.util.AsyncResult
import se.brinorex.util.decryptPin
import se.brinorex.util.networkCall
import timber.log.Timber

@Singleton
class BankIdRPcpRepository @Inject constructor(
    private val pcpEndpoints: PCPEndpoints,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository
) {

    /**
     * Each sign call overwrites this, and sets it to null when the call fails; collectBankId takes
     * its reference as a parameter instead of reading this field.
     */
    var orderRef: String? = null
    val qrCode = MutableStateFlow<String?>(null)
    val pinCode = MutableStateFlow<String?>(null)
    val loadingText = MutableStateFlow<String?>(null)

    suspend fun sign(cardId: String): AsyncResult<BankIdPcpRef> {
        val res = networkCall {
            pcpEndpoints.startCardPinSign(cardId)
        }
        orderRef = res.dataOrNull?.orderRef
        return res
    }

    /**
     * qrCode is set only when the endpoint returns, since the update runs inside the networkCall
     * block.
     */
    suspend fun signQR(cardId: String) = networkCall {
        pcpEndpoints.startCardPinQRSign(cardId)
            .also { ref -> qrCode.update { ref.qrCode } }
    }

    /**
     * Any exception is logged and becomes null, so callers can't tell failure kinds apart.
     */
    suspend fun login() = try {
        pcpEndpoints.startBankIDAuthentication()
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    suspend fun qrLogin(): BankIdQRPcpRef? = try {
        pcpEndpoints.startQRBankIDAuthentication().also { qrCode.value = it.qrCode }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    suspend fun abortLogin() {
        qrCode.emit(null)
        loadingText.emit(null)
    }

    @Suppress("DEPRECATION")
    suspend fun collectBankId(orderRef: String): BankIdCollect? {
        // A host lookup failure yields BankIdCollect.EMPTY instead of null, so it passes through
        // the checks below as a response; other errors give null.
        val pcpCollect = try {
            pcpEndpoints.bankIdCollect(orderRef)
        } catch (e: UnknownHostException) {
            Timber.e(e)
            BankIdCollect.EMPTY
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        // To update QR code
        if (pcpCollect?.collect == true) {
            pcpCollect.qrCode?.let {
                qrCode.emit(it)
            }
        } else {
            qrCode.emit(null)
        }

        // To keep collecting
        if (pcpCollect?.collect != true) {
            loadingText.emit(null)
        } else {
            Timber.d("Login collectBankId $pcpCollect")
            // Each pending poll waits one second, publishes the server message and calls itself
            // again, so polling ends only when a response no longer has collect set to true.
            delay(1000)
            loadingText.emit(pcpCollect.message)
            return collectBankId(orderRef)
        }

        // Collected Success
        Timber.d("Login return $pcpCollect")
        val finalizeResult = pcpCollect?.finalizeResult
        // A finalize result marks a PIN order: the decrypted PIN goes to pinCode and no auth token
        // is stored.
        if (pcpCollect != null && finalizeResult != null) {
            pinCode.update {
                decryptPin(pcpCollect)
            }
            return pcpCollect
        } else if (pcpCollect == null) {
            return null
        }
        // Reached only for a non-null response without a finalize result, which is saved as the
        // auth token.
        handleCollectedResponse(pcpCollect)
        return pcpCollect
    }

    suspend fun debugLogin(customerId: Int): Boolean {
        try {
            val bankIDCollect = pcpEndpoints.getDebugToken(customerId)
            handleCollectedResponse(bankIDCollect)
            return true
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

    private suspend fun handleCollectedResponse(response: BankIdCollect) {
        Timber.e("HandleCollectedResponse")
        authRepository.insertAuthToken(response.toAuthToken())
    }

    suspend fun logOut() {
        try {
            pcpEndpoints.logout()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Runs even if the server logout throws, so local auth and user data are cleared
            // either way.
            authRepository.clearAuth()
            userRepository.clearUserData()
        }
    }
}
