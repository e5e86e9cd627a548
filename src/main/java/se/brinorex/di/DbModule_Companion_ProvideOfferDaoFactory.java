/*
 * Supplies a DealDao through provideOfferDao, which passes a DataBase from the stored provider to
 * DbModule.Companion.provideOfferDao(). Nothing is cached here, so each get() repeats the call.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.db.DataBase;
import se.brinorex.db.dao.DealDao;

public final class DbModule_Companion_ProvideOfferDaoFactory implements Factory<DealDao> {
  private final Provider<DataBase> dataBaseProvider;

  private DbModule_Companion_ProvideOfferDaoFactory(Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public DealDao get() {
    return provideOfferDao(dataBaseProvider.get());
  }

  public static DbModule_Companion_ProvideOfferDaoFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new DbModule_Companion_ProvideOfferDaoFactory(dataBaseProvider);
  }

  public static DealDao provideOfferDao(DataBase dataBase) {
    // A null result from the module method throws a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DbModule.Companion.provideOfferDao(dataBase));
  }
}
