/*
 * Registers OngoingChargeViewModel in two Dagger maps keyed by its class: BindsModule maps the
 * class to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package se.brinorex.pages.charging.ongoing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OngoingChargeViewModel_HiltModules {
  private OngoingChargeViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(OngoingChargeViewModel.class)
    public abstract ViewModel binds(OngoingChargeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(OngoingChargeViewModel.class)
    public static boolean provide() {
      // The value only marks the class as present in the boolean map.
      return true;
    }
  }
}
