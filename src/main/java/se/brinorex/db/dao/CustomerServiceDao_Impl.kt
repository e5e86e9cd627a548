/*
 * Implements CustomerServiceDao on a RoomDatabase, storing DbCustomerService rows in the
 * customer_service table. Writes go through an insert adapter built once in the constructor, whose
 * SQL and bind step must name the same eight columns in the same order. Each method hands its work
 * to Room's suspending helpers, which supply a connection and, for insertAll and deleteAll, wrap
 * the work in a transaction. getAll reads every row into a new list, and each prepared statement
 * is closed on every path.
 */
package se.brinorex.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import se.brinorex.db.data.DbCustomerService

@Suppress("SpreadOperator")
public class CustomerServiceDao_Impl(
  __db: RoomDatabase,
) : CustomerServiceDao() {
  private val __db: RoomDatabase

  /**
   * Holds the SQL and binding for a DbCustomerService, so insertAll can reuse them for a whole
   * list.
   */
  private val __insertAdapterOfDbCustomerService: EntityInsertAdapter<DbCustomerService>
  init {
    this.__db = __db
    this.__insertAdapterOfDbCustomerService = object : EntityInsertAdapter<DbCustomerService>() {
      // OR REPLACE means a row that clashes with a stored row on a unique key replaces it instead
      // of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `customer_service` (`id`,`title`,`hours`,`phone`,`phoneBlockCardText`,`phoneBlockCard`,`email`,`link`) VALUES (?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and follow the column list in createQuery, so adding a
      // column means changing both.
      protected override fun bind(statement: SQLiteStatement, entity: DbCustomerService) {
        // The Int id is widened to a long because SQLite stores integers as 64 bits.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.hours)
        val _tmpPhone: String? = entity.phone
        // The five nullable fields are bound as SQL NULL when absent, because bindText takes only
        // a non-null string.
        if (_tmpPhone == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhone)
        }
        val _tmpPhoneBlockCardText: String? = entity.phoneBlockCardText
        if (_tmpPhoneBlockCardText == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhoneBlockCardText)
        }
        val _tmpPhoneBlockCard: String? = entity.phoneBlockCard
        if (_tmpPhoneBlockCard == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhoneBlockCard)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEmail)
        }
        val _tmpLink: String? = entity.link
        if (_tmpLink == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpLink)
        }
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, so a failure partway through the
   * list leaves none of it stored.
   */
  public override suspend fun insertAll(customerServices: List<DbCustomerService>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDbCustomerService.insert(_connection, customerServices)
  }

  // Runs the base implementation inside a single transaction.
  public override suspend fun update(list: List<DbCustomerService>): Unit = performInTransactionSuspending(__db, {
    super@CustomerServiceDao_Impl.update(list)
  })

  /**
   * Runs read-only and outside a transaction, and returns an empty list when the table has no
   * rows.
   */
  public override suspend fun getAll(): List<DbCustomerService> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM customer_service"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Columns are looked up by name once, before the loop, so the order that SELECT * returns
      // does not matter; a missing column throws here.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfHours: Int = getColumnIndexOrThrow(_stmt, "hours")
      val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
      val _columnIndexOfPhoneBlockCardText: Int = getColumnIndexOrThrow(_stmt, "phoneBlockCardText")
      val _columnIndexOfPhoneBlockCard: Int = getColumnIndexOrThrow(_stmt, "phoneBlockCard")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
      val _result: MutableList<DbCustomerService> = mutableListOf()
      while (_stmt.step()) {
        val _item: DbCustomerService
        val _tmpId: Int
        // Narrowing with toInt keeps only the low 32 bits, so a stored id of 2^32 + 5 reads back
        // as 5.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpHours: String
        _tmpHours = _stmt.getText(_columnIndexOfHours)
        val _tmpPhone: String?
        if (_stmt.isNull(_columnIndexOfPhone)) {
          _tmpPhone = null
        } else {
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
        }
        val _tmpPhoneBlockCardText: String?
        if (_stmt.isNull(_columnIndexOfPhoneBlockCardText)) {
          _tmpPhoneBlockCardText = null
        } else {
          _tmpPhoneBlockCardText = _stmt.getText(_columnIndexOfPhoneBlockCardText)
        }
        val _tmpPhoneBlockCard: String?
        if (_stmt.isNull(_columnIndexOfPhoneBlockCard)) {
          _tmpPhoneBlockCard = null
        } else {
          _tmpPhoneBlockCard = _stmt.getText(_columnIndexOfPhoneBlockCard)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        val _tmpLink: String?
        if (_stmt.isNull(_columnIndexOfLink)) {
          _tmpLink = null
        } else {
          _tmpLink = _stmt.getText(_columnIndexOfLink)
        }
        // Arguments go by position, matching the order of the constructor's parameters.
        _item = DbCustomerService(_tmpId,_tmpTitle,_tmpHours,_tmpPhone,_tmpPhoneBlockCardText,_tmpPhoneBlockCard,_tmpEmail,_tmpLink)
        _result.add(_item)
      }
      _result
    } finally {
      // Closing in finally frees the statement even when a column lookup or read throws.
      _stmt.close()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM customer_service"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // One step runs the DELETE to completion because it yields no rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every column maps to an Int or String that needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
