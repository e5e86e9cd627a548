/*
 * Builds StationDetailViewModel instances for the dependency graph. create stores three repository
 * providers. Each get call pulls one instance from every provider and passes them to newInstance,
 * which calls the constructor. The providers decide whether repositories are shared or fresh on
 * each call, and the factory keeps no other state.
 */
package se.brinorex.pages.map.bottom_sheets;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.MapRepository;
import se.brinorex.repository.StationsRepository;

public final class StationDetailViewModel_Factory implements Factory<StationDetailViewModel> {
  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<MapRepository> mapRepositoryProvider;

  /**
   * Private, so instances come only from create, and the stored providers never change afterwards.
   */
  private StationDetailViewModel_Factory(
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public StationDetailViewModel get() {
    // The providers are read on every call rather than once, so each view model gets whatever they
    // hand out at that moment; argument order follows the constructor's parameters.
    return newInstance(stationsRepositoryProvider.get(), chargingRepositoryProvider.get(), mapRepositoryProvider.get());
  }

  public static StationDetailViewModel_Factory create(
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<MapRepository> mapRepositoryProvider) {
    return new StationDetailViewModel_Factory(stationsRepositoryProvider, chargingRepositoryProvider, mapRepositoryProvider);
  }

  public static StationDetailViewModel newInstance(StationsRepository stationsRepository,
      ChargingRepository chargingRepository, MapRepository mapRepository) {
    return new StationDetailViewModel(stationsRepository, chargingRepository, mapRepository);
  }
}
