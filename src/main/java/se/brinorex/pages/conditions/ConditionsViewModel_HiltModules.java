/*
 * Registers ConditionsViewModel with Hilt's view model maps. BindsModule maps the class key to the
 * injected instance, typed as ViewModel. KeyModule maps the same key to true, so the class is
 * marked as injectable.
 */
package se.brinorex.pages.conditions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConditionsViewModel_HiltModules {
  private ConditionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConditionsViewModel.class)
    public abstract ViewModel binds(ConditionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConditionsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
