/*
 * Defines the Room database that exposes five DAOs. create opens it on the file "brinorex_db" and
 * applies the 37-to-38 migration. When no migration path exists, it drops and recreates the tables
 * instead, losing stored rows.
 */
package se.brinorex.db

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import se.brinorex.db.dao.AuthDao
import se.brinorex.db.dao.CustomerServiceDao
import se.brinorex.db.dao.DealDao
import se.brinorex.db.dao.FilterDao
import se.brinorex.db.dao.StationFavoriteDao

abstract class DataBase : RoomDatabase() {
	abstract fun getAuthDao(): AuthDao

	abstract fun getCustomerServiceDao(): CustomerServiceDao

	abstract fun getOfferDao(): DealDao

	abstract fun getStationHistoryDao(): StationFavoriteDao
	abstract fun getFilterDao(): FilterDao

	companion object {

		fun create(context: Context): DataBase {
			return Room.databaseBuilder<DataBase>(
				context,
				DataBase::class.java,
				"brinorex_db"
			)
				.addMigrations(MIGRATION_37_38)
				.fallbackToDestructiveMigration(true)
				.build()
		}

		/**
		 * Adds isUpdating with default 0, so existing auth_db rows fill the NOT NULL column that
		 * the version-38 schema check expects.
		 */
		private val MIGRATION_37_38 = object : Migration(37, 38) {
			override fun migrate(db: SupportSQLiteDatabase) {
				db.execSQL("ALTER TABLE auth_db ADD COLUMN isUpdating INTEGER NOT NULL DEFAULT 0")
			}
		}
	}
}
