/*
 * Carries a banner's state, an optional title and a required body text.
 */
package se.brinorex.data

data class SystemBannerData(
    val state: SystemBannerState,
    val title: String?,
    val body: String
)
