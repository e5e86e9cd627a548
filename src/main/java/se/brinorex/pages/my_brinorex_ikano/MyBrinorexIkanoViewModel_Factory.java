/*
 * Lets the dependency graph build MyBrinorexIkanoViewModel. create() keeps a CardRepository
 * provider and an AppStateRepository provider, get() resolves them, and newInstance() calls the
 * constructor with the results. newInstance() can also be called directly with repositories
 * already in hand.
 */
package se.brinorex.pages.my_brinorex_ikano;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.CardRepository;

/**
 * Builds MyBrinorexIkanoViewModel from two providers. Every get() creates a new view model and asks
 * both providers again.
 */
public final class MyBrinorexIkanoViewModel_Factory implements Factory<MyBrinorexIkanoViewModel> {
  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  /**
   * Private, so it is reached only through create().
   */
  private MyBrinorexIkanoViewModel_Factory(Provider<CardRepository> cardRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public MyBrinorexIkanoViewModel get() {
    // The card repository is resolved before app state, the same order as the constructor's
    // parameters; if either provider throws, nothing is built.
    return newInstance(cardRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static MyBrinorexIkanoViewModel_Factory create(
      Provider<CardRepository> cardRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new MyBrinorexIkanoViewModel_Factory(cardRepositoryProvider, appStateRepositoryProvider);
  }

  public static MyBrinorexIkanoViewModel newInstance(CardRepository cardRepository,
      AppStateRepository appStateRepository) {
    return new MyBrinorexIkanoViewModel(cardRepository, appStateRepository);
  }
}
