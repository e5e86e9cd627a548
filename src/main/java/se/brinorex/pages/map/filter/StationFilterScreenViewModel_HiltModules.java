/*
 * Registers StationFilterScreenViewModel in the view-model map under its lazy class key.
 * BindsModule maps the key to the injected instance as a ViewModel. KeyModule adds a true entry
 * under the same key to mark the class as present.
 */
package se.brinorex.pages.map.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StationFilterScreenViewModel_HiltModules {
  private StationFilterScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StationFilterScreenViewModel.class)
    public abstract ViewModel binds(StationFilterScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StationFilterScreenViewModel.class)
    public static boolean provide() {
      // Constant, so the entry carries no data beyond the key's presence.
      return true;
    }
  }
}
