/*
 * Enters DebugInsiderViewModel into two multibinding maps keyed by its class name. BindsModule
 * maps the key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package se.brinorex.pages.debug.debug_insider;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugInsiderViewModel_HiltModules {
  private DebugInsiderViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugInsiderViewModel.class)
    public abstract ViewModel binds(DebugInsiderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugInsiderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
