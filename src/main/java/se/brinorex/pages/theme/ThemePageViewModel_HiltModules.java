/*
 * Registers ThemePageViewModel in Hilt's view model maps under a lazy class key. BindsModule
 * supplies the view model, and KeyModule marks the same key with true.
 */
package se.brinorex.pages.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ThemePageViewModel_HiltModules {
  private ThemePageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ThemePageViewModel.class)
    public abstract ViewModel binds(ThemePageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ThemePageViewModel.class)
    public static boolean provide() {
      // Only the presence of this entry matters; true carries no extra data.
      return true;
    }
  }
}
