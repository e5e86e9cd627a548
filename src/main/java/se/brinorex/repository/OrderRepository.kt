/*
 * Builds an OrderData request from form fields keyed by OrderFieldType, the chosen offer and one
 * product article. It submits the request through PCPEndpoints and reports failures as
 * AsyncResult.Error instead of throwing.
 */
package se.brinorex.repository

import javax.inject.Inject
import javax.inject.Singleton

import se.brinorex.components.TextInputFieldData
import se.brinorex.data.OrderFieldType
import se.brinorex.data.PostalAddress
import se.brinorex.network.PCPEndpoints
import se.brinorex.network.data.offers.ProductArticle
import se.brinorex.network.data.order.OrderData
import se.brinorex.util.AsyncResult

@Singleton
class OrderRepository @Inject constructor(private val pcpEndpoints: PCPEndpoints) {

    suspend fun submitOrder(
        items: List<Pair<OrderFieldType, TextInputFieldData>>,
        offerId: Long,
        productArticle: ProductArticle
    ): AsyncResult<Unit> {
        // Fields missing from the list become empty strings. Address parts that have no form field
        // are filled with 0 or empty strings.
        val data = OrderData(
            items.getItem(OrderFieldType.ContactPerson),
            items.getItem(OrderFieldType.UserPhone),
            items.getItem(OrderFieldType.UserMail),
            "",
            PostalAddress(
                0,
                "",
                items.getItem(OrderFieldType.City),
                "",
                items.getItem(OrderFieldType.DeliveryAddress),
                items.getItem(OrderFieldType.PostalCode),
                ""
            ),
            items.getItem(OrderFieldType.OrganizationName),
            items.getItem(OrderFieldType.OrganizationNumber),
            listOf(productArticle),
            offerId
        )

        // Any Exception from the request is returned as Error rather than rethrown.
        return try {
            pcpEndpoints.submitOrder(data)
            AsyncResult.Success(Unit)
        } catch (e: Exception) {
            AsyncResult.Error(e)
        }
    }

    /**
     * Returns the text of the first pair matching the type. A missing pair or null text gives an
     * empty string.
     */
    fun List<Pair<OrderFieldType, TextInputFieldData>>.getItem(orderFieldType: OrderFieldType): String =
        this.find { it.first == orderFieldType }?.second?.text ?: ""
}
