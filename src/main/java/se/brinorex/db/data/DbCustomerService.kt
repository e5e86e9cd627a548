/*
 * Stores a customer service contact as a Room entity and maps it to and from the network
 * CustomerService model, copying every field one to one so a cached contact reads back with the
 * same values.
 */
package se.brinorex.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import se.brinorex.network.data.customer_service.CustomerService

@Entity
data class DbCustomerService(
    @PrimaryKey val id: Int,
    val title: String,
    val hours: String,
    val phone: String?,
    val phoneBlockCardText: String?,
    val phoneBlockCard: String?,
    val email: String?,
    val link: String?,
) {

    companion object {
        /**
         * Builds a row from the network model; its id becomes the primary key, so contacts sharing
         * an id share a key.
         */
        fun toDbCustomerService(customerService: CustomerService): DbCustomerService {
            return DbCustomerService(
                id = customerService.id,
                title = customerService.title,
                hours = customerService.hours,
                phone = customerService.phone,
                phoneBlockCardText = customerService.phoneBlockCardText,
                phoneBlockCard = customerService.phoneBlockCard,
                email = customerService.email,
                link = customerService.link,
            )
        }
    }

    /**
     * Inverse of toDbCustomerService; nullable contact fields stay null.
     */
    fun toCustomerService(): CustomerService {
        return CustomerService(
            id = id,
            title = title,
            hours = hours,
            phone = phone,
            phoneBlockCardText = phoneBlockCardText,
            phoneBlockCard = phoneBlockCard,
            email = email,
            link = link,
        )
    }
}
