/*
 * Declares Room queries for the deal table, plus an update that clears the table and then stores
 * the given list.
 */
package se.brinorex.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import se.brinorex.db.data.DbDeal

@Dao
abstract class DealDao {
    /**
     * Upsert inserts each deal, or updates the stored row that has the same primary key.
     */
    @Upsert
    abstract suspend fun insertAll(customerServices: List<DbDeal>)

    // Replaces all stored deals with the given list.
    open suspend fun update(list: List<DbDeal>) {
        // Deleting first removes deals that are absent from the new list.
        deleteAll()
        insertAll(list)
    }

    @Query("SELECT * FROM deal")
    abstract suspend fun getAll(): List<DbDeal>

    @Query("DELETE FROM deal")
    abstract suspend fun deleteAll()
}
