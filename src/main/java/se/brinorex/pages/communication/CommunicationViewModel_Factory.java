/*
 * Builds CommunicationViewModel instances for Dagger from stored providers for UserRepository and
 * AppStateRepository. create captures the providers without resolving them. get resolves both on
 * every call and hands them to newInstance, which calls the constructor directly.
 */
package se.brinorex.pages.communication;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.UserRepository;

public final class CommunicationViewModel_Factory implements Factory<CommunicationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private CommunicationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public CommunicationViewModel get() {
    // The user repository is resolved before the app state repository, matching the constructor's
    // parameter order. Each call produces a fresh view model.
    return newInstance(userRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static CommunicationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new CommunicationViewModel_Factory(userRepositoryProvider, appStateRepositoryProvider);
  }

  public static CommunicationViewModel newInstance(UserRepository userRepository,
      AppStateRepository appStateRepository) {
    return new CommunicationViewModel(userRepository, appStateRepository);
  }
}
