/*
 * Exposes membership and snackbar state from the repositories as StateFlows tied to
 * viewModelScope. Snackbar dismissal and stopping the loading state are forwarded to
 * AppStateRepository.
 */
package se.brinorex.components

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.defaultStateIn

class BaseViewModel @Inject constructor(
    private val appStateRepository: AppStateRepository,
    organizationRepository: OrganizationRepository,
) : ViewModel() {
    private val tag = "BaseViewModel"

    // A company with member programs makes its employees members (OrganizationRepository.isMember).
    val isMember: StateFlow<Boolean> = organizationRepository.isMember.defaultStateIn(viewModelScope, false)

    /**
     * The initial value passed here is null, so collectors read null until the repository flow
     * emits a value.
     */
    val snackBar: StateFlow<Int?> =
        appStateRepository.snackBar.defaultStateIn(viewModelScope, null)

    fun dismissSnackBar() = appStateRepository.dismissSnackBar()
    /**
     * Identifies itself to the repository with the tag "BaseViewModel".
     */
    fun stopLoading() = appStateRepository.stopLoading(tag)
}
