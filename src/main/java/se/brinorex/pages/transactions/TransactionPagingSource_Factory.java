/*
 * Builds TransactionPagingSource instances from two endpoint providers. create wraps the providers
 * in a factory, and each get() pulls one EMobilityEndpoints and one PCPEndpoints from them and
 * passes both to newInstance, which runs the constructor.
 */
package se.brinorex.pages.transactions;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;
import se.brinorex.network.PCPEndpoints;

public final class TransactionPagingSource_Factory implements Factory<TransactionPagingSource> {
  private final Provider<EMobilityEndpoints> emobilityEndpointsProvider;

  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private TransactionPagingSource_Factory(Provider<EMobilityEndpoints> emobilityEndpointsProvider,
      Provider<PCPEndpoints> pcpEndpointsProvider) {
    this.emobilityEndpointsProvider = emobilityEndpointsProvider;
    this.pcpEndpointsProvider = pcpEndpointsProvider;
  }

  @Override
  public TransactionPagingSource get() {
    // The providers are asked on every call, so each get() returns a new paging source. Whether
    // the endpoint objects are shared depends on how those providers are scoped.
    return newInstance(emobilityEndpointsProvider.get(), pcpEndpointsProvider.get());
  }

  public static TransactionPagingSource_Factory create(
      Provider<EMobilityEndpoints> emobilityEndpointsProvider,
      Provider<PCPEndpoints> pcpEndpointsProvider) {
    return new TransactionPagingSource_Factory(emobilityEndpointsProvider, pcpEndpointsProvider);
  }

  public static TransactionPagingSource newInstance(EMobilityEndpoints emobilityEndpoints,
      PCPEndpoints pcpEndpoints) {
    return new TransactionPagingSource(emobilityEndpoints, pcpEndpoints);
  }
}
