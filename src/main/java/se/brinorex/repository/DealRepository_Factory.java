/*
 * Supplies DealRepository objects to Dagger, combining PCPEndpoints and a DealDao with the user,
 * organization and auth repositories. The constructor is private, so create is the only way to
 * obtain the factory, and each provider field stands for one constructor argument. get resolves
 * all five and passes them to newInstance, which alone calls the repository constructor.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.db.dao.DealDao;
import se.brinorex.network.PCPEndpoints;

public final class DealRepository_Factory implements Factory<DealRepository> {
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private final Provider<DealDao> dealDaoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private DealRepository_Factory(Provider<PCPEndpoints> pcpEndpointsProvider,
      Provider<DealDao> dealDaoProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
    this.dealDaoProvider = dealDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public DealRepository get() {
    // Providers are queried in parameter order: endpoints, DAO, user, organization, then the auth
    // repository. The result is not cached, so each call yields a separate DealRepository.
    return newInstance(pcpEndpointsProvider.get(), dealDaoProvider.get(), userRepositoryProvider.get(), organizationRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static DealRepository_Factory create(Provider<PCPEndpoints> pcpEndpointsProvider,
      Provider<DealDao> dealDaoProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new DealRepository_Factory(pcpEndpointsProvider, dealDaoProvider, userRepositoryProvider, organizationRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Bypasses the providers, so a caller with the five dependencies can build the repository
   * directly.
   */
  public static DealRepository newInstance(PCPEndpoints pcpEndpoints, DealDao dealDao,
      UserRepository userRepository, OrganizationRepository organizationRepository,
      AuthRepository authRepository) {
    return new DealRepository(pcpEndpoints, dealDao, userRepository, organizationRepository, authRepository);
  }
}
