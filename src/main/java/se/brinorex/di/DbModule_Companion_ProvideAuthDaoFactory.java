/*
 * Supplies AuthDao by taking a DataBase from the stored provider and passing it to
 * DbModule.Companion.provideAuthDao(). Nothing is cached here, so each get() asks the provider
 * again.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.db.DataBase;
import se.brinorex.db.dao.AuthDao;

public final class DbModule_Companion_ProvideAuthDaoFactory implements Factory<AuthDao> {
  private final Provider<DataBase> dataBaseProvider;

  private DbModule_Companion_ProvideAuthDaoFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AuthDao get() {
    return provideAuthDao(dataBaseProvider.get());
  }

  public static DbModule_Companion_ProvideAuthDaoFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new DbModule_Companion_ProvideAuthDaoFactory(dataBaseProvider);
  }

  public static AuthDao provideAuthDao(DataBase dataBase) {
    // A null result from the module method throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DbModule.Companion.provideAuthDao(dataBase));
  }
}
