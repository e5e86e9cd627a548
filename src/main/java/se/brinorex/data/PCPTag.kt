/*
 * Tag attached to a station, carrying an id, name, slug and type.
 */
package se.brinorex.data

data class PCPTag(
    val id: Int,
    val name: String,
    val slug: String,
    val type: String,
)
