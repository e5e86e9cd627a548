/*
 * Registers ConnectCardViewModel with Hilt's view model maps. BindsModule maps the class key to
 * the injected instance, typed as ViewModel. KeyModule maps the same key to true, marking the
 * class as injectable.
 */
package se.brinorex.pages.connect_card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectCardViewModel_HiltModules {
  private ConnectCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConnectCardViewModel.class)
    public abstract ViewModel binds(ConnectCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConnectCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
