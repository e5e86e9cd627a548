package se.brinorex.network.data.station

/**
 * A tag's logo.
 */
sealed class LogoResource {
    /**
     * A raster image at url; name is an optional local name for it.
     */
    data class Raster(val name: String?, val url: String) : LogoResource()
}
