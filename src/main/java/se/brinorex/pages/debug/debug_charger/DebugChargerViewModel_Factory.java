/*
 * Builds DebugChargerViewModel from one ChargingRepository provider. create wraps the provider,
 * and each get call resolves it and passes the result to newInstance, which runs the constructor.
 * Whether view models share one repository depends on that provider's scope.
 */
package se.brinorex.pages.debug.debug_charger;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.ChargingRepository;

public final class DebugChargerViewModel_Factory implements Factory<DebugChargerViewModel> {
  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private DebugChargerViewModel_Factory(
      Provider<ChargingRepository> chargingRepositoryProvider) {
    this.chargingRepositoryProvider = chargingRepositoryProvider;
  }

  @Override
  public DebugChargerViewModel get() {
    // The provider is asked again on every call, not cached here.
    return newInstance(chargingRepositoryProvider.get());
  }

  public static DebugChargerViewModel_Factory create(
      Provider<ChargingRepository> chargingRepositoryProvider) {
    return new DebugChargerViewModel_Factory(chargingRepositoryProvider);
  }

  public static DebugChargerViewModel newInstance(ChargingRepository chargingRepository) {
    return new DebugChargerViewModel(chargingRepository);
  }
}
