/*
 * Registers CardViewModel with Hilt through two Dagger modules keyed by the same lazy class key.
 * One binds the ViewModel into a map, and the other puts true into a Boolean map.
 */
package se.brinorex.pages.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardViewModel_HiltModules {
  private CardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This abstract binding stores the CardViewModel instance under its class key with no factory
     * body.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CardViewModel.class)
    public abstract ViewModel binds(CardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
