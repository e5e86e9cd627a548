/*
 * Registers EditPhoneNumberViewModel with Dagger through two map contributions that share one lazy
 * class key. BindsModule puts the view model binding into a ViewModel map, and KeyModule puts a
 * true flag for the same class into a Boolean map.
 */
package se.brinorex.pages.profile.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditPhoneNumberViewModel_HiltModules {
  private EditPhoneNumberViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditPhoneNumberViewModel.class)
    public abstract ViewModel binds(EditPhoneNumberViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditPhoneNumberViewModel.class)
    public static boolean provide() {
      // The flag never varies; the presence of the key in the map is the information carried.
      return true;
    }
  }
}
