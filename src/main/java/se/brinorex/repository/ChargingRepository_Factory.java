/*
 * Supplies ChargingRepository objects to Dagger, combining EMobilityEndpoints with the payments
 * and auth repositories. create is the only entry point because the constructor is private. get
 * resolves the three providers and passes them to newInstance, the single place the repository
 * constructor is called.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;

public final class ChargingRepository_Factory implements Factory<ChargingRepository> {
  private final Provider<EMobilityEndpoints> emobilityEndpointsProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private ChargingRepository_Factory(Provider<EMobilityEndpoints> emobilityEndpointsProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.emobilityEndpointsProvider = emobilityEndpointsProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ChargingRepository get() {
    // Providers are queried in parameter order on every call: endpoints, then payments, then auth.
    // The result is not cached, so each get returns a separate ChargingRepository.
    return newInstance(emobilityEndpointsProvider.get(), paymentsRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static ChargingRepository_Factory create(
      Provider<EMobilityEndpoints> emobilityEndpointsProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ChargingRepository_Factory(emobilityEndpointsProvider, paymentsRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Bypasses the providers, letting a caller that already has the three dependencies construct the
   * repository directly.
   */
  public static ChargingRepository newInstance(EMobilityEndpoints emobilityEndpoints,
      PaymentsRepository paymentsRepository, AuthRepository authRepository) {
    return new ChargingRepository(emobilityEndpoints, paymentsRepository, authRepository);
  }
}
