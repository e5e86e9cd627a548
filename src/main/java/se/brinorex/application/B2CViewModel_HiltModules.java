/*
 * Places B2CViewModel into Hilt's view model maps: BindsModule binds the class as a ViewModel
 * entry, and KeyModule puts a true marker under the same lazy class key.
 */
package se.brinorex.application;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class B2CViewModel_HiltModules {
  private B2CViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(B2CViewModel.class)
    public abstract ViewModel binds(B2CViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(B2CViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
