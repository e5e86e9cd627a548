/*
 * Creates CardPagingSource objects for Dagger from a PCPEndpoints provider. Each get call resolves
 * the endpoints and constructs a new paging source through newInstance.
 */
package se.brinorex.pages.card;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.PCPEndpoints;

public final class CardPagingSource_Factory implements Factory<CardPagingSource> {
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private CardPagingSource_Factory(Provider<PCPEndpoints> pcpEndpointsProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
  }

  @Override
  public CardPagingSource get() {
    // No instance is kept between calls. Every get returns a distinct paging source, even when the
    // endpoints object behind it is shared.
    return newInstance(pcpEndpointsProvider.get());
  }

  public static CardPagingSource_Factory create(Provider<PCPEndpoints> pcpEndpointsProvider) {
    return new CardPagingSource_Factory(pcpEndpointsProvider);
  }

  public static CardPagingSource newInstance(PCPEndpoints pcpEndpoints) {
    return new CardPagingSource(pcpEndpoints);
  }
}
