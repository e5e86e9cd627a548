/*
 * Supplies BankIdRPcpRepository objects to Dagger from providers of PCPEndpoints, UserRepository
 * and AuthRepository. The constructor is private, so the factory is obtained through create. get
 * feeds the three resolved dependencies into newInstance, which callers that already hold those
 * objects may also use directly.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.PCPEndpoints;

public final class BankIdRPcpRepository_Factory implements Factory<BankIdRPcpRepository> {
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private BankIdRPcpRepository_Factory(Provider<PCPEndpoints> pcpEndpointsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BankIdRPcpRepository get() {
    // Providers are queried in argument order: endpoints, then the user repository, then the auth
    // repository. Each call returns a new repository rather than a cached one.
    return newInstance(pcpEndpointsProvider.get(), userRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static BankIdRPcpRepository_Factory create(
      Provider<PCPEndpoints> pcpEndpointsProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new BankIdRPcpRepository_Factory(pcpEndpointsProvider, userRepositoryProvider, authRepositoryProvider);
  }

  public static BankIdRPcpRepository newInstance(PCPEndpoints pcpEndpoints,
      UserRepository userRepository, AuthRepository authRepository) {
    return new BankIdRPcpRepository(pcpEndpoints, userRepository, authRepository);
  }
}
