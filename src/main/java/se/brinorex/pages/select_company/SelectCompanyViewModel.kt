/*
 * Exposes the organization list to a company picker and passes the chosen organization and its
 * preselect flag to the repository, after marking the app state as loading.
 */
package se.brinorex.pages.select_company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.auth.Organization
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

@HiltViewModel
class SelectCompanyViewModel @Inject constructor(
    private val organizationRepository: OrganizationRepository,
    private val appStateRepository: AppStateRepository
) : ViewModel() {

    /**
     * Starts as Loading until the repository flow emits; the nullable type means collectors must
     * also handle null.
     */
    val organizations: StateFlow<AsyncResult<List<Organization>>?> =
        organizationRepository.organizations.flow.defaultStateIn(viewModelScope, AsyncResult.Loading)

    fun selectOrganization(organization: Organization, preselect: Boolean) {
        viewModelScope.launch {
            // Loading is set first, so it is in place before selectCompany runs.
            appStateRepository.setLoading()
            organizationRepository.selectCompany(organization, preselect)
        }
    }
}
