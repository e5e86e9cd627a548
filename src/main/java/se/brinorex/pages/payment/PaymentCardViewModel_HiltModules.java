/*
 * Registers PaymentCardViewModel in Hilt's ViewModel maps through two Dagger modules that use the
 * same lazy class key. KeyModule adds a true marker under that key, and BindsModule maps the same
 * key to the ViewModel itself, so the two keys must stay in step.
 */
package se.brinorex.pages.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PaymentCardViewModel_HiltModules {
  private PaymentCardViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentCardViewModel.class)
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
    @LazyClassKey(PaymentCardViewModel.class)
    public abstract ViewModel binds(PaymentCardViewModel vm);
  }
}
