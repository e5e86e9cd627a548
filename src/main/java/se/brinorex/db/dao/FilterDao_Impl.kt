/*
 * Room access object for filter_db rows holding an id, a slug and a key. Each write runs through
 * performSuspending on a writable connection inside a transaction, using either the prepared
 * insert-or-replace adapter or the delete-by-id adapter. Both reads share readTags: getSlugs reads
 * once, while getSlugsFlow re-runs the query whenever filter_db changes.
 */
package se.brinorex.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import se.brinorex.db.data.DbTag
import kotlin.reflect.KClass

/**
 * Implements FilterDao over the filter_db table, whose id is assigned by SQLite.
 */
public class FilterDao_Impl(
    private val __db: RoomDatabase,
) : FilterDao() {
    /**
     * An id of 0 is bound as NULL, so SQLite assigns the next id instead of replacing row 0.
     */
    private val __insertAdapterOfDbTag: EntityInsertAdapter<DbTag> =
        object : EntityInsertAdapter<DbTag>() {
            // Because of OR REPLACE, a non-zero id that already exists overwrites that row:
            // inserting a DbTag with id 7 when row 7 exists replaces its slug and key instead of
            // failing.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `filter_db` (`id`,`slug`,`key`) VALUES (nullif(?, 0),?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DbTag,
            ) {
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.slug)
                statement.bindText(3, entity.key)
            }
        }

    /**
     * Matches on id alone, so the slug and key of the passed entity are ignored, and an id with no
     * row deletes nothing.
     */
    private val __deleteAdapterOfDbTag: EntityDeleteOrUpdateAdapter<DbTag> =
        object : EntityDeleteOrUpdateAdapter<DbTag>() {
            protected override fun createQuery(): String = "DELETE FROM `filter_db` WHERE `id` = ?"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DbTag,
            ) {
                statement.bindLong(1, entity.id)
            }
        }

    public override suspend fun insert(dbFilter: DbTag) {
        // The flags are read-only false and in-transaction true, so each single insert runs in its
        // own write transaction.
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfDbTag.insert(_connection, dbFilter)
        }
    }

    public override suspend fun delete(dbFilter: DbTag) {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __deleteAdapterOfDbTag.handle(_connection, dbFilter)
        }
    }

    public override suspend fun deleteMany(dbFilter: List<DbTag>) {
        // handleMultiple binds and steps the delete once per list entry within the one
        // transaction, so an empty list changes nothing.
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __deleteAdapterOfDbTag.handleMultiple(_connection, dbFilter)
        }
    }

    // Runs the base implementation inside a single transaction.
    public override suspend fun deleteAndAdd(dbFilter: List<DbTag>, dbTag: DbTag?) {
        return performInTransactionSuspending(__db) {
            super@FilterDao_Impl.deleteAndAdd(dbFilter, dbTag)
        }
    }

    public override fun getSlugsFlow(): Flow<List<DbTag>> {
        val _sql: String = "SELECT * FROM filter_db"
        // The table name array tells Room which invalidations re-run the query, so every write to
        // filter_db produces a freshly read full list.
        return createFlow(__db, false, arrayOf("filter_db")) { _connection: SQLiteConnection ->
            readTags(_connection.prepare(_sql))
        }
    }

    public override suspend fun getSlugs(): List<DbTag> {
        val _sql: String = "SELECT * FROM filter_db"
        // Read-only and outside a transaction, since a single select needs neither.
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            readTags(_connection.prepare(_sql))
        }
    }

    public override suspend fun clear() {
        val _sql: String = "DELETE FROM filter_db"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step executes the whole delete, and finally closes the statement even if the
                // step throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads every row of the prepared query and closes the statement.
     */
    private fun readTags(_stmt: SQLiteStatement): List<DbTag> {
        try {
            // Columns are resolved by name once before the loop; a missing column throws instead
            // of reading the wrong index.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSlug: Int = getColumnIndexOrThrow(_stmt, "slug")
            val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
            val _result: MutableList<DbTag> = mutableListOf()
            // step returns false after the last row, so an empty table yields an empty list.
            while (_stmt.step()) {
                _result.add(
                    DbTag(
                        _stmt.getLong(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfSlug),
                        _stmt.getText(_columnIndexOfKey),
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Returns an empty list because every column maps directly to a long or text value.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
