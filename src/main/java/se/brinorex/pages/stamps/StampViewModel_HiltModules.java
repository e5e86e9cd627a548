/*
 * Holds two Dagger modules that register StampViewModel in class-keyed map bindings. KeyModule
 * adds a true flag under the class key, and BindsModule adds the injected instance as a ViewModel
 * under the same key.
 */
package se.brinorex.pages.stamps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StampViewModel_HiltModules {
  private StampViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StampViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StampViewModel.class)
    public abstract ViewModel binds(StampViewModel vm);
  }
}
