/*
 * Builds OngoingChargeViewModel instances for Dagger. create wraps a ChargingRepository provider,
 * and each get call asks that provider for a repository and passes it to newInstance, which calls
 * the constructor.
 */
package se.brinorex.pages.charging.ongoing;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.ChargingRepository;

public final class OngoingChargeViewModel_Factory implements Factory<OngoingChargeViewModel> {
  private final Provider<ChargingRepository> chargeRepositoryProvider;

  private OngoingChargeViewModel_Factory(Provider<ChargingRepository> chargeRepositoryProvider) {
    this.chargeRepositoryProvider = chargeRepositoryProvider;
  }

  @Override
  public OngoingChargeViewModel get() {
    // The provider is read on every call rather than once, so each view model gets whatever the
    // provider returns at that moment.
    return newInstance(chargeRepositoryProvider.get());
  }

  public static OngoingChargeViewModel_Factory create(
      Provider<ChargingRepository> chargeRepositoryProvider) {
    return new OngoingChargeViewModel_Factory(chargeRepositoryProvider);
  }

  public static OngoingChargeViewModel newInstance(ChargingRepository chargeRepository) {
    return new OngoingChargeViewModel(chargeRepository);
  }
}
