/*
 * Supplies CardApplyListViewModel instances to Dagger. create wraps a CardRepository provider, and
 * each get call resolves a repository from it and passes that to newInstance, which calls the view
 * model constructor.
 */
package se.brinorex.pages.card_apply;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.CardRepository;

public final class CardApplyListViewModel_Factory implements Factory<CardApplyListViewModel> {
  private final Provider<CardRepository> cardApplyRepositoryProvider;

  private CardApplyListViewModel_Factory(Provider<CardRepository> cardApplyRepositoryProvider) {
    this.cardApplyRepositoryProvider = cardApplyRepositoryProvider;
  }

  @Override
  public CardApplyListViewModel get() {
    // The repository is resolved on every call, not cached in the factory, so its lifetime follows
    // the provider's scope.
    return newInstance(cardApplyRepositoryProvider.get());
  }

  public static CardApplyListViewModel_Factory create(
      Provider<CardRepository> cardApplyRepositoryProvider) {
    return new CardApplyListViewModel_Factory(cardApplyRepositoryProvider);
  }

  public static CardApplyListViewModel newInstance(CardRepository cardApplyRepository) {
    return new CardApplyListViewModel(cardApplyRepository);
  }
}
