/*
 * Builds DealViewModel instances for Dagger: create keeps a DealRepository provider, and every get
 * draws a repository from it and passes it through newInstance to the constructor.
 */
package se.brinorex.pages.deal;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.DealRepository;

public final class DealViewModel_Factory implements Factory<DealViewModel> {
  private final Provider<DealRepository> dealRepositoryProvider;

  private DealViewModel_Factory(Provider<DealRepository> dealRepositoryProvider) {
    this.dealRepositoryProvider = dealRepositoryProvider;
  }

  @Override
  public DealViewModel get() {
    // The provider is asked again on each call rather than once.
    return newInstance(dealRepositoryProvider.get());
  }

  public static DealViewModel_Factory create(Provider<DealRepository> dealRepositoryProvider) {
    return new DealViewModel_Factory(dealRepositoryProvider);
  }

  public static DealViewModel newInstance(DealRepository dealRepository) {
    return new DealViewModel(dealRepository);
  }
}
