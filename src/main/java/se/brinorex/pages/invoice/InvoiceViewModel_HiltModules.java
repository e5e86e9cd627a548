/*
 * Holds two Dagger modules that register InvoiceViewModel under the same lazy class key.
 * BindsModule puts the instance into a map of ViewModel, and KeyModule puts a true flag into a map
 * of Boolean. Private constructors keep the outer class and both modules from being instantiated.
 */
package se.brinorex.pages.invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InvoiceViewModel_HiltModules {
  private InvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InvoiceViewModel.class)
    public abstract ViewModel binds(InvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so the entry only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(InvoiceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
