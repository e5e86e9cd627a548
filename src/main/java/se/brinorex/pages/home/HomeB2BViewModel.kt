/*
 * Gathers home-screen state from several repositories into StateFlows tied to viewModelScope, and
 * forwards dismiss actions back to those repositories. Every exposed value comes from a repository
 * flow, so the view model keeps no state of its own. The close functions only delegate, and any
 * change they cause reaches the UI through the same StateFlows.
 */
package se.brinorex.pages.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import se.brinorex.data.AppState
import se.brinorex.network.data.auth.MemberProgram
import se.brinorex.network.data.auth.Page
import se.brinorex.network.data.offers.Offer
import se.brinorex.network.data.user.User
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.AuthRepository
import se.brinorex.repository.BenefitsRepository
import se.brinorex.repository.DealRepository
import se.brinorex.repository.MessagesRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class HomeB2BViewModel @Inject constructor(
    private val appStateRepository: AppStateRepository,
    private val dealRepository: DealRepository,
    private val benefitsRepository: BenefitsRepository,
    private val organizationRepository: OrganizationRepository,
    private val authRepository: AuthRepository,
    private val messagesRepository: MessagesRepository,
    private val userRepository: UserRepository,
) : ViewModel() {
    /**
     * Defaults to null rather than Loading, unlike offers, so readers need a null check before
     * reading a result.
     */
    val user: StateFlow<AsyncResult<User>?> = userRepository.user
        .flow.defaultStateIn(viewModelScope, null)

    val appState = appStateRepository.appState.defaultStateIn(
        viewModelScope,
        AppState()
    )

    val offers: StateFlow<AsyncResult<List<Offer>>?> = dealRepository.deals.flow
        .defaultStateIn(viewModelScope, AsyncResult.Loading)

    val isLoggedIn = authRepository.isLoggedIn.defaultStateIn(viewModelScope, false)

    /**
     * A null result, or one whose dataOrNull is null, becomes null, which leaves no system message
     * to show.
     */
    val systemMessage: StateFlow<Page?> = messagesRepository.systemStatus.flow.transform { result ->
        emit(result?.dataOrNull as Page?)
    }.defaultStateIn(viewModelScope, null)

    val memberPrograms: StateFlow<List<MemberProgram>> = organizationRepository.memberPrograms
        .defaultStateIn(viewModelScope, emptyList())

    // Members see their benefits, everyone else sees the regular deals
    val homePageItems = combine(
        organizationRepository.isMember,
        benefitsRepository.benefits.flow,
        dealRepository.deals.flow,
    ) { isMember, benefits, deals ->
        if (isMember) {
            // combine waits for all three sources to emit once, so the Loading default stays until
            // then; after that, a change in any source, including membership, picks the list again
            // without a reload.
            benefits
        } else deals
    }.defaultStateIn(viewModelScope, AsyncResult.Loading)

    fun closeStatusMessage() {
        messagesRepository.dismissSystemStatusMessage()
    }

    fun closeNetworkPrompt() {
        appStateRepository.closeNetworkPrompt()
    }

    /**
     * Both handlers return whatever the repository reset call returns.
     */
    fun closeOfferErrorMessage() = dealRepository.resetOffer()
    fun closeUserErrorMessage() = userRepository.resetError()
}
