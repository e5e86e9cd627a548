/*
 * Sends an impersonation request through the user repository in a coroutine, with the shared
 * loading state set around the call. On success it returns to the More route. On failure it sets
 * the error state. The injected client id replaces whatever clientId the caller put in the
 * request.
 */
package se.brinorex.pages.debug.debug_impersonate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import se.brinorex.navigation.NavigationItem
import se.brinorex.network.data.auth.ImpersonateRequest
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.UserRepository
import timber.log.Timber

class DebugImpersonateViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val appStateRepository: AppStateRepository,
    @Named(value = "app-client-id")
    val appClientId: String
) : ViewModel(){

    private val tag = this::class.simpleName.toString()

    fun impersonateUser(impersonateRequest: ImpersonateRequest, navHostController: NavHostController){
        viewModelScope.launch {
            appStateRepository.setLoading()
            // The clientId the caller passed in is always replaced by the injected appClientId
            // before the request is sent.
            val impersonateRequestWithClientId = impersonateRequest.copy(
                clientId = appClientId
            )
            val impersonate = userRepository.impersonate(impersonateRequestWithClientId)
            if(impersonate){
                appStateRepository.stopLoading(tag)
                // With inclusive set to false, the More route stays on the back stack as the top
                // destination, and only the screens above it are removed.
                navHostController.popBackStack(NavigationItem.B2C.More.route, false)
            }else{
                appStateRepository.stopLoading(tag)
                appStateRepository.setError()
            }
            Timber.d("Impersonate STOP loading")
        }
    }
}
