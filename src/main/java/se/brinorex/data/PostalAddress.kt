/*
 * Holds a postal address with an integer id and nullable text parts, plus a companion getter
 * returning a fixed, fully filled sample address.
 */
package se.brinorex.data

data class PostalAddress(
    val id: Int,
    val addressCountry: String?,
    val addressLocality: String?,
    val addressRegion: String?,
    val streetAddress: String?,
    val postalCode: String?,
    val postOfficeBoxNumber: String?
) {
    companion object {
        /**
         * The getter builds a new instance on every access, so callers never share one object.
         */
        @Suppress("MagicNumber")
        val mocked: PostalAddress
            get() = PostalAddress(
                id = 1,
                addressCountry = "SE",
                addressLocality = "Stockholm",
                addressRegion = "Stockholm",
                streetAddress = "Mock Street",
                postalCode = "12345",
                postOfficeBoxNumber = "123"
            )
    }
}
