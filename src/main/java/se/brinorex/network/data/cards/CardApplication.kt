/*
 * Describes one card application by numeric id; every other field, including timestamps, may be
 * null.
 */
package se.brinorex.network.data.cards

import java.time.LocalDateTime

public data class CardApplication(
  val id: Long,
  val title: String?,
  val summary: String?,
  val body: String?,
  val uri: String?,
  val createdAt: LocalDateTime?,
  val updatedAt: LocalDateTime?,
  val imageUri: String?,
)
