/*
 * Room DAO for customer_service_db that reads all rows, bulk-inserts rows, deletes all rows, and
 * replaces the table's contents.
 */
package se.brinorex.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import se.brinorex.db.data.DbCustomerService

@Dao
public abstract class CustomerServiceDao {
    @Query("SELECT * FROM customer_service_db")
    public abstract suspend fun getAll(): List<DbCustomerService>

    @Insert
    public abstract suspend fun insertAll(customerServices: List<DbCustomerService>)

    @Query("DELETE FROM customer_service_db")
    public abstract suspend fun deleteAll()

    /**
     * Deletes all rows, then inserts the list, in one transaction. An insert failure rolls back
     * the delete.
     */
    @Transaction
    public open suspend fun update(list: List<DbCustomerService>) {
        deleteAll()
        insertAll(list)
    }
}
