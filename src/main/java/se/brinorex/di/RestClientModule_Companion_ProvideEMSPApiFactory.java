/*
 * Dagger factory for EMobilityEndpoints: each get() takes the Retrofit client from its provider
 * and lets RestClientModule.Companion.provideEMSPApi produce the endpoints from it.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import se.brinorex.network.EMobilityEndpoints;

public final class RestClientModule_Companion_ProvideEMSPApiFactory implements Factory<EMobilityEndpoints> {
  private final Provider<Retrofit> retrofitClientProvider;

  private RestClientModule_Companion_ProvideEMSPApiFactory(Provider<Retrofit> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public EMobilityEndpoints get() {
    return provideEMSPApi(retrofitClientProvider.get());
  }

  public static RestClientModule_Companion_ProvideEMSPApiFactory create(Provider<Retrofit> retrofitClientProvider) {
    return new RestClientModule_Companion_ProvideEMSPApiFactory(retrofitClientProvider);
  }

  public static EMobilityEndpoints provideEMSPApi(Retrofit retrofitClient) {
    // A null result from the module method throws a NullPointerException here instead of reaching
    // the injected class.
    return Preconditions.checkNotNullFromProvides(RestClientModule.Companion.provideEMSPApi(retrofitClient));
  }
}
