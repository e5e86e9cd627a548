/*
 * Registers SelectConnectorViewModel in two Dagger maps keyed by its class: BindsModule maps the
 * class to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package se.brinorex.pages.charging.select_connector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectConnectorViewModel_HiltModules {
  private SelectConnectorViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SelectConnectorViewModel.class)
    public abstract ViewModel binds(SelectConnectorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SelectConnectorViewModel.class)
    public static boolean provide() {
      // The value only marks the class as present in the boolean map.
      return true;
    }
  }
}
