/*
 * Places B2BViewModel into Hilt's view model maps: BindsModule binds the concrete class as a
 * ViewModel entry, and KeyModule adds a true marker under the same lazy class key.
 */
package se.brinorex.application;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class B2BViewModel_HiltModules {
  private B2BViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(B2BViewModel.class)
    public abstract ViewModel binds(B2BViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(B2BViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
