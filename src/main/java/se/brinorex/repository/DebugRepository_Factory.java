/*
 * Supplies DebugRepository objects to Dagger by combining four other repositories: payments,
 * charging, transactions and the card PCP repository. It takes no endpoints or DAO directly, only
 * repositories. The factory is obtained through create, since the constructor is private. get
 * resolves the four providers and forwards them to newInstance, the single place the repository is
 * constructed.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DebugRepository_Factory implements Factory<DebugRepository> {
  private final Provider<PaymentsRepository> paymentsRepositoryProvider;

  private final Provider<ChargingRepository> chargingRepositoryProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  private final Provider<CardPcpRepository> cardPcpRepositoryProvider;

  private DebugRepository_Factory(Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<CardPcpRepository> cardPcpRepositoryProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.chargingRepositoryProvider = chargingRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.cardPcpRepositoryProvider = cardPcpRepositoryProvider;
  }

  @Override
  public DebugRepository get() {
    // Every call resolves the four providers in parameter order, from payments first to the card
    // PCP repository last. It builds a new DebugRepository each time without caching it.
    return newInstance(paymentsRepositoryProvider.get(), chargingRepositoryProvider.get(), transactionsRepositoryProvider.get(), cardPcpRepositoryProvider.get());
  }

  public static DebugRepository_Factory create(
      Provider<PaymentsRepository> paymentsRepositoryProvider,
      Provider<ChargingRepository> chargingRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<CardPcpRepository> cardPcpRepositoryProvider) {
    return new DebugRepository_Factory(paymentsRepositoryProvider, chargingRepositoryProvider, transactionsRepositoryProvider, cardPcpRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four repositories, so no provider is
   * consulted.
   */
  public static DebugRepository newInstance(PaymentsRepository paymentsRepository,
      ChargingRepository chargingRepository, TransactionsRepository transactionsRepository,
      CardPcpRepository cardPcpRepository) {
    return new DebugRepository(paymentsRepository, chargingRepository, transactionsRepository, cardPcpRepository);
  }
}
