/*
 * Builds ErrorInterceptor objects for Dagger. create keeps the two providers. Each get call
 * resolves the AuthRepository at once but hands over EMobilityEndpoints only as a Lazy, so
 * newInstance receives one ready repository and one deferred endpoint set.
 */
package se.brinorex.di.interceptor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.network.EMobilityEndpoints;
import se.brinorex.repository.AuthRepository;

public final class ErrorInterceptor_Factory implements Factory<ErrorInterceptor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EMobilityEndpoints> eMobilityEndpointsProvider;

  private ErrorInterceptor_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.eMobilityEndpointsProvider = eMobilityEndpointsProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // The endpoints provider is looked up no earlier than the first Lazy.get inside the
    // interceptor, and at most once per Lazy. Building the interceptor therefore never forces the
    // endpoints to be created.
    return newInstance(authRepositoryProvider.get(), DoubleCheck.lazy(eMobilityEndpointsProvider));
  }

  public static ErrorInterceptor_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider) {
    return new ErrorInterceptor_Factory(authRepositoryProvider, eMobilityEndpointsProvider);
  }

  public static ErrorInterceptor newInstance(AuthRepository authRepository,
      Lazy<EMobilityEndpoints> eMobilityEndpoints) {
    return new ErrorInterceptor(authRepository, eMobilityEndpoints);
  }
}
