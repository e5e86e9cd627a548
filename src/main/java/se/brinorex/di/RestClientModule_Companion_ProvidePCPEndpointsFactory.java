/*
 * Hands Dagger the PCPEndpoints object. get() takes a Retrofit from its provider and passes it to
 * RestClientModule.Companion.providePCPEndpoints. The static create builds the factory, and the
 * static providePCPEndpoints lets callers reach the module method directly.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import se.brinorex.network.PCPEndpoints;

public final class RestClientModule_Companion_ProvidePCPEndpointsFactory implements Factory<PCPEndpoints> {
  private final Provider<Retrofit> retrofitClientProvider;

  private RestClientModule_Companion_ProvidePCPEndpointsFactory(Provider<Retrofit> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public PCPEndpoints get() {
    return providePCPEndpoints(retrofitClientProvider.get());
  }

  public static RestClientModule_Companion_ProvidePCPEndpointsFactory create(Provider<Retrofit> retrofitClientProvider) {
    return new RestClientModule_Companion_ProvidePCPEndpointsFactory(retrofitClientProvider);
  }

  /**
   * Throws if the module method returns null, so injected PCPEndpoints are never null.
   */
  public static PCPEndpoints providePCPEndpoints(Retrofit retrofitClient) {
    return Preconditions.checkNotNullFromProvides(RestClientModule.Companion.providePCPEndpoints(retrofitClient));
  }
}
