/*
 * Registers DebugPageViewModel with Hilt's view model lookup. BindsModule puts it, typed as
 * ViewModel, into a map keyed lazily by its class. KeyModule puts the value true under the same
 * key, marking the class as one that can be injected.
 */
package se.brinorex.pages.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugPageViewModel_HiltModules {
  private DebugPageViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugPageViewModel.class)
    public abstract ViewModel binds(DebugPageViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugPageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
