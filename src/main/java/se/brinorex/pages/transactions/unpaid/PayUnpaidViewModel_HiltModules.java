/*
 * Registers PayUnpaidViewModel in two Dagger map multibindings, both lazily keyed by its class.
 * BindsModule binds the injected instance as a ViewModel entry, and KeyModule adds a true entry
 * under the same key.
 */
package se.brinorex.pages.transactions.unpaid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PayUnpaidViewModel_HiltModules {
  private PayUnpaidViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayUnpaidViewModel.class)
    public abstract ViewModel binds(PayUnpaidViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayUnpaidViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
