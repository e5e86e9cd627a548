/*
 * Builds VerifyMailViewModel instances from four providers: CreateMemberRepository,
 * AppStateRepository, BankIdRepository and AuthRepository. create stores the providers. get()
 * resolves each provider and passes the results to newInstance, which calls the constructor
 * directly.
 */
package se.brinorex.pages.member.verify_mail;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AppStateRepository;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.BankIdRepository;
import se.brinorex.repository.CreateMemberRepository;

public final class VerifyMailViewModel_Factory implements Factory<VerifyMailViewModel> {
  private final Provider<CreateMemberRepository> createMemberRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<BankIdRepository> bankIdRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private VerifyMailViewModel_Factory(
      Provider<CreateMemberRepository> createMemberRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.createMemberRepositoryProvider = createMemberRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.bankIdRepositoryProvider = bankIdRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public VerifyMailViewModel get() {
    // Providers are resolved in constructor order on every call, so each get() returns a new view
    // model. Whether its repositories are shared instances depends on how the supplied providers
    // are scoped.
    return newInstance(createMemberRepositoryProvider.get(), appStateRepositoryProvider.get(), bankIdRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static VerifyMailViewModel_Factory create(
      Provider<CreateMemberRepository> createMemberRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new VerifyMailViewModel_Factory(createMemberRepositoryProvider, appStateRepositoryProvider, bankIdRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Argument order must match the VerifyMailViewModel constructor. A dependency added or reordered
   * there needs the same change here, in get() and in create.
   */
  public static VerifyMailViewModel newInstance(CreateMemberRepository createMemberRepository,
      AppStateRepository appStateRepository, BankIdRepository bankIdRepository,
      AuthRepository authRepository) {
    return new VerifyMailViewModel(createMemberRepository, appStateRepository, bankIdRepository, authRepository);
  }
}
