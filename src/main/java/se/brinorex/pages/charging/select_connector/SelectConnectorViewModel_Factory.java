/*
 * Builds SelectConnectorViewModel instances for Dagger from two injected providers, one for
 * ChargingRepository and one for StationsRepository. create stores both providers, and get pulls a
 * value from each and hands them to newInstance. newInstance then calls the constructor with the
 * charging repository first and the stations repository second.
 */
package se.brinorex.pages.charging.select_connector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.StationsRepository;

public final class SelectConnectorViewModel_Factory implements Factory<SelectConnectorViewModel> {
  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<StationsRepository> stationsRepositoryProvider;

  private SelectConnectorViewModel_Factory(
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider) {
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.stationsRepositoryProvider = stationsRepositoryProvider;
  }

  @Override
  public SelectConnectorViewModel get() {
    // Both providers are queried on every get and nothing is cached, so each view model receives
    // current values from them.
    return newInstance(chargingRepositoryProvider.get(), stationsRepositoryProvider.get());
  }

  public static SelectConnectorViewModel_Factory create(
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<StationsRepository> stationsRepositoryProvider) {
    return new SelectConnectorViewModel_Factory(chargingRepositoryProvider, stationsRepositoryProvider);
  }

  /**
   * Takes repositories that are already resolved, so a caller can build the view model without any
   * providers.
   */
  public static SelectConnectorViewModel newInstance(ChargingRepository chargingRepository,
      StationsRepository stationsRepository) {
    return new SelectConnectorViewModel(chargingRepository, stationsRepository);
  }
}
