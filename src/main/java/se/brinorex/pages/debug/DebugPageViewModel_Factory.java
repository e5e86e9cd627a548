/*
 * Builds DebugPageViewModel instances for the Dagger object graph. create stores five providers,
 * one per constructor argument, and get asks each one for a value on every call, in the order
 * logger, app state, user, debug, auth. It then hands those values to newInstance, which calls the
 * constructor directly. The providers are kept as given, so their own scoping decides whether
 * repositories are shared between view models.
 */
package se.brinorex.pages.debug;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.di.logger.LogProvider;
import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.DebugRepository;
import se.brinorex.repository.UserRepository;

public final class DebugPageViewModel_Factory implements Factory<DebugPageViewModel> {
    private final Provider<LogProvider> logProvider;

    private final Provider<AppStateRepository> appStateRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<DebugRepository> debugRepositoryProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    /**
     * Private so callers go through create. Each field keeps its argument's position, which must
     * match the constructor order used in newInstance.
     */
    private DebugPageViewModel_Factory(Provider<LogProvider> logProvider,
        Provider<AppStateRepository> appStateRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<DebugRepository> debugRepositoryProvider,
        Provider<AuthRepository> authRepositoryProvider) {
      this.logProvider = logProvider;
      this.appStateRepositoryProvider = appStateRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.debugRepositoryProvider = debugRepositoryProvider;
      this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public DebugPageViewModel get() {
      // Dependencies are resolved at each call, not when the factory is made. Java evaluates the
      // arguments left to right, so if one provider throws, the providers after it are never
      // asked.
      return newInstance(logProvider.get(), appStateRepositoryProvider.get(), userRepositoryProvider.get(), debugRepositoryProvider.get(), authRepositoryProvider.get());
    }

    public static DebugPageViewModel_Factory create(Provider<LogProvider> logProvider,
        Provider<AppStateRepository> appStateRepositoryProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<DebugRepository> debugRepositoryProvider,
        Provider<AuthRepository> authRepositoryProvider) {
      return new DebugPageViewModel_Factory(logProvider, appStateRepositoryProvider, userRepositoryProvider, debugRepositoryProvider, authRepositoryProvider);
    }

    /**
     * Static so code that already holds resolved instances can build the view model without a
     * factory or providers.
     */
    public static DebugPageViewModel newInstance(LogProvider logProvider,
        AppStateRepository appStateRepository, UserRepository userRepository,
        DebugRepository debugRepository, AuthRepository authRepository) {
      return new DebugPageViewModel(logProvider, appStateRepository, userRepository, debugRepository, authRepository);
    }
  }
