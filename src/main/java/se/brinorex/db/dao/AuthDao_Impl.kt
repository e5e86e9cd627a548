/*
 * Implements AuthDao on a RoomDatabase by storing authentication state as rows of auth_db and
 * reading it back. Writes go through two entity adapters, for whole DbAuth rows, or through
 * prepared statements, for deletes and single-column updates. Each runs on a writable connection
 * inside a transaction. Reads fetch the first row, or one column of it, with LIMIT 1 and no ORDER
 * BY, so if the table holds several rows, SQLite decides which one is returned. One-shot reads run
 * on read-only connections, either suspending or blocking. Flow reads re-run their query whenever
 * auth_db is written. subjectType is stored as the constant's name text and isUpdating as 0 or 1.
 */
package se.brinorex.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import se.brinorex.db.data.DbAuth
import se.brinorex.network.data.auth.SubjectType
import kotlin.reflect.KClass

/**
 * Runs every statement against the injected database. clearAndInsertAuth keeps the body inherited
 * from AuthDao and only wraps it in a transaction.
 */
@Suppress("ktlint:standard:no-multi-spaces")
public class AuthDao_Impl(
    private val __db: RoomDatabase,
) : AuthDao() {
    /**
     * INSERT OR REPLACE means a row whose id already exists is deleted and replaced rather than
     * causing a constraint error, so saving the same id twice leaves one row.
     */
    private val __insertAdapterOfDbAuth: EntityInsertAdapter<DbAuth> =
        object : EntityInsertAdapter<DbAuth>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `auth_db` (`id`,`accessToken`,`idToken`,`refreshToken`,`tempAuthToken`,`subjectType`,`isUpdating`) VALUES (?,?,?,?,?,?,?)"

            // Binds values in the column order of the INSERT, from placeholder 1 to 7. Null tokens
            // are bound as SQL NULL explicitly. subjectType is bound as its name text. isUpdating
            // becomes an integer, for example true is bound as 1.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: DbAuth,
            ) {
                statement.bindLong(1, entity.id)
                val _tmpAccessToken: String? = entity.accessToken
                if (_tmpAccessToken == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpAccessToken)
                }
                val _tmpIdToken: String? = entity.idToken
                if (_tmpIdToken == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpIdToken)
                }
                val _tmpRefreshToken: String? = entity.refreshToken
                if (_tmpRefreshToken == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpRefreshToken)
                }
                val _tmpTempAuthToken: String? = entity.tempAuthToken
                if (_tmpTempAuthToken == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpTempAuthToken)
                }
                statement.bindText(6, __SubjectType_enumToString(entity.subjectType))
                val _tmp: Int = if (entity.isUpdating) 1 else 0
                statement.bindLong(7, _tmp.toLong())
            }
        }

    /**
     * UPDATE OR ABORT matches rows by id. If no row has that id, nothing changes and no error is
     * raised. A constraint conflict aborts the statement and throws.
     */
    private val __updateAdapterOfDbAuth: EntityDeleteOrUpdateAdapter<DbAuth> =
        object : EntityDeleteOrUpdateAdapter<DbAuth>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `auth_db` SET `id` = ?,`accessToken` = ?,`idToken` = ?,`refreshToken` = ?,`tempAuthToken` = ?,`subjectType` = ?,`isUpdating` = ? WHERE `id` = ?"

            // Binds placeholders 1 to 7 exactly as the insert adapter does, plus the WHERE key as
            // placeholder 8.
            protected override fun bind(
                statement: SQLiteStatement,
                entity: DbAuth,
            ) {
                statement.bindLong(1, entity.id)
                val _tmpAccessToken: String? = entity.accessToken
                if (_tmpAccessToken == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpAccessToken)
                }
                val _tmpIdToken: String? = entity.idToken
                if (_tmpIdToken == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpIdToken)
                }
                val _tmpRefreshToken: String? = entity.refreshToken
                if (_tmpRefreshToken == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpRefreshToken)
                }
                val _tmpTempAuthToken: String? = entity.tempAuthToken
                if (_tmpTempAuthToken == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpTempAuthToken)
                }
                statement.bindText(6, __SubjectType_enumToString(entity.subjectType))
                val _tmp: Int = if (entity.isUpdating) 1 else 0
                statement.bindLong(7, _tmp.toLong())
                // Placeholder 8 gets the same id as placeholder 1, so the row is found by its
                // current id and keeps it.
                statement.bindLong(8, entity.id)
            }
        }

    /**
     * Runs on a writable connection inside a transaction and returns the row ID that SQLite
     * reports for the inserted or replacing row.
     */
    public override suspend fun insertAuth(dbAuth: DbAuth): Long {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfDbAuth.insertAndReturnId(_connection, dbAuth)
        }
    }

    /**
     * Replaces every column of the row whose id matches dbAuth.id. An unmatched id changes
     * nothing.
     */
    public override suspend fun updateAuth(dbAuth: DbAuth) {
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            __updateAdapterOfDbAuth.handle(_connection, dbAuth)
        }
    }

    /**
     * Runs the database calls in AuthDao's body inside one transaction, so they commit together or
     * roll back together if one throws.
     */
    public override suspend fun clearAndInsertAuth(dbAuth: DbAuth): Long {
        return performInTransactionSuspending(__db) {
            super@AuthDao_Impl.clearAndInsertAuth(dbAuth)
        }
    }

    /**
     * Suspending read on a read-only connection. It returns null both when auth_db has no rows and
     * when the first row's accessToken is NULL, so callers can't tell the two apart.
     */
    public override suspend fun currentToken(): String? {
        val _sql: String = "SELECT accessToken FROM auth_db LIMIT 1"
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the prepared statement even when step or getText throws.
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Runs the same query as currentToken but blocks the calling thread until it finishes, for
     * callers that cannot suspend.
     */
    public override fun accessTokenSync(): String? {
        val _sql: String = "SELECT accessToken FROM auth_db LIMIT 1"
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Blocking read of tempAuthToken from the first row. It returns null for an empty table or a
     * NULL value.
     */
    public override fun tempTokenSync(): String? {
        val _sql: String = "SELECT tempAuthToken FROM auth_db LIMIT 1"
        return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The Flow runs the query when collected and again after each write to auth_db is committed,
     * emitting the current accessToken. It emits null once the table is emptied, for example after
     * deleteAuth.
     */
    public override fun accessTokenFlow(): Flow<String?> {
        val _sql: String = "SELECT accessToken FROM auth_db LIMIT 1"
        return createFlow(__db, false, arrayOf("auth_db")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same observation behaviour as accessTokenFlow, but reads refreshToken from the first row.
     */
    public override fun refreshTokenFlow(): Flow<String?> {
        val _sql: String = "SELECT refreshToken FROM auth_db LIMIT 1"
        return createFlow(__db, false, arrayOf("auth_db")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Same observation behaviour as accessTokenFlow, but reads tempAuthToken from the first row.
     */
    public override fun tempTokenFlow(): Flow<String?> {
        val _sql: String = "SELECT tempAuthToken FROM auth_db LIMIT 1"
        return createFlow(__db, false, arrayOf("auth_db")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Suspending read of the first whole row, mapped to DbAuth, or null when auth_db is empty.
     */
    public override suspend fun getCurrentAuth(): DbAuth? {
        val _sql: String = "SELECT * FROM auth_db LIMIT 1"
        return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column indexes are resolved by name before stepping. If the result lacks a named
                // column, the lookup throws instead of reading the wrong position.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
                val _columnIndexOfIdToken: Int = getColumnIndexOrThrow(_stmt, "idToken")
                val _columnIndexOfRefreshToken: Int =
                    getColumnIndexOrThrow(_stmt, "refreshToken")
                val _columnIndexOfTempAuthToken: Int =
                    getColumnIndexOrThrow(_stmt, "tempAuthToken")
                val _columnIndexOfSubjectType: Int = getColumnIndexOrThrow(_stmt, "subjectType")
                val _columnIndexOfIsUpdating: Int = getColumnIndexOrThrow(_stmt, "isUpdating")
                val _result: DbAuth?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAccessToken: String?
                    if (_stmt.isNull(_columnIndexOfAccessToken)) {
                        _tmpAccessToken = null
                    } else {
                        _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
                    }
                    val _tmpIdToken: String?
                    if (_stmt.isNull(_columnIndexOfIdToken)) {
                        _tmpIdToken = null
                    } else {
                        _tmpIdToken = _stmt.getText(_columnIndexOfIdToken)
                    }
                    val _tmpRefreshToken: String?
                    if (_stmt.isNull(_columnIndexOfRefreshToken)) {
                        _tmpRefreshToken = null
                    } else {
                        _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
                    }
                    val _tmpTempAuthToken: String?
                    if (_stmt.isNull(_columnIndexOfTempAuthToken)) {
                        _tmpTempAuthToken = null
                    } else {
                        _tmpTempAuthToken = _stmt.getText(_columnIndexOfTempAuthToken)
                    }
                    val _tmpSubjectType: SubjectType
                    // subjectType is read without a null check and converted by name. Text that
                    // matches no constant makes the whole read throw.
                    _tmpSubjectType = __SubjectType_stringToEnum(_stmt.getText(_columnIndexOfSubjectType))
                    val _tmpIsUpdating: Boolean
                    val _tmp: Int
                    // Any nonzero integer counts as true. For example, 2 gives true and 0 gives
                    // false.
                    _tmp = _stmt.getLong(_columnIndexOfIsUpdating).toInt()
                    _tmpIsUpdating = _tmp != 0
                    _result = DbAuth(
                        id = _tmpId,
                        accessToken = _tmpAccessToken,
                        idToken = _tmpIdToken,
                        refreshToken = _tmpRefreshToken,
                        tempAuthToken = _tmpTempAuthToken,
                        subjectType = _tmpSubjectType,
                        isUpdating = _tmpIsUpdating,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Maps rows exactly as getCurrentAuth does, but emits a new DbAuth, or null, after each
     * committed write to auth_db.
     */
    public override fun getAuthFlow(): Flow<DbAuth?> {
        val _sql: String = "SELECT * FROM auth_db LIMIT 1"
        return createFlow(__db, false, arrayOf("auth_db")) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
                val _columnIndexOfIdToken: Int = getColumnIndexOrThrow(_stmt, "idToken")
                val _columnIndexOfRefreshToken: Int =
                    getColumnIndexOrThrow(_stmt, "refreshToken")
                val _columnIndexOfTempAuthToken: Int =
                    getColumnIndexOrThrow(_stmt, "tempAuthToken")
                val _columnIndexOfSubjectType: Int = getColumnIndexOrThrow(_stmt, "subjectType")
                val _columnIndexOfIsUpdating: Int = getColumnIndexOrThrow(_stmt, "isUpdating")
                val _result: DbAuth?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpAccessToken: String?
                    if (_stmt.isNull(_columnIndexOfAccessToken)) {
                        _tmpAccessToken = null
                    } else {
                        _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
                    }
                    val _tmpIdToken: String?
                    if (_stmt.isNull(_columnIndexOfIdToken)) {
                        _tmpIdToken = null
                    } else {
                        _tmpIdToken = _stmt.getText(_columnIndexOfIdToken)
                    }
                    val _tmpRefreshToken: String?
                    if (_stmt.isNull(_columnIndexOfRefreshToken)) {
                        _tmpRefreshToken = null
                    } else {
                        _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
                    }
                    val _tmpTempAuthToken: String?
                    if (_stmt.isNull(_columnIndexOfTempAuthToken)) {
                        _tmpTempAuthToken = null
                    } else {
                        _tmpTempAuthToken = _stmt.getText(_columnIndexOfTempAuthToken)
                    }
                    val _tmpSubjectType: SubjectType
                    _tmpSubjectType = __SubjectType_stringToEnum(_stmt.getText(_columnIndexOfSubjectType))
                    val _tmpIsUpdating: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsUpdating).toInt()
                    _tmpIsUpdating = _tmp != 0
                    _result = DbAuth(
                        id = _tmpId,
                        accessToken = _tmpAccessToken,
                        idToken = _tmpIdToken,
                        refreshToken = _tmpRefreshToken,
                        tempAuthToken = _tmpTempAuthToken,
                        subjectType = _tmpSubjectType,
                        isUpdating = _tmpIsUpdating,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes every row of auth_db. A single step runs the DELETE to completion, and observing
     * Flows then emit null.
     */
    public override suspend fun deleteAuth() {
        val _sql: String = "DELETE FROM auth_db"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The UPDATE has no WHERE clause, so it sets accessToken on every row. Passing null stores
     * NULL, which the token reads return as null.
     */
    public override suspend fun updateAccessToken(accessToken: String?) {
        val _sql: String = "UPDATE auth_db SET accessToken = ?"
        return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                if (accessToken == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindText(1, accessToken)
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The when is exhaustive over SubjectType, so adding a constant fails compilation until a
     * branch is added. The text written here must match a branch in __SubjectType_stringToEnum, or
     * stored rows can no longer be read back.
     */
    private fun __SubjectType_enumToString(_value: SubjectType): String {
        val _result: String =
            when (_value) {
                SubjectType.X -> "X"
                SubjectType.A1 -> "A1"
                SubjectType.A2 -> "A2"
                SubjectType.B -> "B"
                SubjectType.C -> "C"
                SubjectType.D -> "D"
                SubjectType.E -> "E"
            }
        return _result
    }

    /**
     * Inverse of __SubjectType_enumToString, and the match is case-sensitive. For example, "x" is
     * not equal to "X", so it reaches the else branch and throws IllegalArgumentException.
     */
    private fun __SubjectType_stringToEnum(_value: String): SubjectType {
        val _result: SubjectType =
            when (_value) {
                "X" -> SubjectType.X
                "A1" -> SubjectType.A1
                "A2" -> SubjectType.A2
                "B" -> SubjectType.B
                "C" -> SubjectType.C
                "D" -> SubjectType.D
                "E" -> SubjectType.E
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
            }
        return _result
    }

    public companion object {
        /**
         * Returns an empty list because this DAO converts SubjectType itself and uses no separate
         * type converter classes.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
