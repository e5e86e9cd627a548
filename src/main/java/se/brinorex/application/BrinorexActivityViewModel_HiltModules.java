package se.brinorex.application;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BrinorexActivityViewModel_HiltModules {
  private BrinorexActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker that puts BrinorexActivityViewModel into the map's keys.
     * Callers read the key, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrinorexActivityViewModel.class)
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
    @LazyClassKey(BrinorexActivityViewModel.class)
    public abstract ViewModel binds(BrinorexActivityViewModel vm);
  }
}
