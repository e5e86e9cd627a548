/*
 * Holds the ssn identifier for the custom block; empty string by default.
 */
package se.brinorex.network.data.user

data class DebugInsiderCustomIdentifiers(
    val ssn: String = ""
)
