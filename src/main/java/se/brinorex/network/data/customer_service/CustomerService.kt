/*
 * Holds customer service contact details and derives a shorter link for display.
 */
package se.brinorex.network.data.customer_service

data class CustomerService(
    val id: Int,
    val title: String,
    val hours: String,
    val phone: String?,
    val phoneBlockCardText: String?,
    val phoneBlockCard: String?,
    val email: String?,
    val link: String?
) {
    val displayLink: String?
        get() = link?.replace("https://www.", "")?.let { url ->
            if (url.endsWith("/")) url.dropLast(1) else url
        }
}
