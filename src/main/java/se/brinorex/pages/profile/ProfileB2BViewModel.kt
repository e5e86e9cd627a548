/*
 * Exposes the organization repository's person, selected organization and employee streams as
 * state flows kept alive in the view model's scope.
 */
package se.brinorex.pages.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import se.brinorex.network.data.auth.Organization
import se.brinorex.network.data.auth.OrganizationEmployee
import se.brinorex.network.data.auth.Person
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.defaultStateIn

class ProfileB2BViewModel @Inject constructor(
    organizationRepository: OrganizationRepository
) : ViewModel() {
    /**
     * Each flow starts at the null passed to defaultStateIn, so screens must handle the
     * not-yet-loaded case before the repository emits.
     */
    val user: StateFlow<Person?> =
        organizationRepository.person.defaultStateIn(viewModelScope, null)
    val selectedOrg: StateFlow<Organization?> =
        organizationRepository.selectedOrganization.defaultStateIn(viewModelScope, null)
    val employee: StateFlow<OrganizationEmployee?> =
        organizationRepository.employee.defaultStateIn(viewModelScope, null)
}
