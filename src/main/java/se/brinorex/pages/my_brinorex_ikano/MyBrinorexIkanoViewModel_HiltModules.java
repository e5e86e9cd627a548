/*
 * Places MyBrinorexIkanoViewModel in two Dagger maps, and both entries use
 * MyBrinorexIkanoViewModel.class as their lazy key. BindsModule supplies the instance to the
 * ViewModel map, and KeyModule supplies true to a boolean map.
 */
package se.brinorex.pages.my_brinorex_ikano;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyBrinorexIkanoViewModel_HiltModules {
  private MyBrinorexIkanoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds MyBrinorexIkanoViewModel to the ViewModel map under a class-name key that is resolved
     * lazily.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyBrinorexIkanoViewModel.class)
    public abstract ViewModel binds(MyBrinorexIkanoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This is a constant true, so the entry carries nothing beyond the presence of its key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MyBrinorexIkanoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
