/*
 * Builds VerifyPhoneNumberViewModel instances for Dagger. create keeps the user and app state
 * repository providers, and every get call takes one value from each provider and passes both to
 * newInstance, which invokes the view model constructor directly.
 */
package se.brinorex.pages.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.UserRepository;

public final class VerifyPhoneNumberViewModel_Factory implements Factory<VerifyPhoneNumberViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  /**
   * Private, so create is the sole entry point. The providers are stored without checks, so a null
   * provider only fails when get is called.
   */
  private VerifyPhoneNumberViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public VerifyPhoneNumberViewModel get() {
    // Constructs a new view model on every call, without caching. The user repository is fetched
    // first, in the same order as the constructor parameters.
    return newInstance(userRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static VerifyPhoneNumberViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new VerifyPhoneNumberViewModel_Factory(userRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * Static, so code that already holds both repositories can create the view model without using a
   * factory.
   */
  public static VerifyPhoneNumberViewModel newInstance(UserRepository userRepository,
      AppStateRepository appStateRepository) {
    return new VerifyPhoneNumberViewModel(userRepository, appStateRepository);
  }
}
