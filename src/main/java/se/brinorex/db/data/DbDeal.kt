/*
 * Keeps an offer's fields in a Room entity so deals can be stored locally, and rebuilds an Offer
 * from a stored row.
 */
package se.brinorex.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

import se.brinorex.network.data.offers.CTA
import se.brinorex.network.data.offers.ItemCategory
import se.brinorex.network.data.offers.Offer

/**
 * Data class representing deals stored in the Room database.
 * @see Offer
 */
@Entity
data class DbDeal(
    @PrimaryKey val id: Long,
    val title: String,
    val summary: String?,
    val description: String?,
    val endDate: LocalDateTime?,
    val code: String?,
    val mainCategory: ItemCategory,
    val createdAt: LocalDateTime?,
    val updatedAt: LocalDateTime?,
    val imageUri: String?,
    val detailImageUri: String?,
    val cta: CTA?,
    val contentTerms: List<String>?,
    val showCTA: Boolean?,
) {
    /**
     * Copies each stored field by name, then passes null positionally for the last two Offer
     * parameters, which have no column here and so are always null after a reload.
     */
    fun toDeal() = Offer(
        id = id,
        title = title,
        summary = summary,
        description = description,
        endDate = endDate,
        code = code,
        mainCategory = mainCategory,
        createdAt = createdAt,
        updatedAt = updatedAt,
        imageUri = imageUri,
        detailImageUri = detailImageUri,
        cta = cta,
        contentTerms = contentTerms,
        showCTA = showCTA,
        null,
        null,
    )
}
