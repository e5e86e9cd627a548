/*
 * Supplies CardViewModel objects to Dagger. get resolves the OrganizationRepository at once but
 * forwards the CardPagingSource provider itself, and newInstance passes both to the constructor.
 */
package se.brinorex.pages.card;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.OrganizationRepository;

public final class CardViewModel_Factory implements Factory<CardViewModel> {
  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<CardPagingSource> cardPagingSourceProvider;

  private CardViewModel_Factory(Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<CardPagingSource> cardPagingSourceProvider) {
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.cardPagingSourceProvider = cardPagingSourceProvider;
  }

  @Override
  public CardViewModel get() {
    // Passing the provider rather than a source lets the ViewModel obtain paging sources whenever
    // it needs them. The call compiles only because dagger.internal.Provider is a subtype of the
    // javax.inject.Provider that newInstance declares.
    return newInstance(organizationRepositoryProvider.get(), cardPagingSourceProvider);
  }

  public static CardViewModel_Factory create(
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<CardPagingSource> cardPagingSourceProvider) {
    return new CardViewModel_Factory(organizationRepositoryProvider, cardPagingSourceProvider);
  }

  public static CardViewModel newInstance(OrganizationRepository organizationRepository,
      javax.inject.Provider<CardPagingSource> cardPagingSource) {
    return new CardViewModel(organizationRepository, cardPagingSource);
  }
}
