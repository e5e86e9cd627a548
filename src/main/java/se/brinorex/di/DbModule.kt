/*
 * Dagger module that opens one database from the application context and hands out its DAO
 * objects. Each DAO provider takes the database as a parameter, so Dagger builds the database
 * before any DAO. Every provider is singleton-scoped, so all injection points in the component
 * share one database and one instance of each DAO.
 */
package se.brinorex.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import se.brinorex.db.DataBase
import se.brinorex.db.dao.AuthDao
import se.brinorex.db.dao.CustomerServiceDao
import se.brinorex.db.dao.DealDao
import se.brinorex.db.dao.FilterDao
import se.brinorex.db.dao.StationFavoriteDao

@Module
abstract class DbModule {
    companion object {
        /**
         * DataBase.create runs only on the first request; later requests reuse the scoped
         * instance.
         */
        @Provides
        @Singleton
        fun provideAppDataBase(@ApplicationContext context: Context): DataBase =
            DataBase.create(context)

        @Provides
        @Singleton
        fun provideAuthDao(dataBase: DataBase): AuthDao =
            dataBase.getAuthDao()

        @Provides
        @Singleton
        fun provideStationHistoryDao(dataBase: DataBase): StationFavoriteDao =
            dataBase.getStationHistoryDao()

        @Provides
        @Singleton
        fun provideFilterDao(dataBase: DataBase): FilterDao =
            dataBase.getFilterDao()

        @Provides
        @Singleton
        fun provideCustomerServiceDao(dataBase: DataBase): CustomerServiceDao =
            dataBase.getCustomerServiceDao()

        @Provides
        @Singleton
        fun provideOfferDao(dataBase: DataBase): DealDao =
            dataBase.getOfferDao()
    }
}
