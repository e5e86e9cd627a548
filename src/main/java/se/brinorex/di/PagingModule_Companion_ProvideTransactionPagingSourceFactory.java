/*
 * Dagger factory for the transaction paging source, which
 * PagingModule.Companion.provideTransactionPagingSource builds from both EMobilityEndpoints and
 * PCPEndpoints. Each get() resolves both endpoint providers and asks the module for a source
 * again; the factory itself keeps no instance.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;
import se.brinorex.network.PCPEndpoints;
import se.brinorex.pages.transactions.TransactionPagingSource;

public final class PagingModule_Companion_ProvideTransactionPagingSourceFactory implements Factory<TransactionPagingSource> {
  private final Provider<EMobilityEndpoints> emobilityEndpointsProvider;
  private final Provider<PCPEndpoints> pcpEndpointsProvider;

  private PagingModule_Companion_ProvideTransactionPagingSourceFactory(Provider<EMobilityEndpoints> emobilityEndpointsProvider, Provider<PCPEndpoints> pcpEndpointsProvider) {
    this.emobilityEndpointsProvider = emobilityEndpointsProvider;
    this.pcpEndpointsProvider = pcpEndpointsProvider;
  }

  @Override
  public TransactionPagingSource get() {
    // EMobilityEndpoints is fetched before PCPEndpoints, following the parameter order of the
    // module method.
    return provideTransactionPagingSource(emobilityEndpointsProvider.get(), pcpEndpointsProvider.get());
  }

  public static PagingModule_Companion_ProvideTransactionPagingSourceFactory create(Provider<EMobilityEndpoints> emobilityEndpointsProvider, Provider<PCPEndpoints> pcpEndpointsProvider) {
    return new PagingModule_Companion_ProvideTransactionPagingSourceFactory(emobilityEndpointsProvider, pcpEndpointsProvider);
  }

  public static TransactionPagingSource provideTransactionPagingSource(EMobilityEndpoints emobilityEndpoints, PCPEndpoints pcpEndpoints) {
    // A null source from the module method throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PagingModule.Companion.provideTransactionPagingSource(emobilityEndpoints, pcpEndpoints));
  }
}
