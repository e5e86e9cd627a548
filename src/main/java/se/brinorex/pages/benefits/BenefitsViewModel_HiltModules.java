/*
 * Registers BenefitsViewModel with Hilt through two Dagger modules that use the same lazy class
 * key. One maps the key to the ViewModel binding, and the other maps the key to true in a Boolean
 * map.
 */
package se.brinorex.pages.benefits;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BenefitsViewModel_HiltModules {
  private BenefitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BenefitsViewModel.class)
    public abstract ViewModel binds(BenefitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BenefitsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
