/*
 * Keeps an editable DebugInsiderUser in a state flow and submits it to the user repository. Each
 * setter flips one boolean flag nested under attributes.custom. resetAndNuke sends the current
 * snapshot and sets the loading state before the call. On success it pops one screen, and on
 * failure it sets the error state.
 */
package se.brinorex.pages.debug.debug_insider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.network.data.user.DebugInsiderUser
import se.brinorex.repository.AppStateRepository
import se.brinorex.repository.UserRepository

class DebugInsiderViewModel @Inject constructor(
    val userRepository: UserRepository,
    val appStateRepository: AppStateRepository,
) : ViewModel() {

    private val tag = this::class.simpleName.toString()

    /**
     * Starts from a default DebugInsiderUser(), and the setters below change it.
     */
    val insiderData = MutableStateFlow(DebugInsiderUser())

    //insiders settings
    fun setPmc(input: Boolean) {
        // update retries the lambda if the value changed in the meantime, so setters called close
        // together keep each other's flags; every nested level is copied because only custom
        // changes.
        insiderData.update { value ->
            value.copy(
                value.attributes.copy(
                    custom = value.attributes.custom.copy(
                        hasPmc = input
                    )
                )
            )
        }
    }

    fun setABK(input: Boolean) {
        insiderData.update { value ->
            value.copy(
                value.attributes.copy(
                    custom = value.attributes.custom.copy(
                        hasAbk = input
                    )
                )
            )
        }
    }

    fun setPpk(input: Boolean) {
        insiderData.update { value ->
            value.copy(
                value.attributes.copy(
                    custom = value.attributes.custom.copy(
                        hasPpk = input
                    )
                )
            )
        }
    }

    fun setEv(input: Boolean) {
        insiderData.update { value ->
            value.copy(
                value.attributes.copy(
                    custom = value.attributes.custom.copy(
                        isEvCustomer = input
                    )
                )
            )
        }
    }

    fun setEuro(input: Boolean) {
        insiderData.update { value ->
            value.copy(
                value.attributes.copy(
                    custom = value.attributes.custom.copy(
                        memberEuroBonus = input
                    )
                )
            )
        }
    }

    fun resetAndNuke(navHostController: NavHostController) {
        viewModelScope.launch {
            appStateRepository.setLoading()
            // The value is read once here, so any edit made while the request runs is not sent.
            val updateInsider = userRepository.updateInsider(insiderData.value)
            if (updateInsider) {
                navHostController.popBackStack()
            }

            if (!updateInsider) {
                appStateRepository.setError()
            }

            // Loading is stopped on both outcomes, after the navigation or the error has been
            // applied.
            appStateRepository.stopLoading(tag)
        }
    }

}
