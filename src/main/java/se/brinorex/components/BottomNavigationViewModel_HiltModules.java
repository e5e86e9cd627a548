/*
 * Registers BottomNavigationViewModel under its lazy class key in two maps. KeyModule adds a true
 * marker whose key only shows that the class is present, and BindsModule binds the
 * BottomNavigationViewModel instance as a ViewModel under that same key. The private constructors
 * keep these holders from being instantiated.
 */
package se.brinorex.components;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BottomNavigationViewModel_HiltModules {
  private BottomNavigationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BottomNavigationViewModel.class)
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
    @LazyClassKey(BottomNavigationViewModel.class)
    public abstract ViewModel binds(BottomNavigationViewModel vm);
  }
}
