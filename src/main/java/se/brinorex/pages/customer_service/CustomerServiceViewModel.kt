/*
 * Holds the customer service list as observable state, starting at Loading and replaced by the
 * repository's single result, which is fetched once when the view model is created.
 */
package se.brinorex.pages.customer_service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import se.brinorex.network.data.customer_service.CustomerService
import se.brinorex.repository.CustomerServiceRepository
import se.brinorex.util.AsyncResult

class CustomerServiceViewModel @Inject constructor(
    private val customerServiceRepository: CustomerServiceRepository
) : ViewModel() {

    /**
     * Starting at Loading lets collectors show progress before the repository answers.
     */
    private val _customerServiceFlow =
        MutableStateFlow<AsyncResult<List<CustomerService>>>(AsyncResult.Loading)
    val customerServiceFlow: StateFlow<AsyncResult<List<CustomerService>>> = _customerServiceFlow.asStateFlow()

    /**
     * The fetch runs only once per instance, on construction.
     */
    init {
        getCustomerService()
    }

    private fun getCustomerService() {
        viewModelScope.launch {
            // Stores whatever AsyncResult the repository returns; the coroutine is cancelled with
            // viewModelScope.
            _customerServiceFlow.emit(customerServiceRepository.getCustomerServiceList())
        }
    }
}
