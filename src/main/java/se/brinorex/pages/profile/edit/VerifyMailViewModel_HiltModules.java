/*
 * Registers VerifyMailViewModel with Dagger via two map entries under the same lazy class key.
 * BindsModule contributes the view model binding to a ViewModel map, and KeyModule contributes a
 * true flag for the class to a Boolean map.
 */
package se.brinorex.pages.profile.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyMailViewModel_HiltModules {
  private VerifyMailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerifyMailViewModel.class)
    public abstract ViewModel binds(VerifyMailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyMailViewModel.class)
    public static boolean provide() {
      // Constant value; the entry's existence under this key is what the map records.
      return true;
    }
  }
}
