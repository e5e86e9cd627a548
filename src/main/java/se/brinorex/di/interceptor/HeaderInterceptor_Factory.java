/*
 * Builds HeaderInterceptor objects from three injected String values. create stores their
 * providers, and every get call reads all three before calling the constructor through
 * newInstance.
 */
package se.brinorex.di.interceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<String> clientIdProvider;

  private final Provider<String> clientTypeProvider;

  private final Provider<String> appClientIdProvider;

  private HeaderInterceptor_Factory(Provider<String> clientIdProvider,
      Provider<String> clientTypeProvider, Provider<String> appClientIdProvider) {
    this.clientIdProvider = clientIdProvider;
    this.clientTypeProvider = clientTypeProvider;
    this.appClientIdProvider = appClientIdProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The arguments go in the order client id, client type, app client id, which matches
    // newInstance. All three are String, so swapped providers would still compile but pass the
    // wrong header values.
    return newInstance(clientIdProvider.get(), clientTypeProvider.get(), appClientIdProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<String> clientIdProvider,
      Provider<String> clientTypeProvider, Provider<String> appClientIdProvider) {
    return new HeaderInterceptor_Factory(clientIdProvider, clientTypeProvider, appClientIdProvider);
  }

  public static HeaderInterceptor newInstance(String clientId, String clientType,
      String appClientId) {
    return new HeaderInterceptor(clientId, clientType, appClientId);
  }
}
