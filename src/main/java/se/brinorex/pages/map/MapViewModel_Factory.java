/*
 * Builds MapViewModel objects from five repository providers: stations, filter, charging, location
 * and app state. create() is the only way to get a factory, since the constructor is private, and
 * it stores the providers unchanged. Each get() resolves all five providers in a fixed order and
 * passes the results to newInstance(), which calls the MapViewModel constructor with the same
 * order.
 */
package se.brinorex.pages.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.ChargingRepository;
import se.brinorex.repository.FilterRepository;
import se.brinorex.repository.LocationRepository;
import se.brinorex.repository.StationsRepository;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * The five provider fields are final and set once in the constructor. get() reads them on every
   * call.
   */
  private final Provider<StationsRepository> stationsRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private MapViewModel_Factory(Provider<StationsRepository> stationsRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.stationsRepositoryProvider = stationsRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public MapViewModel get() {
    // The call order runs stations, filter, charging, location, app state. It must match the
    // positional parameters of newInstance, because two providers swapped here would pass the
    // wrong repository. Nothing is cached, so each call creates a new view model.
    return newInstance(stationsRepositoryProvider.get(), filterRepositoryProvider.get(), chargingRepositoryProvider.get(), locationRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  /**
   * The parameters are stored as given, so any reordering must also be applied in the constructor
   * and in get().
   */
  public static MapViewModel_Factory create(
      Provider<StationsRepository> stationsRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new MapViewModel_Factory(stationsRepositoryProvider, filterRepositoryProvider, chargingRepositoryProvider, locationRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * This builds the view model from already-resolved repositories, without going through any
   * provider.
   */
  public static MapViewModel newInstance(StationsRepository stationsRepository,
      FilterRepository filterRepository, ChargingRepository chargingRepository,
      LocationRepository locationRepository, AppStateRepository appStateRepository) {
    return new MapViewModel(stationsRepository, filterRepository, chargingRepository, locationRepository, appStateRepository);
  }
}
