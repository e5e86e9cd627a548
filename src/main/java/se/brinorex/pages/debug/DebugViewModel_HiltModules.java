/*
 * Registers DebugViewModel under its class key. BindsModule maps the key to the view model as a
 * ViewModel, and KeyModule maps the same key to true so Hilt treats the class as injectable.
 */
package se.brinorex.pages.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugViewModel_HiltModules {
  private DebugViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugViewModel.class)
    public abstract ViewModel binds(DebugViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
