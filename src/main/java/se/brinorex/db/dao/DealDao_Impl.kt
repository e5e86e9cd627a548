package se.brinorex.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import se.brinorex.db.DbTypeConverters
import se.brinorex.db.data.DbDeal
import se.brinorex.network.data.offers.CTA
import se.brinorex.network.data.offers.ItemCategory

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DealDao_Impl(
  private val __db: RoomDatabase,
) : DealDao() {
  private val __insertAdapterOfDbDeal: EntityInsertAdapter<DbDeal> = object : EntityInsertAdapter<DbDeal>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `deal_db` (`id`,`title`,`summary`,`description`,`endDate`,`code`,`mainCategory`,`createdAt`,`updatedAt`,`imageUri`,`detailImageUri`,`cta`,`contentTerms`,`showCTA`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DbDeal) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      val _tmpSummary: String? = entity.summary
      if (_tmpSummary == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpSummary)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpDescription)
      }
      val _tmpEndDate: LocalDateTime? = entity.endDate
      val _tmp: Long? = DbTypeConverters.fromTypeToSecondsUTC(_tmpEndDate)
      if (_tmp == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmp)
      }
      val _tmpCode: String? = entity.code
      if (_tmpCode == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCode)
      }
      val _tmp_1: String? = DbTypeConverters.fromItemCategory(entity.mainCategory)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
      val _tmpCreatedAt: LocalDateTime? = entity.createdAt
      val _tmp_2: Long? = DbTypeConverters.fromTypeToSecondsUTC(_tmpCreatedAt)
      if (_tmp_2 == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmp_2)
      }
      val _tmpUpdatedAt: LocalDateTime? = entity.updatedAt
      val _tmp_3: Long? = DbTypeConverters.fromTypeToSecondsUTC(_tmpUpdatedAt)
      if (_tmp_3 == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmp_3)
      }
      val _tmpImageUri: String? = entity.imageUri
      if (_tmpImageUri == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpImageUri)
      }
      val _tmpDetailImageUri: String? = entity.detailImageUri
      if (_tmpDetailImageUri == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpDetailImageUri)
      }
      val _tmpCta: CTA? = entity.cta
      val _tmp_4: String? = DbTypeConverters.fromCTA(_tmpCta)
      if (_tmp_4 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_4)
      }
      val _tmpContentTerms: List<String>? = entity.contentTerms
      val _tmp_5: String? = DbTypeConverters.fromStringList(_tmpContentTerms)
      if (_tmp_5 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_5)
      }
      val _tmpShowCTA: Boolean? = entity.showCTA
      val _tmp_6: Int? = if (_tmpShowCTA == null) null else if (_tmpShowCTA) 1 else 0
      if (_tmp_6 == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmp_6.toLong())
      }
    }
  }

  public override suspend fun insertAll(customerServices: List<DbDeal>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDbDeal.insert(_connection, customerServices)
  }

  public override suspend fun update(list: List<DbDeal>): Unit = performInTransactionSuspending(__db) {
    super@DealDao_Impl.update(list)
  }

  public override suspend fun getAll(): List<DbDeal> {
    val _sql: String = "SELECT * FROM deal_db"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfMainCategory: Int = getColumnIndexOrThrow(_stmt, "mainCategory")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "imageUri")
        val _columnIndexOfDetailImageUri: Int = getColumnIndexOrThrow(_stmt, "detailImageUri")
        val _columnIndexOfCta: Int = getColumnIndexOrThrow(_stmt, "cta")
        val _columnIndexOfContentTerms: Int = getColumnIndexOrThrow(_stmt, "contentTerms")
        val _columnIndexOfShowCTA: Int = getColumnIndexOrThrow(_stmt, "showCTA")
        val _result: MutableList<DbDeal> = mutableListOf()
        while (_stmt.step()) {
          val _item: DbDeal
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpEndDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfEndDate)
          }
          _tmpEndDate = DbTypeConverters.fromSecondsUTCToType(_tmp)
          val _tmpCode: String?
          if (_stmt.isNull(_columnIndexOfCode)) {
            _tmpCode = null
          } else {
            _tmpCode = _stmt.getText(_columnIndexOfCode)
          }
          val _tmpMainCategory: ItemCategory?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfMainCategory)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfMainCategory)
          }
          _tmpMainCategory = DbTypeConverters.toItemCategory(_tmp_1)
          if (_tmpMainCategory == null) {
            error("Expected NON-NULL 'se.brinorex.network.`data`.offers.ItemCategory', but it was NULL.")
          }
          val _tmpCreatedAt: LocalDateTime?
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          _tmpCreatedAt = DbTypeConverters.fromSecondsUTCToType(_tmp_2)
          val _tmpUpdatedAt: LocalDateTime?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = DbTypeConverters.fromSecondsUTCToType(_tmp_3)
          val _tmpImageUri: String?
          if (_stmt.isNull(_columnIndexOfImageUri)) {
            _tmpImageUri = null
          } else {
            _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
          }
          val _tmpDetailImageUri: String?
          if (_stmt.isNull(_columnIndexOfDetailImageUri)) {
            _tmpDetailImageUri = null
          } else {
            _tmpDetailImageUri = _stmt.getText(_columnIndexOfDetailImageUri)
          }
          val _tmpCta: CTA?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfCta)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfCta)
          }
          _tmpCta = DbTypeConverters.toCTA(_tmp_4)
          val _tmpContentTerms: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfContentTerms)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfContentTerms)
          }
          _tmpContentTerms = DbTypeConverters.toStringList(_tmp_5)
          val _tmpShowCTA: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfShowCTA)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfShowCTA).toInt()
          }
          _tmpShowCTA = _tmp_6?.let { it != 0 }
          _item = DbDeal(_tmpId,_tmpTitle,_tmpSummary,_tmpDescription,_tmpEndDate,_tmpCode,_tmpMainCategory,_tmpCreatedAt,_tmpUpdatedAt,_tmpImageUri,_tmpDetailImageUri,_tmpCta,_tmpContentTerms,_tmpShowCTA)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM deal_db"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
