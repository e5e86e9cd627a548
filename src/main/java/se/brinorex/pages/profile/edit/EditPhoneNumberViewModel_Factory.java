/*
 * Builds EditPhoneNumberViewModel instances for Dagger. create keeps the user and app state
 * repository providers, and every get call reads one value from each provider and passes both to
 * newInstance, which invokes the view model constructor.
 */
package se.brinorex.pages.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.UserRepository;

public final class EditPhoneNumberViewModel_Factory implements Factory<EditPhoneNumberViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  /**
   * Private, so create is the only way in. The providers are stored unchecked, so a null provider
   * surfaces only when get is called.
   */
  private EditPhoneNumberViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public EditPhoneNumberViewModel get() {
    // No caching happens here: each call yields a new view model. The user repository is passed
    // first, as the constructor expects.
    return newInstance(userRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static EditPhoneNumberViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new EditPhoneNumberViewModel_Factory(userRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * Static, so code that already holds both repositories can build the view model without a
   * factory.
   */
  public static EditPhoneNumberViewModel newInstance(UserRepository userRepository,
      AppStateRepository appStateRepository) {
    return new EditPhoneNumberViewModel(userRepository, appStateRepository);
  }
}
