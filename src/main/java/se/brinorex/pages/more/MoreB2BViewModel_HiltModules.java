/*
 * Registers MoreB2BViewModel in two Dagger map multibindings, both keyed lazily by its class.
 * BindsModule puts the instance into the ViewModel map, and KeyModule puts true into a boolean map
 * under the same key.
 */
package se.brinorex.pages.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MoreB2BViewModel_HiltModules {
  private MoreB2BViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MoreB2BViewModel.class)
    public abstract ViewModel binds(MoreB2BViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MoreB2BViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
