package se.brinorex.pages.customer_service

import androidx.compose.runtime.Composable
import se.brinorex.network.data.customer_service.CustomerService

/**
 * The lambda is stored once in this object, so every use shares one instance. The sample leaves
 * mail empty.
 */
object ComposableSingletons {
    // Shows a customer service item filled with sample data.
    val lambda39636289: @Composable () -> Unit = {
        CustomerServiceItem(
            item = CustomerService(
                id = 2,
                title = "Brinorex kundservice",
                openingHours = "Helgfria söndagar 8.30 - 16.00",
                phoneNumberUseShortNumbers = "0701740605",
                text = "Spärra kortet dygner runt på",
                phoneNumber = "031-390 06 00",
                mail = "",
                webAddress = "www.länk.se",
            )
        )
    }
}
