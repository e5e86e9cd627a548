/*
 * Holds two Dagger modules that register ReceiptViewModel in class-keyed map bindings. KeyModule
 * adds a true flag under the class key, and BindsModule adds the injected instance, typed as
 * ViewModel, under the same key.
 */
package se.brinorex.pages.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ReceiptViewModel_HiltModules {
  private ReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReceiptViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReceiptViewModel.class)
    public abstract ViewModel binds(ReceiptViewModel vm);
  }
}
