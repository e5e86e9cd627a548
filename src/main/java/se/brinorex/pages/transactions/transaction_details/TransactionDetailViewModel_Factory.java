/*
 * Supplies TransactionDetailViewModel from a single TransactionsRepository provider. create wraps
 * the provider, and each get() resolves one repository and passes it to newInstance, which runs
 * the constructor. As a result, every call returns a new view model.
 */
package se.brinorex.pages.transactions.transaction_details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.TransactionsRepository;

public final class TransactionDetailViewModel_Factory implements Factory<TransactionDetailViewModel> {
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private TransactionDetailViewModel_Factory(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public TransactionDetailViewModel get() {
    return newInstance(transactionsRepositoryProvider.get());
  }

  public static TransactionDetailViewModel_Factory create(
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    return new TransactionDetailViewModel_Factory(transactionsRepositoryProvider);
  }

  /**
   * Static, so the view model can be built from a repository already in hand, without a factory
   * instance; get() also routes through it.
   */
  public static TransactionDetailViewModel newInstance(
      TransactionsRepository transactionsRepository) {
    return new TransactionDetailViewModel(transactionsRepository);
  }
}
