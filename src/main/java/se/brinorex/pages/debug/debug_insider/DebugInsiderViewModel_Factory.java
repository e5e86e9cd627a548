/*
 * Builds DebugInsiderViewModel from a user repository provider and an app state repository
 * provider. create stores both. Each get() reads them in constructor order and passes the values
 * to newInstance, which calls the constructor directly.
 */
package se.brinorex.pages.debug.debug_insider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.UserRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DebugInsiderViewModel_Factory implements Factory<DebugInsiderViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private DebugInsiderViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public DebugInsiderViewModel get() {
    // Returns a new view model per call. The repositories may or may not be shared, depending on
    // their providers.
    return newInstance(userRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static DebugInsiderViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new DebugInsiderViewModel_Factory(userRepositoryProvider, appStateRepositoryProvider);
  }

  // Lets a caller that already holds both repositories build the view model without any providers.
  public static DebugInsiderViewModel newInstance(UserRepository userRepository,
      AppStateRepository appStateRepository) {
    return new DebugInsiderViewModel(userRepository, appStateRepository);
  }
}
