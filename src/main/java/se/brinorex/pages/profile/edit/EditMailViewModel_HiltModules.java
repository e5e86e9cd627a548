/*
 * Registers EditMailViewModel with Dagger through two map entries under the same lazy class key.
 * BindsModule adds the view model binding to a ViewModel map, and KeyModule adds a true flag for
 * it to a Boolean map.
 */
package se.brinorex.pages.profile.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditMailViewModel_HiltModules {
  private EditMailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditMailViewModel.class)
    public abstract ViewModel binds(EditMailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditMailViewModel.class)
    public static boolean provide() {
      // The value is constant; what matters is that an entry exists under this class key.
      return true;
    }
  }
}
