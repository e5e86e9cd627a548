/*
 * Holds an item category that Coupon can reference, with an active flag, name, optional
 * description and timestamps, and implements java.io.Serializable.
 */
package se.brinorex.network.data.offers

import java.io.Serializable
import java.time.LocalDateTime

data class ItemCategory(
    val id: Long,
    val active: Boolean,
    val name: String,
    val description: String?,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime,
) : Serializable {
    companion object {
        /**
         * Returns an active category with id 4 and both timestamps set from the clock at call
         * time.
         */
        fun getMocked(): ItemCategory {
            return ItemCategory(
                id = 4L,
                active = true,
                name = "Mat & dryck",
                description = null,
                createdAt = LocalDateTime.now(),
                updatedAt = LocalDateTime.now(),
            )
        }
    }
}
