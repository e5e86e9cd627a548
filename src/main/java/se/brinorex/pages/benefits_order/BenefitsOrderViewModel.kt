/*
 * Holds the state of a benefits order form. Each employee value from the organization repository
 * is turned into one pre-filled text field per OrderFieldType and pushed into orderState, which
 * callers observe. Edits go through onTextValueChange. submit validates every field and either
 * flags the failures or sends the fields to the order repository, recording Loading and then the
 * result.
 */
package se.brinorex.pages.benefits_order

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.brinorex.components.TextInputFieldData
import se.brinorex.data.OrderFieldType
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.repository.OrderRepository
import se.brinorex.repository.OrganizationRepository
import se.brinorex.util.AsyncResult
import se.brinorex.util.defaultStateIn
import timber.log.Timber

@HiltViewModel
class BenefitsOrderViewModel @Inject constructor(
    organizationRepository: OrganizationRepository,
    private val orderRepository: OrderRepository
) : ViewModel() {

    /**
     * Starts with no fields, so edits made before the pre-fill arrives match nothing and are
     * dropped.
     */
    val orderState = MutableStateFlow(BenefitsOrderState(emptyList()))

    private val viewData: Flow<BenefitsOrderState> = organizationRepository.employee.transform {
        // Builds one entry per OrderFieldType in enum order; a null employee or a missing nested
        // value becomes an empty string, e.g. a null postalAddress leaves DeliveryAddress, City
        // and PostalCode blank.
        val preFilledFields = OrderFieldType.entries.map { field ->
            field to TextInputFieldData(
                isEditable = field.isEditable,
                text = when (field) {
                    OrderFieldType.OrganizationName -> it?.organization?.legalName
                    OrderFieldType.OrganizationNumber -> it?.organization?.orgNo
                    OrderFieldType.DeliveryAddress -> it?.postalAddress?.streetAddress
                    OrderFieldType.City -> it?.postalAddress?.addressLocality
                    OrderFieldType.PostalCode -> it?.postalAddress?.postalCode
                    OrderFieldType.UserMail -> it?.email
                    OrderFieldType.UserPhone -> it?.person?.telephone
                    OrderFieldType.ContactPerson -> it?.person?.name
                }.orEmpty(),
                keyboardOptions = field.keyboardOptions
            )
        }
        val initialState = BenefitsOrderState(items = preFilledFields)
        // Writing to orderState here is what pre-fills the form; if this transform runs again for
        // a later employee value, every field is replaced and typed text is lost.
        orderState.emit(initialState)
        emit(initialState)
    }
        .defaultStateIn(
            viewModelScope,
            defaultValue = BenefitsOrderState(emptyList())
        )

    init {
        // Collect once so the order state gets pre-filled from the employee data
        viewModelScope.launch {
            viewData.first()
        }
    }

    fun onTextValueChange(field: OrderFieldType, value: String) {
        orderState.update {
            val itemsWithNewTextValue = it.items.map { item ->
                if (item.first == field) {
                    item.first to item.second.copy(
                        text = value,
                        error = false
                    )
                } else {
                    item
                }
            }
            it.copy(items = itemsWithNewTextValue)
        }
    }

    fun submit(offerId: Long, productArticle: ProductArticle) {
        val itemsWithPotentialError =
            orderState.value.items.map { item ->
                val isSuccess = when (item.first) {
                    OrderFieldType.UserMail -> Patterns.EMAIL_ADDRESS.matcher(item.second.text)
                        .matches()

                    OrderFieldType.UserPhone -> Patterns.PHONE.matcher(item.second.text).matches()
                    else -> item.second.text.isNotEmpty()
                }
                item.first to item.second.copy(
                    error = !isSuccess
                )
            }

        // A single failing field blocks the whole submission, and no request is made.
        if (itemsWithPotentialError.any { it.second.error }) {
            Timber.e("Items with error")
            itemsWithPotentialError.forEach {
                Timber.e("Item: ${it.first} ${it.second}")
            }
            orderState.update {
                it.copy(
                    items = itemsWithPotentialError,
                    validationError = true
                )
            }
        } else {
            // Only reached when all fields pass, so every submitted pair carries error = false.
            viewModelScope.launch {
                orderState.update {
                    it.copy(order = AsyncResult.Loading)
                }
                val submitResult =
                    orderRepository.submitOrder(
                        itemsWithPotentialError,
                        offerId,
                        productArticle
                    )
                orderState.update {
                    it.copy(order = submitResult)
                }
            }
        }
    }

    /**
     * Clears only the flag; per-field errors stay until each field is edited.
     */
    fun dismissValidationError() {
        orderState.update {
            it.copy(validationError = false)
        }
    }

}
