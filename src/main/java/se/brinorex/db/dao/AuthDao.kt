/*
 * Room data access for the auth table, which holds the session tokens. Writes go through
 * clearAndInsertAuth, which clears the table before inserting, so the token reads find the newest
 * row. Flow queries emit again whenever the table changes. The suspend queries and the ones ending
 * in Sync give one-off reads.
 */
package se.brinorex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import se.brinorex.db.data.DbAuth

@Dao
abstract class AuthDao {
    /**
     * The delete and insert run in one transaction, so observers of the flows never see an empty
     * table between them. Returns the new row id.
     */
    @Transaction
    open suspend fun clearAndInsertAuth(dbAuth: DbAuth): Long {
        deleteAuth()
        return insertAuth(dbAuth)
    }

    @Query("DELETE FROM auth_table")
    abstract suspend fun deleteAuth()

    @Query("SELECT * FROM auth_table")
    abstract fun getAuthFlow(): Flow<DbAuth?>

    @Query("SELECT * FROM auth_table")
    abstract suspend fun getCurrentAuth(): DbAuth?

    @Query("SELECT accessToken FROM auth_table")
    abstract suspend fun currentToken(): String?

    @Query("SELECT refreshToken FROM auth_table")
    abstract fun refreshTokenFlow(): Flow<String?>

    @Query("SELECT accessToken FROM auth_table")
    abstract fun accessTokenFlow(): Flow<String?>

    /**
     * These non-suspend queries block the calling thread until the read finishes.
     */
    @Query("SELECT accessToken FROM auth_table")
    abstract fun accessTokenSync(): String?

    @Query("SELECT tempToken FROM auth_table")
    abstract fun tempTokenFlow(): Flow<String?>

    @Query("SELECT tempToken FROM auth_table")
    abstract fun tempTokenSync(): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAuth(dbAuth: DbAuth): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun updateAuth(dbAuth: DbAuth)

    /**
     * This query has no WHERE clause, so it sets the access token on every row of the table.
     */
    @Query("UPDATE auth_table SET accessToken = :accessToken")
    abstract suspend fun updateAccessToken(accessToken: String?)
}
