/*
 * Builds TransactionPagingSource objects from a provider of PCPEndpoints. Each get() resolves the
 * endpoints and constructs a new paging source through newInstance. TransactionViewModel_Factory
 * draws its paging sources through a provider of this type.
 */
package se.brinorex.pages.transaction_b2b;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.PCPEndpoints;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionPagingSource_Factory implements Factory<TransactionPagingSource> {
  // Resolved on every get(), so each paging source receives whatever PCPEndpoints the binding
  // returns at that time.
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private TransactionPagingSource_Factory(Provider<PCPEndpoints> pcpEndpointsProvider) {
    this.pcpEndpointsProvider = pcpEndpointsProvider;
  }

  @Override
  public TransactionPagingSource get() {
    // No caching here: two get() calls produce two distinct paging sources.
    return newInstance(pcpEndpointsProvider.get());
  }

  public static TransactionPagingSource_Factory create(
      Provider<PCPEndpoints> pcpEndpointsProvider) {
    return new TransactionPagingSource_Factory(pcpEndpointsProvider);
  }

  // Direct construction for a caller that already holds a PCPEndpoints.
  public static TransactionPagingSource newInstance(PCPEndpoints pcpEndpoints) {
    return new TransactionPagingSource(pcpEndpoints);
  }
}
