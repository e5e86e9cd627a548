/*
 * Supplies FilterDao by taking a DataBase from the stored provider and passing it to
 * DbModule.Companion.provideFilterDao(). Nothing is cached here, so each get() asks the provider
 * again.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.db.DataBase;
import se.brinorex.db.dao.FilterDao;

public final class DbModule_Companion_ProvideFilterDaoFactory implements Factory<FilterDao> {
  private final Provider<DataBase> dataBaseProvider;

  private DbModule_Companion_ProvideFilterDaoFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public FilterDao get() {
    return provideFilterDao(dataBaseProvider.get());
  }

  public static DbModule_Companion_ProvideFilterDaoFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new DbModule_Companion_ProvideFilterDaoFactory(dataBaseProvider);
  }

  public static FilterDao provideFilterDao(DataBase dataBase) {
    // A null result from the module method throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DbModule.Companion.provideFilterDao(dataBase));
  }
}
