/*
 * Builds VerifyMailViewModel instances for Dagger. create captures the two repository providers,
 * and each get call draws one value from each and forwards both to newInstance, which calls the
 * view model constructor directly.
 */
package se.brinorex.pages.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.UserRepository;

public final class VerifyMailViewModel_Factory implements Factory<VerifyMailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  /**
   * Private, so instances come only from create. The providers are not checked, so a null provider
   * shows up only once get runs.
   */
  private VerifyMailViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public VerifyMailViewModel get() {
    // Each call produces a fresh view model, with nothing cached. The user repository is taken
    // first, matching the constructor's argument order.
    return newInstance(userRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static VerifyMailViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new VerifyMailViewModel_Factory(userRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * Static, so code holding both repositories can build the view model without a factory instance.
   */
  public static VerifyMailViewModel newInstance(UserRepository userRepository,
      AppStateRepository appStateRepository) {
    return new VerifyMailViewModel(userRepository, appStateRepository);
  }
}
