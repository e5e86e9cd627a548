/*
 * Groups the contact, pickup, organization and article details of an order against one offer; the
 * pickup date stays an unparsed string.
 */
package se.brinorex.network.data.order

import se.brinorex.data.PostalAddress
import se.brinorex.network.data.offers.ProductArticle

data class OrderData(
    val name: String,
    val telephone: String,
    val email: String,
    val pickupDate: String,
    val postalAddress: PostalAddress,
    val orgName: String,
    val orgNumber: String,
    val productArticles: List<ProductArticle>,
    val offerId: Long
)
