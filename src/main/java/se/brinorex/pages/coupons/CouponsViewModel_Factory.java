/*
 * Builds CouponsViewModel instances for Dagger from two providers, one for RewardRepository and
 * one for AppStateRepository, which create captures once and keeps for the factory's lifetime.
 */
package se.brinorex.pages.coupons;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.RewardRepository;

public final class CouponsViewModel_Factory implements Factory<CouponsViewModel> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private CouponsViewModel_Factory(Provider<RewardRepository> rewardRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public CouponsViewModel get() {
    // Both providers are queried on every get, reward repository first and app state second, and
    // the results go to newInstance in the constructor's parameter order.
    return newInstance(rewardRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static CouponsViewModel_Factory create(Provider<RewardRepository> rewardRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new CouponsViewModel_Factory(rewardRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * Skips the providers entirely: callers pass ready repositories, in the same order the
   * constructor takes them.
   */
  public static CouponsViewModel newInstance(RewardRepository rewardRepository,
      AppStateRepository appStateRepository) {
    return new CouponsViewModel(rewardRepository, appStateRepository);
  }
}
