/*
 * Builds MoreViewModel from AppStateRepository, UserRepository and AuthRepository providers. The
 * constructor is private, so create() is the only way to get a factory, and it keeps the three
 * providers. Each get() reads all three and passes the values to newInstance(), which runs the
 * view model constructor. No instance is kept, so every get() returns a new MoreViewModel.
 */
package se.brinorex.pages.more;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.UserRepository;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private MoreViewModel_Factory(Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public MoreViewModel get() {
    // The providers are read in the order app state, user, auth, and an exception from any one of
    // them stops construction.
    return newInstance(appStateRepositoryProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new MoreViewModel_Factory(appStateRepositoryProvider, userRepositoryProvider, authRepositoryProvider);
  }

  public static MoreViewModel newInstance(AppStateRepository appStateRepository,
      UserRepository userRepository, AuthRepository authRepository) {
    return new MoreViewModel(appStateRepository, userRepository, authRepository);
  }
}
