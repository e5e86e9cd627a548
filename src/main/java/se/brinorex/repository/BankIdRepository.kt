/*
 * Runs a BankID sign-in. login starts an authentication and, when asked, publishes its QR data
 * through qrCode. collectBankId then polls the collect endpoint once a second until the status
 * stops asking for more polling. A final successful response is stored as auth, the user is logged
 * in to Insider with the token's oid claim, and the push token is sent. login must run first,
 * since it sets the production flag and QR switch that collection reads. logOut calls the logout
 * endpoint and clears local auth even when that call fails.
 */
package se.brinorex.repository

import retrofit2.HttpException
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderIdentifiers
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import se.brinorex.di.logger.InsiderEventType
import se.brinorex.di.logger.LogItem
import se.brinorex.network.EMobilityEndpoints
import se.brinorex.network.data.auth.BankIdRef
import se.brinorex.network.data.auth.LogOutRequest
import se.brinorex.util.JWTUtils
import timber.log.Timber

@Singleton
class BankIdRepository @Inject constructor(
    private val eMobilityEndpoints: EMobilityEndpoints,
    private val authRepository: AuthRepository,
    private val appStateRepository: AppStateRepository,
    private val pushRepository: PushRepository,
) {
    /**
     * Set by login. When false, login and collection skip QR updates, but a final response still
     * resets qrCode to null.
     */
    private var emitQR = false
    /**
     * Read by collectBankId, so polling uses the environment that login chose.
     */
    var useProdBankID: Boolean = false

    private val tag = "BankIdRepository"

    val qrCode = MutableStateFlow<String?>(null)

    suspend fun login(useProductionBankId: Boolean, showQR: Boolean): BankIdRef? {
        useProdBankID = useProductionBankId
        emitQR = showQR

        return try {
            val res = eMobilityEndpoints.startBankIDAuthentication(useProductionBankId = useProductionBankId)
            if (emitQR) {
                qrCode.update { res.idpData.qrData }
            }
            res
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun abortLogin() {
        qrCode.emit(null)
    }

    suspend fun collectBankId(orderRef: String): BankIdRef? {
        // An HTTP error becomes BankIdRef.ERROR, an unknown host becomes BankIdRef.EMPTY, and any
        // other exception becomes null. Each then goes through the final-status check below.
        val res = try {
            eMobilityEndpoints.bankIdCollect(orderRef, useProdBankID)
        } catch (e: HttpException) {
            Timber.e(e)
            BankIdRef.ERROR
        } catch (e: UnknownHostException) {
            Timber.e(e)
            BankIdRef.EMPTY
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        if (emitQR) {
            qrCode.emit(res?.idpData?.qrData)
        }

        // A response with keepPolling true waits 1000 ms and recurses. Null, a missing status or
        // keepPolling false ends the loop.
        if (res == null || res.status == null || !res.status.keepPolling) {
            Timber.d("Login return $res")
            res?.let {
                handleCollectedResponse(it)
                if (res.status?.isError == true) {
                    appStateRepository.stopLoading(tag)
                }
            }
            return res
        } else {
            // Poll again until BankID reports a final status
            Timber.d("Login collectBankId $res")
            delay(1000L)
            return collectBankId(orderRef)
        }
    }

    private suspend fun handleCollectedResponse(response: BankIdRef) {
        qrCode.emit(null)

        // Only success stores the token, but qrCode was already reset for every final response.
        if (!response.status.isSuccess) return

        authRepository.insertAuthToken(response.toAuth())

        response.tokenResponse?.accessToken?.let { token ->
            val entra = JWTUtils.decoded(token)?.get("oid") as String

            val identifiers = InsiderIdentifiers()
            identifiers.addCustomIdentifier("entra_object_id", entra)
            Insider.Instance.currentUser.login(identifiers)
            Timber.d("ENTRA FROM TOKEN $entra")

            LogItem.InsiderEventLog(InsiderEventType.MobileLogin, emptyMap())

            pushRepository.sendFirebaseToken()
        }
    }

    suspend fun logOut() {
        appStateRepository.setLoading()
        pushRepository.clear()
        // If no refresh token is stored, the non-null assertions throw and are caught like a
        // failed request. finally still logs out of Insider and clears auth.
        try {
            val logOutRequest = LogOutRequest(
                authRepository.getAuth()!!.refreshToken!!
            )

            eMobilityEndpoints.logOut(logOutRequest)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            Insider.Instance.currentUser.logout()
            authRepository.clearAuth()
        }

        // Loading stops only after auth is cleared, whatever the request outcome.
        appStateRepository.stopLoading(tag)
    }
}
