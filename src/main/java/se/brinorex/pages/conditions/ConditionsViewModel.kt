/*
 * Holds the load state of one conditions page and fetches it from ConditionsRepository on request,
 * exposing the result read-only.
 */
package se.brinorex.pages.conditions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.auth.Page
import se.brinorex.repository.ConditionsRepository
import se.brinorex.util.AsyncResult

class ConditionsViewModel @Inject constructor(
    private val termsRepository: ConditionsRepository
) : ViewModel() {

    /**
     * Starts as Loading so a spinner shows before any fetch completes.
     */
    private val _conditionsFlow = MutableStateFlow<AsyncResult<Page>>(AsyncResult.Loading)
    val conditionsFlow: StateFlow<AsyncResult<Page>> = _conditionsFlow.asStateFlow()

    fun getConditionsData(pageId: Int) {
        // Cancelled with the view model; repeated calls launch separate fetches, and the last to
        // finish sets the state.
        viewModelScope.launch {
            val result = termsRepository.getPage(pageId)
            _conditionsFlow.emit(result)
        }
    }
}
