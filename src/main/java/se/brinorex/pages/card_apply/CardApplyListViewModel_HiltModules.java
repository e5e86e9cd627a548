/*
 * Adds CardApplyListViewModel to two Dagger map multibindings keyed lazily by its class.
 * BindsModule maps the key to the instance as a ViewModel. KeyModule maps the same key to a true
 * flag.
 */
package se.brinorex.pages.card_apply;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardApplyListViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the class only groups the nested modules.
   */
  private CardApplyListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardApplyListViewModel.class)
    public abstract ViewModel binds(CardApplyListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardApplyListViewModel.class)
    public static boolean provide() {
      // A constant value, so map entries differ only by their class key.
      return true;
    }
  }
}
