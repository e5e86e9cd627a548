/*
 * Holds two Dagger modules that register SettingsViewModelB2B in class-keyed map bindings.
 * KeyModule puts a true flag under the class key, and BindsModule puts the injected instance,
 * typed as ViewModel, under the same key.
 */
package se.brinorex.pages.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsViewModelB2B_HiltModules {
  private SettingsViewModelB2B_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SettingsViewModelB2B.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SettingsViewModelB2B.class)
    public abstract ViewModel binds(SettingsViewModelB2B vm);
  }
}
