/*
 * Registers AddMailViewModel in the view-model map under its lazy class key. BindsModule maps that
 * key to the injected instance as a ViewModel. KeyModule adds a true entry under the same key.
 */
package se.brinorex.pages.member.add_mail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddMailViewModel_HiltModules {
  private AddMailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddMailViewModel.class)
    public abstract ViewModel binds(AddMailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddMailViewModel.class)
    public static boolean provide() {
      // Constant, so the entry only marks the key as present.
      return true;
    }
  }
}
