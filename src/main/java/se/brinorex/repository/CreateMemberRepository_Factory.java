/*
 * Supplies CreateMemberRepository objects to Dagger, wiring EMobilityEndpoints with the BankId,
 * auth, app-state and user repositories. The constructor is private, so the factory is obtained
 * only through create, and it keeps one provider per dependency. Each get resolves all five
 * providers and forwards them to newInstance, the single call site of the repository constructor.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;

public final class CreateMemberRepository_Factory implements Factory<CreateMemberRepository> {
  private final Provider<EMobilityEndpoints> eMobilityEndpointsProvider;

  private final Provider<BankIdRepository> bankIdRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppStateRepository> appStateRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private CreateMemberRepository_Factory(
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.eMobilityEndpointsProvider = eMobilityEndpointsProvider;
    this.bankIdRepositoryProvider = bankIdRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.appStateRepositoryProvider = appStateRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CreateMemberRepository get() {
    // All five providers are resolved on every call in parameter order, from the endpoints first
    // to the user repository last. The new repository is not cached, so repeated calls yield
    // distinct CreateMemberRepository objects.
    return newInstance(eMobilityEndpointsProvider.get(), bankIdRepositoryProvider.get(), authRepositoryProvider.get(), appStateRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static CreateMemberRepository_Factory create(
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider,
      Provider<BankIdRepository> bankIdRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppStateRepository> appStateRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new CreateMemberRepository_Factory(eMobilityEndpointsProvider, bankIdRepositoryProvider, authRepositoryProvider, appStateRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller holding all five dependencies can construct the
   * repository without Dagger resolving anything.
   */
  public static CreateMemberRepository newInstance(EMobilityEndpoints eMobilityEndpoints,
      BankIdRepository bankIdRepository, AuthRepository authRepository,
      AppStateRepository appStateRepository, UserRepository userRepository) {
    return new CreateMemberRepository(eMobilityEndpoints, bankIdRepository, authRepository, appStateRepository, userRepository);
  }
}
