/*
 * Builds AddMailViewModel instances from four repositories. create stores a provider for each of
 * them. get asks every provider for an instance on each call and hands the results to newInstance,
 * which calls the constructor directly. newInstance can also be called on its own when the
 * repositories are already at hand.
 */
package se.brinorex.pages.member.add_mail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.BankIdRepository;
import se.brinorex.repository.CreateMemberRepository;

public final class AddMailViewModel_Factory implements Factory<AddMailViewModel> {
  private final Provider<CreateMemberRepository> createMemberRepositoryProvider;

  private final Provider<BankIdRepository> bankIdRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Private, so create is the only way to build a factory, and the four fields stay fixed once it
   * runs.
   */
  private AddMailViewModel_Factory(Provider<CreateMemberRepository> createMemberRepositoryProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.createMemberRepositoryProvider = createMemberRepositoryProvider;
    this.bankIdRepositoryProvider = bankIdRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AddMailViewModel get() {
    // The order here matches newInstance and the constructor: create-member, bank-id, app-state,
    // then auth repository. Each provider is read fresh per call, so sharing depends on the
    // providers' scopes.
    return newInstance(createMemberRepositoryProvider.get(), bankIdRepositoryProvider.get(), appStateRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static AddMailViewModel_Factory create(
      Provider<CreateMemberRepository> createMemberRepositoryProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new AddMailViewModel_Factory(createMemberRepositoryProvider, bankIdRepositoryProvider, appStateRepositoryProvider, authRepositoryProvider);
  }

  public static AddMailViewModel newInstance(CreateMemberRepository createMemberRepository,
      BankIdRepository bankIdRepository, AppStateRepository appStateRepository,
      AuthRepository authRepository) {
    return new AddMailViewModel(createMemberRepository, bankIdRepository, appStateRepository, authRepository);
  }
}
