/*
 * Supplies a StationFavoriteDao through provideStationHistoryDao, which passes a DataBase from the
 * stored provider to DbModule.Companion.provideStationHistoryDao(). Nothing is cached here, so
 * each get() repeats the call.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.db.DataBase;
import se.brinorex.db.dao.StationFavoriteDao;

public final class DbModule_Companion_ProvideStationHistoryDaoFactory implements Factory<StationFavoriteDao> {
  private final Provider<DataBase> dataBaseProvider;

  private DbModule_Companion_ProvideStationHistoryDaoFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public StationFavoriteDao get() {
    return provideStationHistoryDao(dataBaseProvider.get());
  }

  public static DbModule_Companion_ProvideStationHistoryDaoFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new DbModule_Companion_ProvideStationHistoryDaoFactory(dataBaseProvider);
  }

  public static StationFavoriteDao provideStationHistoryDao(DataBase dataBase) {
    // A null result from the module method throws a NullPointerException here, at injection, not
    // later at first use.
    return Preconditions.checkNotNullFromProvides(DbModule.Companion.provideStationHistoryDao(dataBase));
  }
}
