/*
 * Declares two Dagger modules that enter CouponsViewModel into class-keyed lazy maps: KeyModule
 * contributes a true marker, and BindsModule contributes the view model bound as a ViewModel.
 */
package se.brinorex.pages.coupons;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CouponsViewModel_HiltModules {
  private CouponsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CouponsViewModel.class)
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
    @LazyClassKey(CouponsViewModel.class)
    public abstract ViewModel binds(CouponsViewModel vm);
  }
}
