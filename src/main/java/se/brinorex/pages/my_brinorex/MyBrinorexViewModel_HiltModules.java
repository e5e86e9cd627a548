/*
 * Contributes MyBrinorexViewModel to two Dagger maps that share one lazy class key: the ViewModel
 * map through BindsModule and a boolean map through KeyModule. Private constructors keep the outer
 * class and both modules from being instantiated, since their bindings are abstract or static.
 */
package se.brinorex.pages.my_brinorex;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyBrinorexViewModel_HiltModules {
  private MyBrinorexViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds MyBrinorexViewModel to the ViewModel map under a class-name key that is resolved lazily.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyBrinorexViewModel.class)
    public abstract ViewModel binds(MyBrinorexViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyBrinorexViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
