/*
 * Builds TransactionViewModel objects. Unlike the other factories, it hands the view model a
 * provider of TransactionPagingSource instead of a resolved instance.
 */
package se.brinorex.pages.transaction_b2b;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionViewModel_Factory implements Factory<TransactionViewModel> {
  private final Provider<TransactionPagingSource> transactionPagingSourceProvider;

  private TransactionViewModel_Factory(
      Provider<TransactionPagingSource> transactionPagingSourceProvider) {
    this.transactionPagingSourceProvider = transactionPagingSourceProvider;
  }

  @Override
  public TransactionViewModel get() {
    // The provider itself is passed, not provider.get(), so the view model decides when to obtain
    // paging sources and can call get() more than once.
    return newInstance(transactionPagingSourceProvider);
  }

  public static TransactionViewModel_Factory create(
      Provider<TransactionPagingSource> transactionPagingSourceProvider) {
    return new TransactionViewModel_Factory(transactionPagingSourceProvider);
  }

  // The parameter is typed as javax.inject.Provider. The dagger.internal.Provider field from get()
  // is passed in here as one.
  public static TransactionViewModel newInstance(
      javax.inject.Provider<TransactionPagingSource> transactionPagingSourceProvider) {
    return new TransactionViewModel(transactionPagingSourceProvider);
  }
}
