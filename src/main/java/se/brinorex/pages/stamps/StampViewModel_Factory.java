/*
 * Builds StampViewModel instances from a StampCardRepository and a CardRepository delivered
 * through providers. create() keeps the two providers unresolved. get() draws one value from each
 * and passes them to newInstance(), which invokes the constructor.
 */
package se.brinorex.pages.stamps;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.CardRepository;
import se.brinorex.repository.StampCardRepository;

public final class StampViewModel_Factory implements Factory<StampViewModel> {
  private final Provider<StampCardRepository> stampCardRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private StampViewModel_Factory(Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    this.stampCardRepositoryProvider = stampCardRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
  }

  @Override
  public StampViewModel get() {
    // Each call queries both providers anew, stamp card repository first, and returns a new
    // StampViewModel; this factory caches nothing.
    return newInstance(stampCardRepositoryProvider.get(), cardRepositoryProvider.get());
  }

  public static StampViewModel_Factory create(
      Provider<StampCardRepository> stampCardRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider) {
    return new StampViewModel_Factory(stampCardRepositoryProvider, cardRepositoryProvider);
  }

  /**
   * Constructs directly from ready repositories, skipping the providers.
   */
  public static StampViewModel newInstance(StampCardRepository stampCardRepository,
      CardRepository cardRepository) {
    return new StampViewModel(stampCardRepository, cardRepository);
  }
}
