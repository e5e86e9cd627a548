/*
 * Supplies PayUnpaidViewModel from stored providers for the endpoints, the charging-transaction
 * repository and the charging repository. get() resolves all three from left to right and hands
 * them to newInstance, which runs the constructor with the arguments in the same order.
 */
package se.brinorex.pages.transactions.unpaid;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;
import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.ChargingTransactionRepository;

public final class PayUnpaidViewModel_Factory implements Factory<PayUnpaidViewModel> {
  private final Provider<EMobilityEndpoints> emobilityEndpointsProvider;

  private final Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private PayUnpaidViewModel_Factory(Provider<EMobilityEndpoints> emobilityEndpointsProvider,
      Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider) {
    this.emobilityEndpointsProvider = emobilityEndpointsProvider;
    this.chargingTransactionRepositoryProvider = chargingTransactionRepositoryProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
  }

  @Override
  public PayUnpaidViewModel get() {
    // No provider is passed through here; each dependency is resolved before construction, so the
    // view model receives concrete instances and a new one is built per call.
    return newInstance(emobilityEndpointsProvider.get(), chargingTransactionRepositoryProvider.get(), chargingRepositoryProvider.get());
  }

  public static PayUnpaidViewModel_Factory create(
      Provider<EMobilityEndpoints> emobilityEndpointsProvider,
      Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider) {
    return new PayUnpaidViewModel_Factory(emobilityEndpointsProvider, chargingTransactionRepositoryProvider, chargingRepositoryProvider);
  }

  /**
   * Parameter order must match PayUnpaidViewModel's constructor. Adding or removing a dependency
   * means changing the fields, the private constructor, create, get() and this method together.
   */
  public static PayUnpaidViewModel newInstance(EMobilityEndpoints emobilityEndpoints,
      ChargingTransactionRepository chargingTransactionRepository,
      ChargingRepository chargingRepository) {
    return new PayUnpaidViewModel(emobilityEndpoints, chargingTransactionRepository, chargingRepository);
  }
}
