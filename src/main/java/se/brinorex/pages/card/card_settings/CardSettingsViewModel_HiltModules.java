/*
 * Registers CardSettingsViewModel in two Dagger map multibindings under the same lazy class key.
 * BindsModule maps the key to the view model as a ViewModel. KeyModule maps the key to a true
 * flag.
 */
package se.brinorex.pages.card.card_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardSettingsViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, so the class only groups the two nested modules.
   */
  private CardSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardSettingsViewModel.class)
    public abstract ViewModel binds(CardSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardSettingsViewModel.class)
    public static boolean provide() {
      // The flag is constant, so entries in this map differ only by their class key.
      return true;
    }
  }
}
