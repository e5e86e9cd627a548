/*
 * Registers AddCardViewModel in Hilt's ViewModel maps through two Dagger modules under one lazy
 * class key. KeyModule adds a true marker for the key, and BindsModule maps the same key to the
 * ViewModel instance, so both keys must match.
 */
package se.brinorex.pages.payment.add_card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCardViewModel_HiltModules {
  private AddCardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddCardViewModel.class)
    public abstract ViewModel binds(AddCardViewModel vm);
  }
}
