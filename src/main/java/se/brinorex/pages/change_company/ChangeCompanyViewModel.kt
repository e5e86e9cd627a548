/*
 * Exposes the repository's organization list and current selection to the UI as StateFlows tied to
 * viewModelScope, and forwards a user's pick back to the repository, whose flows then update both
 * values.
 */
package se.brinorex.pages.change_company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.auth.Organization
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn

class ChangeCompanyViewModel
@Inject
constructor(private val organizationRepository: OrganizationRepository) : ViewModel() {
  // Given Loading as its starting value, so the UI shows loading until the repository emits.
  val companyList: StateFlow<AsyncResult<List<Organization>>?> =
    organizationRepository.organizations.flow.defaultStateIn(
      viewModelScope,
      AsyncResult.Loading
    )
  val selectedCompany: StateFlow<Organization?> =
    organizationRepository.selectedOrganization.defaultStateIn(viewModelScope, null)

  // Runs in viewModelScope, so the selection call is cancelled if the ViewModel is cleared.
  fun onSelectOrganization(organization: Organization) {
    viewModelScope.launch { organizationRepository.selectCompany(organization, false) }
  }
}
