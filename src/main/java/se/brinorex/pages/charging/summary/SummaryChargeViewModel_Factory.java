/*
 * Builds SummaryChargeViewModel instances for Dagger. The factory stores one provider each for
 * ChargingRepository, ChargingTransactionRepository and PaymentsRepository, and on every get call
 * resolves all three and passes them to the constructor. create wraps the providers once.
 * newInstance lets a caller that already holds the repositories build the view model without going
 * through providers.
 */
package se.brinorex.pages.charging.summary;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.ChargingTransactionRepository;
import se.brinorex.repository.PaymentsRepository;

public final class SummaryChargeViewModel_Factory implements Factory<SummaryChargeViewModel> {
  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * Private, so instances come only through create. The providers are kept unresolved, so no
   * repository is obtained until get runs.
   */
  private SummaryChargeViewModel_Factory(
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.chargingTransactionRepositoryProvider = chargingTransactionRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public SummaryChargeViewModel get() {
    // Providers are resolved in constructor parameter order. Each call returns a new view model.
    // Whether the repositories are shared across calls depends on how their own bindings are
    // scoped.
    return newInstance(chargingRepositoryProvider.get(), chargingTransactionRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  public static SummaryChargeViewModel_Factory create(
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new SummaryChargeViewModel_Factory(chargingRepositoryProvider, chargingTransactionRepositoryProvider, paymentsRepositoryProvider);
  }

  public static SummaryChargeViewModel newInstance(ChargingRepository chargingRepository,
      ChargingTransactionRepository chargingTransactionRepository,
      PaymentsRepository paymentsRepository) {
    return new SummaryChargeViewModel(chargingRepository, chargingTransactionRepository, paymentsRepository);
  }
}
