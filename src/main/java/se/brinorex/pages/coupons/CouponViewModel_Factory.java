/*
 * Builds CouponViewModel instances for Dagger: create captures a RewardRepository provider, and
 * each get call asks that provider for a repository and hands it to newInstance, which calls the
 * constructor directly.
 */
package se.brinorex.pages.coupons;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.RewardRepository;

public final class CouponViewModel_Factory implements Factory<CouponViewModel> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private CouponViewModel_Factory(Provider<RewardRepository> rewardRepositoryProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public CouponViewModel get() {
    // The provider is queried on every call, so whether view models share one repository depends
    // on how RewardRepository is bound.
    return newInstance(rewardRepositoryProvider.get());
  }

  public static CouponViewModel_Factory create(
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new CouponViewModel_Factory(rewardRepositoryProvider);
  }

  public static CouponViewModel newInstance(RewardRepository rewardRepository) {
    return new CouponViewModel(rewardRepository);
  }
}
