/*
 * Supplies the DataBase by passing a Context from the stored provider to
 * DbModule.Companion.provideAppDataBase(). This factory keeps no instance, so each get() calls
 * that method again, and the null check makes a null result fail at once.
 */
package se.brinorex.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.db.DataBase;

public final class DbModule_Companion_ProvideAppDataBaseFactory implements Factory<DataBase> {
  private final Provider<Context> contextProvider;

  private DbModule_Companion_ProvideAppDataBaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataBase get() {
    return provideAppDataBase(contextProvider.get());
  }

  public static DbModule_Companion_ProvideAppDataBaseFactory create(
      Provider<Context> contextProvider) {
    return new DbModule_Companion_ProvideAppDataBaseFactory(contextProvider);
  }

  public static DataBase provideAppDataBase(Context context) {
    return Preconditions.checkNotNullFromProvides(DbModule.Companion.provideAppDataBase(context));
  }
}
