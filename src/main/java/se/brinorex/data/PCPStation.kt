/*
 * Station record holding coordinates, optional contact fields, tags, a postal address, icon and
 * image URIs, and a nullable distance.
 */
package se.brinorex.data

data class PCPStation(
    val id: Int,
    val bsNo: String?,
    val name: String,
    val email: String?,
    val lat: Double,
    val lng: Double,
    val concept: String?,
    val type: String?,
    val phone: String?,
    val tags: List<PCPTag>,
    val postalAddress: PostalAddress,
    val iconUri: String,
    val imageUri: String,
    val automatic: Boolean,
    val distance: Double?,
    val createdAt: String,
    val updatedAt: String,
)
