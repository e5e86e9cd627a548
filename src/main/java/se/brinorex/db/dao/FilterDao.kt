/*
 * Room DAO that keeps DbTag rows in brinorex_filters. Reads come once or as a Flow, and
 * deleteAndAdd swaps a list of tags for at most one new tag.
 */
package se.brinorex.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import se.brinorex.db.data.DbTag

@Dao
abstract class FilterDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract suspend fun insert(dbFilter: DbTag)

  @Delete
  abstract suspend fun delete(dbFilter: DbTag)

  @Delete
  abstract suspend fun deleteMany(dbFilter: List<DbTag>)

  @Query("SELECT * FROM brinorex_filters")
  abstract fun getSlugsFlow(): Flow<List<DbTag>>

  @Query("SELECT * FROM brinorex_filters")
  abstract suspend fun getSlugs(): List<DbTag>

  @Query("DELETE FROM brinorex_filters")
  abstract suspend fun clear()

  /**
   * The deletions and the insert commit together, so a failing insert also rolls back the
   * deletions.
   */
  @Transaction
  open suspend fun deleteAndAdd(dbFilter: List<DbTag>, dbTag: DbTag?) {
    deleteMany(dbFilter)
    // A null tag turns the call into a pure delete.
    dbTag ?: return

    insert(dbTag)
  }
}
