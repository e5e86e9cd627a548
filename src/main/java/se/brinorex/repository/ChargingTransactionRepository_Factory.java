/*
 * Produces ChargingTransactionRepository objects for Dagger from one EMobilityEndpoints provider.
 * create wraps the provider, and each get resolves it afresh and passes it to newInstance, so this
 * factory never reuses a repository instance.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;

public final class ChargingTransactionRepository_Factory implements Factory<ChargingTransactionRepository> {
  private final Provider<EMobilityEndpoints> emobilityEndpointsProvider;

  private ChargingTransactionRepository_Factory(
      Provider<EMobilityEndpoints> emobilityEndpointsProvider) {
    this.emobilityEndpointsProvider = emobilityEndpointsProvider;
  }

  @Override
  public ChargingTransactionRepository get() {
    return newInstance(emobilityEndpointsProvider.get());
  }

  public static ChargingTransactionRepository_Factory create(
      Provider<EMobilityEndpoints> emobilityEndpointsProvider) {
    return new ChargingTransactionRepository_Factory(emobilityEndpointsProvider);
  }

  /**
   * Skips the provider, so a caller holding the endpoints can build the repository directly.
   */
  public static ChargingTransactionRepository newInstance(EMobilityEndpoints emobilityEndpoints) {
    return new ChargingTransactionRepository(emobilityEndpoints);
  }
}
