/*
 * Registers ProfileB2BViewModel in Hilt's ViewModel maps through two Dagger modules that share one
 * lazy class key. KeyModule adds a true marker under that key, and BindsModule maps the same key
 * to the ViewModel itself, so the two keys must stay in step.
 */
package se.brinorex.pages.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProfileB2BViewModel_HiltModules {
  private ProfileB2BViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProfileB2BViewModel.class)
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
    @LazyClassKey(ProfileB2BViewModel.class)
    public abstract ViewModel binds(ProfileB2BViewModel vm);
  }
}
