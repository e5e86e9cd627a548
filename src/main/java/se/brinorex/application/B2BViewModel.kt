/*
 * Drives the B2B startup screen from repository flows. showSplash decides whether the splash stays
 * up, and pageState picks the route from login status, the selected organization and whether deals
 * or benefits have loaded. offerLoaded and dataLoaded are readiness signals feeding those two. App
 * state, loading and error are mirrored from AppStateRepository as StateFlows, and the dismiss
 * calls write back to it. At init the model collects pageState itself, so loading is stopped about
 * a second after each new route.
 */
package se.brinorex.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import se.brinorex.data.AppState
import se.brinorex.data.ErrorData
import se.brinorex.navigation.NavigationItem
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.BenefitsRepository
import se.brinorex.repository.DealRepository
import se.brinorex.repository.MessagesRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn
import timber.log.Timber

class B2BViewModel @Inject constructor(
    internal val appStateRepository: AppStateRepository,
    private val organizationRepository: OrganizationRepository,
    private val authRepository: AuthRepository,
    private val dealRepository: DealRepository,
    private val benefitsRepository: BenefitsRepository,
    private val messagesRepository: MessagesRepository
) : ViewModel() {

    internal val tag = "B2BViewModel"

    val appState: StateFlow<AppState> =
        appStateRepository
            .appState
            .defaultStateIn(
                scope = viewModelScope,
                defaultValue = AppState()
            )

    /**
     * Latch shared by every collector of showSplash; once set, no branch can set it back, so this
     * view model never requests the splash again.
     */
    private var splashShown = false

    /**
     * Any non-null result that is not Loading counts, so a finished load that did not succeed also
     * counts as loaded.
     */
    val offerLoaded = combine(
        benefitsRepository.benefits.flow,
        dealRepository.deals.flow
    ) { resultBenefit, resultDeal ->
        resultDeal != null && resultDeal !is AsyncResult.Loading && resultBenefit != null && resultBenefit !is AsyncResult.Loading
    }

    val showSplash: Flow<Boolean> = flow {
        combine(
            authRepository.auth,
            offerLoaded,
            organizationRepository.organizations.flow,
            messagesRepository.versionStatus.flow,
            organizationRepository.selectedOrganization
        ) { auth, offerLoaded, allCompanies, versionStatus, selectedCompany ->
            when {
                // Checked first, so after the latch is set every later combination yields false
                // without looking at auth or data.
                splashShown -> {
                    Timber.tag(tag).d("SplashShown")
                    false
                }

                // A null auth also lands here, because both safe calls then yield null.
                auth?.tempAuthToken == null && auth?.accessToken == null -> {
                    Timber.tag(tag).d("SplashShown CASE 1")
                    splashShown = true
                    false
                }

                // Reached only with a token present, since the tokenless case is caught above. The
                // splash stays while organizations are null or loading, or while an organization
                // is selected but offers are still loading; with organizations loaded and none
                // selected it ends so a company can be picked.
                auth?.tempAuthToken == null && auth?.accessToken == null || allCompanies == null ||
                    !allCompanies.isNotLoading || selectedCompany == null || !offerLoaded -> {
                    if (auth?.tempAuthToken == null && auth?.accessToken == null || allCompanies == null ||
                        !allCompanies.isNotLoading || selectedCompany != null
                    ) {
                        true
                    } else {
                        Timber.tag(tag).d("SplashShown CASE 3")
                        splashShown = true
                        false
                    }
                }
                else -> {
                    Timber.tag(tag).d("SplashShown CASE 2")
                    splashShown = true
                    false
                }
            }
        }.collect {
            // Showing is emitted at once, while hiding waits 200 ms first.
            if (it) {
                emit(true)
            } else {
                delay(200)
                emit(false)
            }
        }
    }

    /**
     * Starts as the pair true to null until the repository emits.
     */
    val loading = appStateRepository
        .loading
        .defaultStateIn(
            scope = viewModelScope,
            defaultValue = true to null
        )

    val error = appStateRepository
        .error
        .defaultStateIn(
            scope = viewModelScope,
            defaultValue = null
        )

    /**
     * Members wait on benefits and everyone else on deals, and only Success counts, unlike
     * offerLoaded.
     */
    val dataLoaded = combine(
        dealRepository.deals.flow,
        benefitsRepository.benefits.flow,
        organizationRepository.isMember
    ) { resultDeal, resultBenefit, isMember ->
        if (isMember) {
            resultBenefit is AsyncResult.Success
        } else {
            resultDeal is AsyncResult.Success
        }
    }

    /**
     * A route is emitted only when one case matches. Example: no selection and exactly one
     * organization loaded emits nothing, as does a selection whose data is not loaded yet.
     * distinctUntilChanged drops repeats of the same route.
     */
    val pageState = combineTransform(
        authRepository.isLoggedIn,
        authRepository.tempToken,
        organizationRepository.selectedOrganization,
        organizationRepository.organizations.flow,
        dataLoaded
    ) { isLoggedIn, tempToken, selectedOrganization, organizationsResult, dataLoaded ->
        if (!isLoggedIn && tempToken == null) {
            Timber.tag(tag).d("LOGIN Nav from pageState")
            emit(NavigationItem.B2B.Login.route)
        } else if (selectedOrganization == null && organizationsResult is AsyncResult.Success && (organizationsResult.dataOrNull?.size
                ?: 0) > 1
        ) {
            Timber.tag(tag).d("SELECTORG Nav from pageState")
            emit(NavigationItem.B2B.SelectCompany.route)
        } else if (selectedOrganization != null && dataLoaded) {
            Timber.tag(tag).d("HOME Nav from pageState")
            emit(NavigationItem.B2B.Home.route)
        }
    }.distinctUntilChanged()

    fun dismissOnboarding() {
        appStateRepository.setOnboardingVersion()
    }

    fun dismissError() {
        appStateRepository.dismissError()
    }

    init {
        // Runs for the life of viewModelScope. Each distinct route waits one second and then calls
        // stopLoading with this model's tag.
        viewModelScope.launch {
            pageState.collect {
                delay(1000)
                Timber.tag(tag).d("Stopping Loading  appStateRepository.stopLoading()")
                appStateRepository.stopLoading(tag)
            }
        }
    }
}
