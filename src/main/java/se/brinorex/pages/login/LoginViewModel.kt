/*
 * Gives the login screen the BankID QR code and the current system status message as state flows
 * kept in viewModelScope. Dismissing the message is passed on to the messages repository.
 */
package se.brinorex.pages.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transform
import se.brinorex.network.data.auth.Page
import se.brinorex.repository.BankIdRPcpRepository
import se.brinorex.repository.MessagesRepository
import se.brinorex.util.defaultStateIn

@HiltViewModel
class LoginViewModel @Inject constructor(
    bankIdRepository: BankIdRPcpRepository,
    private val messagesRepository: MessagesRepository,
) : ViewModel() {
    val qr: StateFlow<String?> = bankIdRepository.qrCode.defaultStateIn(viewModelScope, null)
    /**
     * A null result maps to null, the same as the initial value, so there is then no message to
     * show.
     */
    val systemMessage: StateFlow<Page?> = messagesRepository.systemStatus.flow.transform { result ->
        emit(result?.dataOrNull)
    }.defaultStateIn(viewModelScope, null)

    fun onDismissSystemMessage() {
        messagesRepository.dismissSystemStatusMessage()
    }
}
