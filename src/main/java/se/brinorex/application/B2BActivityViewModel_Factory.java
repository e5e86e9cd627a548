/*
 * Creates B2BActivityViewModel for Dagger from two providers, one for BankIdRPcpRepository and one
 * for AppStateRepository. create() stores the providers; each get() pulls a value from both and
 * passes them to newInstance, which calls the constructor with them in the same order.
 */
package se.brinorex.application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.BankIdRPcpRepository;

public final class B2BActivityViewModel_Factory implements Factory<B2BActivityViewModel> {
  private final Provider<BankIdRPcpRepository> bankIdRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private B2BActivityViewModel_Factory(Provider<BankIdRPcpRepository> bankIdRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    this.bankIdRepositoryProvider = bankIdRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
  }

  @Override
  public B2BActivityViewModel get() {
    // newInstance always calls the constructor, so every get() yields a fresh view model rather
    // than a shared one.
    return newInstance(bankIdRepositoryProvider.get(), appStateRepositoryProvider.get());
  }

  public static B2BActivityViewModel_Factory create(
      Provider<BankIdRPcpRepository> bankIdRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider) {
    return new B2BActivityViewModel_Factory(bankIdRepositoryProvider, appStateRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories and need no providers.
   */
  public static B2BActivityViewModel newInstance(BankIdRPcpRepository bankIdRepository,
      AppStateRepository appStateRepository) {
    return new B2BActivityViewModel(bankIdRepository, appStateRepository);
  }
}
