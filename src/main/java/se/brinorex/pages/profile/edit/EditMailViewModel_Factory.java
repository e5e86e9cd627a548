/*
 * Builds EditMailViewModel instances for Dagger. create stores the two repository providers, and
 * each get call takes one value from each provider and hands both to newInstance, which calls the
 * view model constructor directly.
 */
package se.brinorex.pages.profile.edit;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.UserRepository;

public final class EditMailViewModel_Factory implements Factory<EditMailViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  /**
   * Private, so instances come only from create. Neither provider is checked here, so a null
   * provider fails only when get runs.
   */
  private EditMailViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public EditMailViewModel get() {
    // Each call constructs a new view model and caches nothing. The user repository goes first,
    // matching the constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static EditMailViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new EditMailViewModel_Factory(userRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * Static, so code that already holds both repositories can build the view model without going
   * through a factory.
   */
  public static EditMailViewModel newInstance(UserRepository userRepository,
      AppStateRepository appStateRepository) {
    return new EditMailViewModel(userRepository, appStateRepository);
  }
}
