/*
 * Web transaction id plus the URI to redirect to; both non-null.
 */
package se.brinorex.network.data.cards

public data class CardConnectResponse(
  val webTransactionId: String,
  val redirectUri: String,
)
