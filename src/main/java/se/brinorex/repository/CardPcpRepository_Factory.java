/*
 * Produces CardPcpRepository objects for Dagger from a single PCPEndpoints provider. get resolves
 * it on each call and passes it to newInstance, so every call yields a new repository.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.PCPEndpoints;

public final class CardPcpRepository_Factory implements Factory<CardPcpRepository> {
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private CardPcpRepository_Factory(Provider<PCPEndpoints> pcpEndpointsProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
  }

  @Override
  public CardPcpRepository get() {
    return newInstance(pcpEndpointsProvider.get());
  }

  /**
   * The private constructor leaves this as the only way to obtain the factory.
   */
  public static CardPcpRepository_Factory create(Provider<PCPEndpoints> pcpEndpointsProvider) {
    return new CardPcpRepository_Factory(pcpEndpointsProvider);
  }

  public static CardPcpRepository newInstance(PCPEndpoints pcpEndpoints) {
    return new CardPcpRepository(pcpEndpoints);
  }
}
