/*
 * Registers DebugImpersonateViewModel in two Dagger multibinding maps under one lazy class key.
 * BindsModule maps the key to the view model, typed as ViewModel, and KeyModule maps the same key
 * to true.
 */
package se.brinorex.pages.debug.debug_impersonate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DebugImpersonateViewModel_HiltModules {
  private DebugImpersonateViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DebugImpersonateViewModel.class)
    public abstract ViewModel binds(DebugImpersonateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DebugImpersonateViewModel.class)
    public static boolean provide() {
      // Constant, so the entry says nothing beyond the key itself.
      return true;
    }
  }
}
