/*
 * Supplies BenefitsRepository objects to Dagger from a PCPEndpoints provider and an
 * OrganizationRepository provider. create is the only way to build the factory, and get resolves
 * both providers and forwards them to newInstance.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.PCPEndpoints;

public final class BenefitsRepository_Factory implements Factory<BenefitsRepository> {
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  private BenefitsRepository_Factory(Provider<PCPEndpoints> pcpEndpointsProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public BenefitsRepository get() {
    // The endpoints are resolved before the organization repository. Nothing is cached, so each
    // call returns a new BenefitsRepository.
    return newInstance(pcpEndpointsProvider.get(), organizationRepositoryProvider.get());
  }

  public static BenefitsRepository_Factory create(Provider<PCPEndpoints> pcpEndpointsProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new BenefitsRepository_Factory(pcpEndpointsProvider, organizationRepositoryProvider);
  }

  /**
   * Bypasses both providers, so a caller holding the two dependencies can build the repository
   * directly.
   */
  public static BenefitsRepository newInstance(PCPEndpoints pcpEndpoints,
      OrganizationRepository organizationRepository) {
    return new BenefitsRepository(pcpEndpoints, organizationRepository);
  }
}
