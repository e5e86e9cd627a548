/*
 * Immutable snapshot of an order form: input fields paired with their field type, plus validation
 * and order status.
 */
package se.brinorex.pages.benefits_order

import se.brinorex.components.TextInputFieldData
import se.brinorex.data.OrderFieldType
import se.brinorex.util.AsyncResult

/**
 * Both status fields have defaults, so only items must be given when the state is constructed.
 */
data class BenefitsOrderState(
    val items: List<Pair<OrderFieldType, TextInputFieldData>>,
    val validationError: Boolean = false,
    val order: AsyncResult<Unit>? = null
)
