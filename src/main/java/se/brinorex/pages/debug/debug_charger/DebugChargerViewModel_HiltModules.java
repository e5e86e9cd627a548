/*
 * Adds DebugChargerViewModel to Hilt's view model maps under a lazy class key. BindsModule exposes
 * the instance as a ViewModel, and KeyModule stores true under the same key to mark the class as
 * injectable.
 */
package se.brinorex.pages.debug.debug_charger;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugChargerViewModel_HiltModules {
  private DebugChargerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugChargerViewModel.class)
    public abstract ViewModel binds(DebugChargerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugChargerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
