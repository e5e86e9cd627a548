/*
 * Supplies CardDetailViewModel instances to Dagger from three repository providers: transactions,
 * BankIdRPcp and app state. create stores all three providers. Each get call resolves one instance
 * from every provider and passes them to newInstance, which calls the view model constructor with
 * them in that order.
 */
package se.brinorex.pages.card_details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.BankIdRPcpRepository;
import se.brinorex.repository.TransactionsRepository;

public final class CardDetailViewModel_Factory implements Factory<CardDetailViewModel> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<BankIdRPcpRepository> bankIdRPcpRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private CardDetailViewModel_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<BankIdRPcpRepository> bankIdRPcpRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.bankIdRPcpRepositoryProvider = bankIdRPcpRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public CardDetailViewModel get() {
    // All three repositories are resolved again on every call, so whether two view models share a
    // repository depends on each provider's scope, not on this factory.
    return newInstance(transactionsRepositoryProvider.get(), bankIdRPcpRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static CardDetailViewModel_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<BankIdRPcpRepository> bankIdRPcpRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    // Arguments are passed through unchanged and in the constructor's order. Reordering parameters
    // here or in the constructor must be mirrored in both places, because two of the three types
    // are never interchangeable.
    return new CardDetailViewModel_Factory(transactionsRepositoryProvider, bankIdRPcpRepositoryProvider, appStateRepositoryProvider);
  }

  public static CardDetailViewModel newInstance(TransactionsRepository transactionsRepository,
      BankIdRPcpRepository bankIdRPcpRepository, AppStateRepository appStateRepository) {
    // Lets callers such as tests build the view model from existing repositories without any
    // providers. The argument order matches the view model constructor.
    return new CardDetailViewModel(transactionsRepository, bankIdRPcpRepository, appStateRepository);
  }
}
