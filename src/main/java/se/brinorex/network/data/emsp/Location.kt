/*
 * Plain holder of three string identifiers, each defaulting to empty.
 */
package se.brinorex.network.data.emsp

data class Location(
    val id: String = "",
    val evseId: String = "",
    val merchantId: String = ""
)
