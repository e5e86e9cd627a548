/*
 * Hands the provider's log list to the debug log page as a StateFlow, collected within this view
 * model's scope.
 */
package se.brinorex.pages.debug.debug_log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import se.brinorex.di.logger.LogItem
import se.brinorex.di.logger.LogProvider
import se.brinorex.util.defaultStateIn

@HiltViewModel
class DebugLogViewModel @Inject constructor(
    logProvider: LogProvider
) : ViewModel() {

    /**
     * emptyList() is passed with viewModelScope, so the conversion is tied to this view model's
     * lifetime.
     */
    val logs: StateFlow<List<LogItem>> = logProvider.logs.defaultStateIn(viewModelScope, emptyList())
}
