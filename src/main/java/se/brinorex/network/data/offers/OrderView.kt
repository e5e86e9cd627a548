package se.brinorex.network.data.offers

import java.io.Serializable

/**
 * Order view.
 */
data class OrderView (
    val id: Int,
    val slug: String,
    val name: String
) : Serializable
