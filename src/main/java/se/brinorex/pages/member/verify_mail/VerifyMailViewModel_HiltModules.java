/*
 * Registers VerifyMailViewModel in Dagger multibinding maps under a lazy class key. BindsModule
 * adds the view model to the map of ViewModel bindings, and KeyModule puts a true entry under the
 * same key in a parallel Boolean map. The private constructors block instantiation.
 */
package se.brinorex.pages.member.verify_mail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VerifyMailViewModel_HiltModules {
  private VerifyMailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VerifyMailViewModel.class)
    public abstract ViewModel binds(VerifyMailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VerifyMailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
