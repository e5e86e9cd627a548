/*
 * Room DAO that keeps favourite DbStation rows in station_favorite. Rows can be read once or
 * watched as a Flow.
 */
package se.brinorex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import se.brinorex.db.data.DbStation

@Dao
abstract class StationFavoriteDao {
  @Query("SELECT * FROM station_favorite")
  abstract suspend fun getAll(): List<DbStation>

  @Query("SELECT * FROM station_favorite")
  abstract fun listFlow(): Flow<List<DbStation>>

  /**
   * A conflicting row is overwritten rather than failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(dbStation: DbStation)

  /**
   * An id with no row deletes nothing.
   */
  @Query("DELETE FROM station_favorite WHERE id = :id")
  abstract suspend fun delete(id: String)

  @Query("DELETE FROM station_favorite")
  abstract suspend fun clear()
}
