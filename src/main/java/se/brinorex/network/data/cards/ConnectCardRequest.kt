/*
 * Success, fail and cancel URLs for card connection, each with a default when omitted.
 */
package se.brinorex.network.data.cards

public data class ConnectCardRequest(
  val successUrl: String = "https://www.b2c.success.se",
  val failUrl: String = "https://www.b2c.fail.se",
  val cancelUrl: String = "https://www.b2c.cancel.se",
)
