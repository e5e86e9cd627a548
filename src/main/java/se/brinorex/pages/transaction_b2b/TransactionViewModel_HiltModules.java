/*
 * Registers TransactionViewModel in Hilt's view model maps under one lazy class key. BindsModule
 * maps the key to the injected view model, and KeyModule maps it to true.
 */
package se.brinorex.pages.transaction_b2b;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransactionViewModel_HiltModules {
  private TransactionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransactionViewModel.class)
    public abstract ViewModel binds(TransactionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransactionViewModel.class)
    public static boolean provide() {
      // The constant value carries no data; only the entry's presence under the key counts.
      return true;
    }
  }
}
