/*
 * Registers DebugEnvironmentViewModel with Hilt under a lazy class key. BindsModule maps the key
 * to the instance typed as ViewModel, and KeyModule maps the same key to true so the class is
 * listed as injectable.
 */
package se.brinorex.pages.debug.debug_enviroment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugEnvironmentViewModel_HiltModules {
  private DebugEnvironmentViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugEnvironmentViewModel.class)
    public abstract ViewModel binds(DebugEnvironmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugEnvironmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
