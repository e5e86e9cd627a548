/*
 * Builds LoginViewModel objects from a BankIdRPcpRepository provider and a MessagesRepository
 * provider. create() stores both providers, since the constructor is private. Each get() resolves
 * both providers and passes the results to newInstance(), which calls the view model constructor.
 */
package se.brinorex.pages.login;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.BankIdRPcpRepository;
import se.brinorex.repository.MessagesRepository;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<BankIdRPcpRepository> bankIdRepositoryProvider;

  private final Provider<MessagesRepository> messagesRepositoryProvider;

  private LoginViewModel_Factory(Provider<BankIdRPcpRepository> bankIdRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    this.bankIdRepositoryProvider = bankIdRepositoryProvider;
    this.messagesRepositoryProvider = messagesRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Both providers are resolved on each call, in the BankId-then-messages order that newInstance
    // and the constructor expect.
    return newInstance(bankIdRepositoryProvider.get(), messagesRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<BankIdRPcpRepository> bankIdRepositoryProvider,
      Provider<MessagesRepository> messagesRepositoryProvider) {
    return new LoginViewModel_Factory(bankIdRepositoryProvider, messagesRepositoryProvider);
  }

  public static LoginViewModel newInstance(BankIdRPcpRepository bankIdRepository,
      MessagesRepository messagesRepository) {
    return new LoginViewModel(bankIdRepository, messagesRepository);
  }
}
