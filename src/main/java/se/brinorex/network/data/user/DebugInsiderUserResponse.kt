/*
 * Response wrapper whose attributes object is read as the flat, c_-prefixed model.
 */
package se.brinorex.network.data.user

data class DebugInsiderUserResponse(
    val attributes: DebugInsiderCustomAttributesResponse
)
