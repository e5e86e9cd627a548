/*
 * Supplies TransactionsViewModel from four stored providers. get() resolves the payments,
 * charging-transaction and debug repositories to instances and forwards them, together with the
 * still-unresolved paging-source provider, to newInstance, which runs the constructor. Each get()
 * yields a distinct view model.
 */
package se.brinorex.pages.transactions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.ChargingTransactionRepository;
import se.brinorex.repository.DebugRepository;
import se.brinorex.repository.PaymentsRepository;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider;

  /**
   * Kept as a provider rather than an instance because the view model receives the provider
   * itself. It can then obtain a TransactionPagingSource whenever it needs one, and
   * TransactionPagingSource_Factory builds a new source on each get().
   */
  private final Provider<TransactionPagingSource> transactionPagingSourceProvider;

  private final Provider<DebugRepository> debugRepositoryProvider;

  private TransactionsViewModel_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider,
      Provider<TransactionPagingSource> transactionPagingSourceProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.chargingTransactionRepositoryProvider = chargingTransactionRepositoryProvider;
    this.transactionPagingSourceProvider = transactionPagingSourceProvider;
    this.debugRepositoryProvider = debugRepositoryProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // Arguments must stay in the TransactionsViewModel constructor's order. Each provider is
    // called once per get(), left to right, except the paging source's, which is handed on.
    return newInstance(paymentsRepositoryProvider.get(), chargingTransactionRepositoryProvider.get(), transactionPagingSourceProvider, debugRepositoryProvider.get());
  }

  public static TransactionsViewModel_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ChargingTransactionRepository> chargingTransactionRepositoryProvider,
      Provider<TransactionPagingSource> transactionPagingSourceProvider,
      Provider<DebugRepository> debugRepositoryProvider) {
    return new TransactionsViewModel_Factory(paymentsRepositoryProvider, chargingTransactionRepositoryProvider, transactionPagingSourceProvider, debugRepositoryProvider);
  }

  /**
   * The third parameter is typed as javax.inject.Provider, while the stored field is a
   * dagger.internal.Provider. Passing the field straight through in get() compiles only because
   * the Dagger provider type is assignable to the javax interface.
   */
  public static TransactionsViewModel newInstance(PaymentsRepository paymentsRepository,
      ChargingTransactionRepository chargingTransactionRepository,
      javax.inject.Provider<TransactionPagingSource> transactionPagingSourceProvider,
      DebugRepository debugRepository) {
    return new TransactionsViewModel(paymentsRepository, chargingTransactionRepository, transactionPagingSourceProvider, debugRepository);
  }
}
