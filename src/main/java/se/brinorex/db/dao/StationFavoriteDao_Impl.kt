/*
 * Room access object for saved stations in station_favorite, each keyed by its string id. insert,
 * delete and clear run on a writable connection inside a transaction. getAll reads once in
 * read-only mode, while listFlow re-reads the whole table whenever station_favorite is written.
 * Both reads build DbStation values through readStations, which turns the stored 0 or 1 back into
 * the evCharging flag.
 */
package se.brinorex.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import se.brinorex.db.data.DbStation
import kotlin.reflect.KClass

/**
 * Implements StationFavoriteDao over the station_favorite table, keyed by the station id.
 */
public class StationFavoriteDao_Impl(
    private val __db: RoomDatabase,
) : StationFavoriteDao() {
    private val __insertAdapterOfDbStation: EntityInsertAdapter<DbStation> =
        object : EntityInsertAdapter<DbStation>() {
            // OR REPLACE means that saving a station that is already a favourite overwrites its
            // address, name and coordinates instead of failing on the id.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `station_favorite` (`id`,`displayAddress`,`displayName`,`latitude`,`longitude`,`evCharging`) VALUES (?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: DbStation,
            ) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.displayAddress)
                statement.bindText(3, entity.displayName)
                statement.bindDouble(4, entity.latitude)
                statement.bindDouble(5, entity.longitude)
                // SQLite has no boolean type, so evCharging is stored as 1 for true and 0 for
                // false.
                val _tmp: Int = if (entity.evCharging) 1 else 0
                statement.bindLong(6, _tmp.toLong())
            }
        }

    public override suspend fun getAll(): List<DbStation> {
        val _sql: String = "SELECT * FROM station_favorite"
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            readStations(_connection.prepare(_sql))
        }
    }

    public override fun listFlow(): Flow<List<DbStation>> {
        val _sql: String = "SELECT * FROM station_favorite"
        // Naming station_favorite as the observed table makes inserts, deletes and clears here
        // re-emit the list.
        return createFlow(__db, false, arrayOf("station_favorite")) { _connection: SQLiteConnection ->
            readStations(_connection.prepare(_sql))
        }
    }

    public override suspend fun insert(dbStation: DbStation) {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfDbStation.insert(_connection, dbStation)
        }
    }

    /**
     * Deletes by id only; an id that is not saved removes no row and raises nothing.
     */
    public override suspend fun delete(id: String) {
        val _sql: String = "DELETE FROM station_favorite WHERE id = ?"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override suspend fun clear() {
        val _sql: String = "DELETE FROM station_favorite"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // One step runs the delete, and the statement is closed in finally even on
                // failure.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads every row of the prepared query and closes the statement.
     */
    private fun readStations(_stmt: SQLiteStatement): List<DbStation> {
        try {
            // Column positions are looked up by name once, so the reader does not depend on the
            // table's column order.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfDisplayAddress: Int = getColumnIndexOrThrow(_stmt, "displayAddress")
            val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
            val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
            val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
            val _columnIndexOfEvCharging: Int = getColumnIndexOrThrow(_stmt, "evCharging")
            val _result: MutableList<DbStation> = mutableListOf()
            // Each step moves to the next row; evCharging is read as true for any non-zero value,
            // so 1 gives true and 0 gives false.
            while (_stmt.step()) {
                _result.add(
                    DbStation(
                        _stmt.getText(_columnIndexOfId),
                        _stmt.getText(_columnIndexOfDisplayAddress),
                        _stmt.getText(_columnIndexOfDisplayName),
                        _stmt.getDouble(_columnIndexOfLatitude),
                        _stmt.getDouble(_columnIndexOfLongitude),
                        _stmt.getLong(_columnIndexOfEvCharging).toInt() != 0,
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns an empty list because every column maps directly to text, double or long.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
