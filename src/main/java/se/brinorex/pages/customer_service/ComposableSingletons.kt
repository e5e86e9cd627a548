package se.brinorex.pages.customer_service

import androidx.compose.runtime.Composable
import se.brinorex.network.data.customer_service.CustomerService

/**
 * The lambda is stored once in this object, so every use shares one instance. The sample leaves
 * email empty.
 */
object ComposableSingletons {
    // Shows a customer service item filled with sample data.
    val lambda39636289: @Composable () -> Unit = {
        CustomerServiceItem(
            customerService = CustomerService(
                id = 2,
                title = "Brinorex kundservice",
                hours = "Helgfria söndagar 8.30 - 16.00",
                phone = "0701740605",
                phoneBlockCardText = "Spärra kortet dygner runt på",
                phoneBlockCard = "031-390 06 00",
                email = "",
                link = "www.länk.se",
            )
        )
    }
}
