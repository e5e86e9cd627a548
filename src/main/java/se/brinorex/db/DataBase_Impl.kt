package se.brinorex.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import se.brinorex.db.dao.AuthDao
import se.brinorex.db.dao.AuthDao_Impl
import se.brinorex.db.dao.CustomerServiceDao
import se.brinorex.db.dao.CustomerServiceDao_Impl
import se.brinorex.db.dao.DealDao
import se.brinorex.db.dao.DealDao_Impl
import se.brinorex.db.dao.FilterDao
import se.brinorex.db.dao.FilterDao_Impl
import se.brinorex.db.dao.StationFavoriteDao
import se.brinorex.db.dao.StationFavoriteDao_Impl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DataBase_Impl : DataBase() {
  private val _authDao: Lazy<AuthDao> = lazy {
    AuthDao_Impl(this)
  }

  private val _stationFavoriteDao: Lazy<StationFavoriteDao> = lazy {
    StationFavoriteDao_Impl(this)
  }

  private val _filterDao: Lazy<FilterDao> = lazy {
    FilterDao_Impl(this)
  }

  private val _customerServiceDao: Lazy<CustomerServiceDao> = lazy {
    CustomerServiceDao_Impl(this)
  }

  private val _dealDao: Lazy<DealDao> = lazy {
    DealDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(38,
        "56ea0a6c99cd0f85cd219b46f86c9732", "c460a593be11d1b871fcdd9481cbd7d1") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `auth_db` (`id` INTEGER NOT NULL, `accessToken` TEXT, `idToken` TEXT, `refreshToken` TEXT, `tempAuthToken` TEXT, `subjectType` TEXT NOT NULL, `isUpdating` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `station_favorite` (`id` TEXT NOT NULL, `displayAddress` TEXT NOT NULL, `displayName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `evCharging` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `filter_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `slug` TEXT NOT NULL, `key` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `customer_service` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `hours` TEXT NOT NULL, `phone` TEXT, `phoneBlockCardText` TEXT, `phoneBlockCard` TEXT, `email` TEXT, `link` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `deal_db` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `description` TEXT, `endDate` INTEGER, `code` TEXT, `mainCategory` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `imageUri` TEXT, `detailImageUri` TEXT, `cta` TEXT, `contentTerms` TEXT, `showCTA` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56ea0a6c99cd0f85cd219b46f86c9732')")
      }

      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL("DROP TABLE IF EXISTS `auth_db`")
        connection.execSQL("DROP TABLE IF EXISTS `station_favorite`")
        connection.execSQL("DROP TABLE IF EXISTS `filter_db`")
        connection.execSQL("DROP TABLE IF EXISTS `customer_service`")
        connection.execSQL("DROP TABLE IF EXISTS `deal_db`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsAuthDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAuthDb.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthDb.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthDb.put("idToken", TableInfo.Column("idToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthDb.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthDb.put("tempAuthToken", TableInfo.Column("tempAuthToken", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthDb.put("subjectType", TableInfo.Column("subjectType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAuthDb.put("isUpdating", TableInfo.Column("isUpdating", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAuthDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAuthDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAuthDb: TableInfo = TableInfo("auth_db", _columnsAuthDb, _foreignKeysAuthDb,
            _indicesAuthDb)
        val _existingAuthDb: TableInfo = read(connection, "auth_db")
        if (!_infoAuthDb.equals(_existingAuthDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |auth_db(se.brinorex.db.data.DbAuth).
              | Expected:
              |""".trimMargin() + _infoAuthDb + """
              |
              | Found:
              |""".trimMargin() + _existingAuthDb)
        }
        val _columnsStationFavorite: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStationFavorite.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStationFavorite.put("displayAddress", TableInfo.Column("displayAddress", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStationFavorite.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStationFavorite.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStationFavorite.put("longitude", TableInfo.Column("longitude", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStationFavorite.put("evCharging", TableInfo.Column("evCharging", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStationFavorite: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStationFavorite: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStationFavorite: TableInfo = TableInfo("station_favorite", _columnsStationFavorite,
            _foreignKeysStationFavorite, _indicesStationFavorite)
        val _existingStationFavorite: TableInfo = read(connection, "station_favorite")
        if (!_infoStationFavorite.equals(_existingStationFavorite)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |station_favorite(se.brinorex.db.data.DbStation).
              | Expected:
              |""".trimMargin() + _infoStationFavorite + """
              |
              | Found:
              |""".trimMargin() + _existingStationFavorite)
        }
        val _columnsFilterDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFilterDb.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFilterDb.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFilterDb.put("key", TableInfo.Column("key", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFilterDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFilterDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFilterDb: TableInfo = TableInfo("filter_db", _columnsFilterDb, _foreignKeysFilterDb,
            _indicesFilterDb)
        val _existingFilterDb: TableInfo = read(connection, "filter_db")
        if (!_infoFilterDb.equals(_existingFilterDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |filter_db(se.brinorex.db.data.DbTag).
              | Expected:
              |""".trimMargin() + _infoFilterDb + """
              |
              | Found:
              |""".trimMargin() + _existingFilterDb)
        }
        val _columnsCustomerService: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCustomerService.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomerService.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomerService.put("hours", TableInfo.Column("hours", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomerService.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomerService.put("phoneBlockCardText", TableInfo.Column("phoneBlockCardText",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomerService.put("phoneBlockCard", TableInfo.Column("phoneBlockCard", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomerService.put("email", TableInfo.Column("email", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCustomerService.put("link", TableInfo.Column("link", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCustomerService: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCustomerService: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCustomerService: TableInfo = TableInfo("customer_service", _columnsCustomerService,
            _foreignKeysCustomerService, _indicesCustomerService)
        val _existingCustomerService: TableInfo = read(connection, "customer_service")
        if (!_infoCustomerService.equals(_existingCustomerService)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |customer_service(se.brinorex.db.data.DbCustomerService).
              | Expected:
              |""".trimMargin() + _infoCustomerService + """
              |
              | Found:
              |""".trimMargin() + _existingCustomerService)
        }
        val _columnsDealDb: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDealDb.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("endDate", TableInfo.Column("endDate", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("code", TableInfo.Column("code", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("mainCategory", TableInfo.Column("mainCategory", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("imageUri", TableInfo.Column("imageUri", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("detailImageUri", TableInfo.Column("detailImageUri", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("cta", TableInfo.Column("cta", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("contentTerms", TableInfo.Column("contentTerms", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDealDb.put("showCTA", TableInfo.Column("showCTA", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDealDb: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDealDb: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDealDb: TableInfo = TableInfo("deal_db", _columnsDealDb, _foreignKeysDealDb,
            _indicesDealDb)
        val _existingDealDb: TableInfo = read(connection, "deal_db")
        if (!_infoDealDb.equals(_existingDealDb)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |deal_db(se.brinorex.db.data.DbDeal).
              | Expected:
              |""".trimMargin() + _infoDealDb + """
              |
              | Found:
              |""".trimMargin() + _existingDealDb)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth_db", "station_favorite",
        "filter_db", "customer_service", "deal_db")
  }

  public override fun clearAllTables(): Unit {
    super.performClear(false, "auth_db", "station_favorite", "filter_db", "customer_service",
        "deal_db")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AuthDao::class, AuthDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StationFavoriteDao::class,
        StationFavoriteDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FilterDao::class, FilterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CustomerServiceDao::class,
        CustomerServiceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DealDao::class, DealDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getAuthDao(): AuthDao = _authDao.value

  public override fun getStationHistoryDao(): StationFavoriteDao = _stationFavoriteDao.value

  public override fun getFilterDao(): FilterDao = _filterDao.value

  public override fun getCustomerServiceDao(): CustomerServiceDao = _customerServiceDao.value

  public override fun getOfferDao(): DealDao = _dealDao.value
}
