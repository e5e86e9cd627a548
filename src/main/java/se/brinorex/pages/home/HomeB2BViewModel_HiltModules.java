/*
 * Places HomeB2BViewModel in two multibinding maps under one lazy class key: the view model, as a
 * ViewModel, through BindsModule, and true through KeyModule.
 */
package se.brinorex.pages.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeB2BViewModel_HiltModules {
  private HomeB2BViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeB2BViewModel.class)
    public abstract ViewModel binds(HomeB2BViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeB2BViewModel.class)
    public static boolean provide() {
      // Constant, so only the key itself carries meaning.
      return true;
    }
  }
}
