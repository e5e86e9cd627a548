/*
 * Supplies BankIdRepository objects to Dagger, wiring EMobilityEndpoints together with the auth,
 * app-state and push repositories. The constructor is private, so only create can build the
 * factory. get resolves all four providers and delegates to newInstance, the one place that calls
 * the repository constructor.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;

public final class BankIdRepository_Factory implements Factory<BankIdRepository> {
  private final Provider<EMobilityEndpoints> eMobilityEndpointsProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<PushRepository> pushRepositoryProvider;

  private BankIdRepository_Factory(Provider<EMobilityEndpoints> eMobilityEndpointsProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider) {
    this.eMobilityEndpointsProvider = eMobilityEndpointsProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  @Override
  public BankIdRepository get() {
    // The four providers are resolved left to right in parameter order on every call. The result
    // is not stored, so each get yields a distinct BankIdRepository.
    return newInstance(eMobilityEndpointsProvider.get(), authRepositoryProvider.get(), appStateRepositoryProvider.get(), pushRepositoryProvider.get());
  }

  public static BankIdRepository_Factory create(
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<PushRepository> pushRepositoryProvider) {
    return new BankIdRepository_Factory(eMobilityEndpointsProvider, authRepositoryProvider, appStateRepositoryProvider, pushRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, so callers that already hold the four dependencies can build
   * a repository directly.
   */
  public static BankIdRepository newInstance(EMobilityEndpoints eMobilityEndpoints,
      AuthRepository authRepository, AppStateRepository appStateRepository,
      PushRepository pushRepository) {
    return new BankIdRepository(eMobilityEndpoints, authRepository, appStateRepository, pushRepository);
  }
}
