/*
 * Produces ConditionsRepository objects for Dagger from a single PCPEndpoints provider. create is
 * the only way to obtain the factory, and each get resolves the provider and builds a new
 * repository through newInstance.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.PCPEndpoints;

public final class ConditionsRepository_Factory implements Factory<ConditionsRepository> {
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private ConditionsRepository_Factory(Provider<PCPEndpoints> pcpEndpointsProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
  }

  @Override
  public ConditionsRepository get() {
    return newInstance(pcpEndpointsProvider.get());
  }

  public static ConditionsRepository_Factory create(Provider<PCPEndpoints> pcpEndpointsProvider) {
    return new ConditionsRepository_Factory(pcpEndpointsProvider);
  }

  public static ConditionsRepository newInstance(PCPEndpoints pcpEndpoints) {
    return new ConditionsRepository(pcpEndpoints);
  }
}
