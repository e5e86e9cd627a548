/*
 * Registers TechnicalInformationViewModel in Hilt's view model maps under one lazy class key.
 * BindsModule supplies the injected view model as the map value, and KeyModule marks the key with
 * true.
 */
package se.brinorex.pages.technical_information;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TechnicalInformationViewModel_HiltModules {
  private TechnicalInformationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TechnicalInformationViewModel.class)
    public abstract ViewModel binds(TechnicalInformationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TechnicalInformationViewModel.class)
    public static boolean provide() {
      // The value is constant; only the entry's existence under this class key carries meaning.
      return true;
    }
  }
}
