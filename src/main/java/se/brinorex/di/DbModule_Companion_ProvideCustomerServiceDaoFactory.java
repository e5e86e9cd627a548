/*
 * Supplies CustomerServiceDao by taking a DataBase from the stored provider and passing it to
 * DbModule.Companion.provideCustomerServiceDao(). Nothing is cached here, so each get() fetches
 * the DataBase and calls the module method again.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.db.DataBase;
import se.brinorex.db.dao.CustomerServiceDao;

public final class DbModule_Companion_ProvideCustomerServiceDaoFactory implements Factory<CustomerServiceDao> {
  private final Provider<DataBase> dataBaseProvider;

  private DbModule_Companion_ProvideCustomerServiceDaoFactory(
      Provider<DataBase> dataBaseProvider) {
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public CustomerServiceDao get() {
    return provideCustomerServiceDao(dataBaseProvider.get());
  }

  public static DbModule_Companion_ProvideCustomerServiceDaoFactory create(
      Provider<DataBase> dataBaseProvider) {
    return new DbModule_Companion_ProvideCustomerServiceDaoFactory(dataBaseProvider);
  }

  public static CustomerServiceDao provideCustomerServiceDao(DataBase dataBase) {
    // A null result from the module method throws a NullPointerException here, not later at first
    // use.
    return Preconditions.checkNotNullFromProvides(DbModule.Companion.provideCustomerServiceDao(dataBase));
  }
}
