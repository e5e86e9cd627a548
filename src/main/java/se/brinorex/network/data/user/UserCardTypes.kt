/*
 * Wraps a single card name in a value that kotlinx.serialization can encode and decode.
 */
package se.brinorex.network.data.user

import kotlinx.serialization.Serializable

@Serializable
data class UserCardTypes(val cardName: String)
