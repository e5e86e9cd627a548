/*
 * Produces the ThemeInterface for injection. On each get() it fetches an AppStateRepository from
 * its provider and passes it to SharedInterfaceModule.Companion.provideThemeInterface. create
 * wraps a provider in a new factory, and the static provideThemeInterface is the one path that
 * get() and direct callers share.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.pages.theme.ThemeInterface;
import se.brinorex.repository.AppStateRepository;

public final class SharedInterfaceModule_Companion_ProvideThemeInterfaceFactory implements Factory<ThemeInterface> {
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private SharedInterfaceModule_Companion_ProvideThemeInterfaceFactory(Provider<AppStateRepository> appStateRepositoryProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public ThemeInterface get() {
    return provideThemeInterface(appStateRepositoryProvider.get());
  }

  public static SharedInterfaceModule_Companion_ProvideThemeInterfaceFactory create(Provider<AppStateRepository> appStateRepositoryProvider) {
    return new SharedInterfaceModule_Companion_ProvideThemeInterfaceFactory(appStateRepositoryProvider);
  }

  /**
   * Rejects a null from the module with an exception at injection time.
   */
  public static ThemeInterface provideThemeInterface(AppStateRepository appStateRepository) {
    return Preconditions.checkNotNullFromProvides(SharedInterfaceModule.Companion.provideThemeInterface(appStateRepository));
  }
}
