/*
 * Derives an organization count for the settings screen from the repository's organization flow.
 */
package se.brinorex.pages.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transform
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.defaultStateIn

@HiltViewModel
class SettingsViewModelB2B @Inject constructor(
    organizationRepository: OrganizationRepository
) : ViewModel() {

    /**
     * Holds 0 before the flow's first emission; after that, a list of 3 organizations gives 3,
     * while a null result or one whose dataOrNull is null gives 1.
     */
    val organizationCount: StateFlow<Int> =
            organizationRepository.organizations.flow
                .transform {
                    // Falls back to 1 while no organization list is available
                    emit(it?.dataOrNull?.size ?: 1)
                }
                .defaultStateIn(viewModelScope, 0)
}
