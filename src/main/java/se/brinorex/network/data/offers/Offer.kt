/*
 * Holds an offer that can be serialized, printed as JSON, given a date-only expiry string, or
 * turned into a DbDeal. The mock factory builds a sample whose orderView exists only when a
 * product is passed, and haveProduct reads that orderView. Nothing is computed at construction
 * time; every derived value is worked out when it is read.
 */
package se.brinorex.network.data.offers

import com.google.gson.Gson
import se.brinorex.db.data.DbDeal
import java.io.Serializable
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Offer model.
 *
 * When adding new props,
 * don't forget to add them to [toDbOffer].
 **/
class Offer(
    val id: Long,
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
    val product: Product?,
    val orderView: OrderView?,
) : Serializable {

    companion object {
        /**
         * All mock timestamps are taken from now at call time, so endDate is always 50 days after
         * the moment of the call. Passing a product also attaches an order view with slug
         * "default", which makes haveProduct true.
         */
        fun getMocked(cta: CTA = CTA.getMocked(), product: Product? = null): Offer {
            return Offer(
                id = 114,
                summary = "En kort sammanfattning om läget En kort sammanfattning om läget En kort sammanfattning om läget ",
                title = "Mat & dryck test [B2C, public/private]",
                code = null,
                imageUri = "https://admin.stage.example/entity/image/Offer/114.png?v=5",
                detailImageUri = "https://admin.stage.example/entity/image/Offer/114.png?v=5",
                description = "Mat och dryck B2C test",
                endDate = LocalDateTime.now().plusDays(50),
                updatedAt = LocalDateTime.now(),
                mainCategory = ItemCategory.getMocked(),
                cta = cta,
                contentTerms = listOf("Hej", "Hej", "Kaffe", "Korv"),
                createdAt = LocalDateTime.now(),
                showCTA = true,
                product = product,
                orderView = if (product != null) OrderView(slug = "default", name = "Default", id = 1) else null
            )
        }
    }

    /**
     * True only when orderView is non-null and its slug is exactly "default". It does not look at
     * product, so an offer with a product but a null orderView reports false.
     */
    val haveProduct: Boolean
        get() = orderView?.slug == "default"

    override fun toString(): String {
        // A fresh Gson is built on every call and serializes the object by reflection, so nested
        // product, category and CTA values appear in the output.
        val gson = Gson()
        return gson.toJson(this)
    }


    /** Returns the expired date formatted as yyyy-MM-dd */
    fun formattedExpireDate(): String {
        // A missing end date gives an empty string instead of throwing.
        if (endDate == null) return ""
        // The time of day is dropped and month and day are zero-padded, so the third of March
        // prints as year-03-03.
        val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return dtf.format(endDate)
    }

    /**
     * Copies fourteen of the constructor values one to one. Product and orderView are not passed
     * to DbDeal.
     */
    fun toDbOffer(): DbDeal {
        return DbDeal(
            id = this.id,
            title = this.title,
            summary = this.summary,
            description = this.description,
            endDate = this.endDate,
            code = this.code,
            mainCategory = this.mainCategory,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            imageUri = this.imageUri,
            detailImageUri = this.detailImageUri,
            cta = this.cta,
            contentTerms = this.contentTerms,
            showCTA = this.showCTA,
        )
    }
}
