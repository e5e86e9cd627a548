package se.brinorex.util

/**
 * Convert an input value (in metres) to distance in km as string, or
 * we should use metres if the distance is below 1000 metres
 */
fun Double?.toDistanceText(): String? {
    this ?: return null

    // Values are truncated, not rounded: 999.9 gives "999 m" and 1999 gives "1 km".
    return if (this < 1000) {
        // Metres
        val metres = this.toInt().toString()

        "$metres m"

    } else {
        // Kilometres
        val kilometres = (this / 1000).toInt().toString()

        "$kilometres km"
    }
}
