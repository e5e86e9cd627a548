/*
 * Room row for a station, keyed by a string id, with coordinates and an EV charging flag.
 */
package se.brinorex.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class DbStation (
    @PrimaryKey val id: String,
    val displayAddress: String,
    val displayName: String,
    val latitude: Double,
    val longitude: Double,
    val evCharging: Boolean,
)
