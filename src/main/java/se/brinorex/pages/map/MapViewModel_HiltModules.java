/*
 * Holds two Dagger modules keyed lazily by MapViewModel. BindsModule maps the key to the instance
 * as a ViewModel, and KeyModule maps it to true. Private constructors block instantiation.
 */
package se.brinorex.pages.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapViewModel_HiltModules {
  private MapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapViewModel.class)
    public abstract ViewModel binds(MapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MapViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
