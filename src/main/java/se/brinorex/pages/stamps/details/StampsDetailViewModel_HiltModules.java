/*
 * Registers StampsDetailViewModel in Hilt's view model maps through two modules that share one
 * lazy class key. BindsModule maps the key to the injected view model, and KeyModule maps the same
 * key to true.
 */
package se.brinorex.pages.stamps.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StampsDetailViewModel_HiltModules {
  private StampsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StampsDetailViewModel.class)
    public abstract ViewModel binds(StampsDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StampsDetailViewModel.class)
    public static boolean provide() {
      // Only the presence of an entry under this key matters; the true value carries no other
      // data.
      return true;
    }
  }
}
