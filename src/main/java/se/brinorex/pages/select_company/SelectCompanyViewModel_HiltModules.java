/*
 * Holds two Dagger modules that register SelectCompanyViewModel in class-keyed map bindings.
 * KeyModule contributes a true flag under the class key, while BindsModule contributes the
 * injected instance as a ViewModel under that same key.
 */
package se.brinorex.pages.select_company;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectCompanyViewModel_HiltModules {
  private SelectCompanyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectCompanyViewModel.class)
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
    @LazyClassKey(SelectCompanyViewModel.class)
    public abstract ViewModel binds(SelectCompanyViewModel vm);
  }
}
