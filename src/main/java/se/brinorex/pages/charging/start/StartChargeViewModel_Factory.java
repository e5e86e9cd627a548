/*
 * Builds StartChargeViewModel instances for Dagger from providers of the charging, app-state and
 * payments repositories. create captures the three providers. Each get call fetches a value from
 * all three and passes them to newInstance, which forwards them to the constructor.
 */
package se.brinorex.pages.charging.start;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.PaymentsRepository;

public final class StartChargeViewModel_Factory implements Factory<StartChargeViewModel> {
  /**
   * The three provider fields are set once in the constructor and read on every get.
   */
  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private StartChargeViewModel_Factory(Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
  }

  @Override
  public StartChargeViewModel get() {
    // The providers are read in argument order on every call, and the factory caches nothing, so
    // whether the repositories are shared depends on how each provider is scoped.
    return newInstance(chargingRepositoryProvider.get(), appStateRepositoryProvider.get(), paymentsRepositoryProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private.
   */
  public static StartChargeViewModel_Factory create(
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<PaymentsRepository> paymentsRepositoryProvider) {
    return new StartChargeViewModel_Factory(chargingRepositoryProvider, appStateRepositoryProvider, paymentsRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved, so a caller can build the view model without any
   * providers.
   */
  public static StartChargeViewModel newInstance(ChargingRepository chargingRepository,
      AppStateRepository appStateRepository, PaymentsRepository paymentsRepository) {
    return new StartChargeViewModel(chargingRepository, appStateRepository, paymentsRepository);
  }
}
