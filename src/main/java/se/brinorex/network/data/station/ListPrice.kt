/*
 * Describes a price list in one currency as price elements; empty() gives a blank SEK default with
 * no elements.
 */
package se.brinorex.network.data.station

data class ListPrice(
    val id: String,
    val description: String,
    val currency: String,
    val elements: List<PriceElement>
) {
    companion object {
        fun empty() = ListPrice(
            id = "",
            description = "",
            currency = "SEK",
            elements = emptyList()
        )
    }
}
