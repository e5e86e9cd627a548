/*
 * Registers SummaryChargeViewModel with Hilt's view model maps. BindsModule puts the injected
 * instance, typed as ViewModel, into a map keyed by the class. KeyModule puts true under the same
 * key, which marks the class as available for injection.
 */
package se.brinorex.pages.charging.summary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SummaryChargeViewModel_HiltModules {
  private SummaryChargeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SummaryChargeViewModel.class)
    public abstract ViewModel binds(SummaryChargeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SummaryChargeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
