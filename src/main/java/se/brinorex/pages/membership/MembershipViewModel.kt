/*
 * Supplies the membership screen with the user, selected organization and employee straight from
 * their repositories, and with company reward programs fetched once when the view model is
 * created.
 */
package se.brinorex.pages.membership

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.my_pages.CompanyRewardProgram
import se.brinorex.repository.MembershipRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.repository.UserRepository
import se.brinorex.util.AsyncResult

@HiltViewModel
class MembershipViewModel @Inject constructor(
    userRepository: UserRepository,
    membershipRepository: MembershipRepository,
    organizationRepository: OrganizationRepository,
) : ViewModel() {

    val user = userRepository.user.flow
    val organization = organizationRepository.selectedOrganization
    val employee = organizationRepository.employee
    val programs = MutableStateFlow<AsyncResult<List<CompanyRewardProgram>>>(AsyncResult.Loading)

    init {
        viewModelScope.launch {
            // Runs only once, from init, with no retry; whatever result getMemberships returns
            // replaces the initial Loading, and clearing the view model cancels a fetch still in
            // progress.
            programs.emit(membershipRepository.getMemberships())
        }
    }
}
