/*
 * Registers VerifyPhoneNumberViewModel with Dagger through two map contributions sharing one lazy
 * class key. BindsModule places the view model binding into a ViewModel map, and KeyModule places
 * a true flag for the same class into a Boolean map.
 */
package se.brinorex.pages.profile.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyPhoneNumberViewModel_HiltModules {
  private VerifyPhoneNumberViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerifyPhoneNumberViewModel.class)
    public abstract ViewModel binds(VerifyPhoneNumberViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyPhoneNumberViewModel.class)
    public static boolean provide() {
      // The flag is fixed at true; the map uses only the presence of the key.
      return true;
    }
  }
}
