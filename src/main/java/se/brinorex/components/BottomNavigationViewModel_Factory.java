/*
 * Builds BottomNavigationViewModel from a ChargingRepository and an AppStateRepository. create()
 * stores one provider for each, get() pulls a value from both and passes them to newInstance(),
 * and newInstance() calls the constructor. A caller that already holds both repositories can call
 * newInstance() directly without any providers.
 */
package se.brinorex.components;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.ChargingRepository;

public final class BottomNavigationViewModel_Factory implements Factory<BottomNavigationViewModel> {
  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private BottomNavigationViewModel_Factory(
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public BottomNavigationViewModel get() {
    // Arguments go in constructor order, charging first and app state second; swapping them would
    // not compile, because the types differ. Each call builds a new view model.
    return newInstance(chargingRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static BottomNavigationViewModel_Factory create(
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new BottomNavigationViewModel_Factory(chargingRepositoryProvider, appStateRepositoryProvider);
  }

  public static BottomNavigationViewModel newInstance(ChargingRepository chargingRepository,
      AppStateRepository appStateRepository) {
    return new BottomNavigationViewModel(chargingRepository, appStateRepository);
  }
}
