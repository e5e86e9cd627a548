/*
 * Builds StampsDetailViewModel objects for Dagger. create() stores providers for the stamp card
 * and reward repositories. Each get() call resolves both providers and passes the results to
 * newInstance, which runs the constructor. Nothing is cached, so every get() returns a new view
 * model.
 */
package se.brinorex.pages.stamps.details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.RewardRepository;
import se.brinorex.repository.StampCardRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StampsDetailViewModel_Factory implements Factory<StampsDetailViewModel> {
  // This provider is asked again on each get(). Whether the repositories it hands out are shared
  // depends on the binding behind it.
  private final Provider<StampCardRepository> stampCardRepositoryProvider;

  private final Provider<RewardRepository> rewardRepositoryProvider;

  private StampsDetailViewModel_Factory(
      Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    this.stampCardRepositoryProvider = stampCardRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
  }

  @Override
  public StampsDetailViewModel get() {
    // The stamp card repository is resolved before the reward repository, in constructor argument
    // order.
    return newInstance(stampCardRepositoryProvider.get(), rewardRepositoryProvider.get());
  }

  public static StampsDetailViewModel_Factory create(
      Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<RewardRepository> rewardRepositoryProvider) {
    return new StampsDetailViewModel_Factory(stampCardRepositoryProvider, rewardRepositoryProvider);
  }

  // Lets a caller that already holds both repositories build the view model without going through
  // providers.
  public static StampsDetailViewModel newInstance(StampCardRepository stampCardRepository,
      RewardRepository rewardRepository) {
    return new StampsDetailViewModel(stampCardRepository, rewardRepository);
  }
}
