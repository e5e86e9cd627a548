/*
 * Builds DebugImpersonateViewModel for the dependency graph from three providers: a user
 * repository, an app state repository and a client id String. create stores the providers once.
 * Each get() reads all three and hands the values to newInstance, which calls the view model
 * constructor.
 */
package se.brinorex.pages.debug.debug_impersonate;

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
public final class DebugImpersonateViewModel_Factory implements Factory<DebugImpersonateViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<String> appClientIdProvider;

  private DebugImpersonateViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<String> appClientIdProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.appClientIdProvider = appClientIdProvider;
  }

  @Override
  public DebugImpersonateViewModel get() {
    // Each call builds a new view model. Whether the repositories and the id are shared between
    // view models depends only on what the providers return.
    return newInstance(userRepositoryProvider.get(), appStateRepositoryProvider.get(), appClientIdProvider.get());
  }

  public static DebugImpersonateViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<String> appClientIdProvider) {
    return new DebugImpersonateViewModel_Factory(userRepositoryProvider, appStateRepositoryProvider, appClientIdProvider);
  }

  // Skips the providers entirely, so a caller holding ready values can build the view model
  // without the graph.
  public static DebugImpersonateViewModel newInstance(UserRepository userRepository,
      AppStateRepository appStateRepository, String appClientId) {
    return new DebugImpersonateViewModel(userRepository, appStateRepository, appClientId);
  }
}
