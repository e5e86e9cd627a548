/*
 * Merges the auth, deal, user, message version, charging and app-state flows into values the UI
 * observes: login and onboarding state, a splash decision, a loading indicator, an unpaid-charge
 * dialog, and dismiss actions passed on to AppStateRepository. Most flows go through
 * defaultStateIn on viewModelScope, so they hold the given default until upstream emits.
 * showSplash stays a cold Flow, so its lambda runs for each collector, while the splashShown field
 * is shared by all of them.
 */
package se.brinorex.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import se.brinorex.data.AppState
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.BankIdRepository
import se.brinorex.repository.ChargingRepository
import se.brinorex.repository.DealRepository
import se.brinorex.repository.MessagesRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn
import timber.log.Timber

class B2CViewModel @Inject constructor(
    private val appStateRepository: AppStateRepository,
    dealRepository: DealRepository,
    messagesRepository: MessagesRepository,
    chargingRepository: ChargingRepository,
    userRepository: UserRepository,
    bankIdRepository: BankIdRepository,
    authRepository: AuthRepository,
) : ViewModel() {

    private val tag = "B2CViewModel"
    /**
     * Set by the first hide branch of showSplash and never reset, so every later emission is
     * false.
     */
    private var splashShown = false

    val dealRepository = dealRepository
    val messagesRepository = messagesRepository

    val isLoggedIn =
        authRepository.isLoggedIn.defaultStateIn(viewModelScope, defaultValue = null)
    val onboard =
        authRepository.onboard.defaultStateIn(viewModelScope, defaultValue = false)
    val appState = appStateRepository.appState.defaultStateIn(viewModelScope, AppState())
    val chargeInfo = chargingRepository.chargeInfo

    /**
     * Emits true while waiting. Example: no access token, deals not Loading and a version status
     * present gives false after 200 ms. A signed-in user also needs user data and waits 600 ms.
     */
    val showSplash = combine(
        authRepository.auth,
        dealRepository.deals.flow,
        userRepository.user.flow,
        messagesRepository.versionStatus.flow,
    ) { authToken, offers, user, versionStatus ->
        val offersNotLoading = offers !is AsyncResult.Loading

        Timber.tag(tag).d(
            "SplashFlow authToken.accessToken.notNull = ${authToken?.accessToken != null} " +
                    "offersNotLoading = ${offersNotLoading} " +
                    "user.isNull = ${user != null} " +
                    "versionStatus.isNull == ${versionStatus == null}")
        // Only logged; the branches below repeat this check on their own.
        val userHideSplash = authToken?.accessToken != null &&
                offersNotLoading &&
                versionStatus != null &&
                user != null

        Timber.tag(tag).d("UserHideSplash = $userHideSplash")

        if (!splashShown) { // Initial Splash show
            // A temp token hides the splash before any data check.
            if (authToken?.tempAuthToken != null) {
                splashShown = true
                Timber.tag(tag).d("Hiding splash, tempAuthToken != null")
                delay(200)
                false
            } else if (authToken?.accessToken == null && offersNotLoading && versionStatus != null) {
                splashShown = true
                Timber.tag(tag).d("Hiding splash, authToken null and Offers Loaded")
                delay(200)
                false
            } else if (authToken?.accessToken != null && offersNotLoading && versionStatus != null && user != null) {
                Timber.tag(tag).d("Hiding splash, authToken notNull and Offers Loaded")
                splashShown = true
                delay(600)
                false
            } else {
                Timber.tag(tag).d("Showing Splash")
                true
            }
        } else {
            Timber.tag(tag).d("Hiding splash, splashShown == true")
            false
        }
    }
    val bottomSheet = appStateRepository.bottomSheet.defaultStateIn(viewModelScope, null)
    /**
     * Pairs a loading flag with an optional text. Pending user data (token present, user null) or
     * Loading deals call stopLoading on the repository and force (true, null). Otherwise the
     * repository pair passes through only when its flag is true: (true, "x") stays as it is, while
     * (false, "x") becomes (false, null).
     */
    val loading = combine(
        appStateRepository.loading,
        userRepository.user.flow,
        dealRepository.deals.flow,
        authRepository.auth,
    ) { loading, user, offers, authToken ->
        val userLoading = authToken?.accessToken != null && user == null
        val offersLoading = offers is AsyncResult.Loading

        Timber.tag(tag).d("loadingFlow userDataLoading=${userLoading} offersLoading=${offersLoading}")

        if (userLoading || offersLoading) {
            appStateRepository.stopLoading("$tag loading.combine()")
            Pair(true, null)
        } else {
            if (loading.first) loading else Pair(false, null)
        }
    }.defaultStateIn(viewModelScope, Pair(false, null as String?))

    val error = appStateRepository.error.defaultStateIn(viewModelScope, null)
    val user = userRepository.user.flow.defaultStateIn(viewModelScope, null)
    val auth = authRepository.auth.defaultStateIn(viewModelScope, null)
    val qrCode = bankIdRepository.qrCode.defaultStateIn(viewModelScope, null)
    /**
     * Null before the first emission, which unpaidDialog treats as no unpaid sessions.
     */
    private val chargeSessions = chargingRepository.chargeSessions.flow.defaultStateIn(viewModelScope, null)

    private val showUnpaidReminder = MutableStateFlow(true)
    /**
     * True only when unpaid sessions exist and the reminder was not dismissed. Once the unpaid
     * list empties after a dismissal, the flag resets to true so new unpaid sessions show the
     * dialog again.
     */
    val unpaidDialog = combine(
        showUnpaidReminder,
        chargeSessions
    ) { show, sessions ->
        val unpaid = sessions?.unpaid?.isNotEmpty() == true

        if (!unpaid && !show) {
            showUnpaidReminder.emit(true)
        }

        unpaid && show
    }.defaultStateIn(viewModelScope, defaultValue = false)

    fun dismissOnboardingDialog() = appStateRepository.setOnboardingVersion()
    fun dismissBottomSheet() = appStateRepository.dismissBottomSheet()
    fun dismissError() = appStateRepository.dismissError()
    /**
     * Hides the dialog until the unpaid list empties and unpaidDialog restores the flag.
     */
    fun dismissUnpaid() { showUnpaidReminder.update { false } }
}
