/*
 * Declares two Dagger modules registering CustomerServiceViewModel under its lazy class key:
 * KeyModule maps that key to true, while BindsModule maps the same key to the view model typed as
 * ViewModel.
 */
package se.brinorex.pages.customer_service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CustomerServiceViewModel_HiltModules {
  private CustomerServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CustomerServiceViewModel.class)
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
    @LazyClassKey(CustomerServiceViewModel.class)
    public abstract ViewModel binds(CustomerServiceViewModel vm);
  }
}
