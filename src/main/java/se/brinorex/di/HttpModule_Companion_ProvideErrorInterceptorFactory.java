/*
 * Builds the ErrorInterceptor from an AuthRepository and EMobilityEndpoints, using
 * HttpModule.Companion.provideErrorInterceptor(). The AuthRepository is fetched at once on each
 * get(), while the endpoints reach the interceptor only as a Lazy. A null result throws a
 * NullPointerException.
 */
package se.brinorex.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.di.interceptor.ErrorInterceptor;
import se.brinorex.network.EMobilityEndpoints;
import se.brinorex.repository.AuthRepository;

public final class HttpModule_Companion_ProvideErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<EMobilityEndpoints> eMobilityEndpointsProvider;

  private HttpModule_Companion_ProvideErrorInterceptorFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.eMobilityEndpointsProvider = eMobilityEndpointsProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // DoubleCheck.lazy defers building EMobilityEndpoints until the interceptor first calls get()
    // on the Lazy and then returns that cached instance. Each factory get() creates a fresh Lazy,
    // so the cache is per interceptor and is never shared between interceptors.
    return provideErrorInterceptor(authRepositoryProvider.get(), DoubleCheck.lazy(eMobilityEndpointsProvider));
  }

  public static HttpModule_Companion_ProvideErrorInterceptorFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<EMobilityEndpoints> eMobilityEndpointsProvider) {
    return new HttpModule_Companion_ProvideErrorInterceptorFactory(authRepositoryProvider, eMobilityEndpointsProvider);
  }

  public static ErrorInterceptor provideErrorInterceptor(AuthRepository authRepository,
      Lazy<EMobilityEndpoints> eMobilityEndpoints) {
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideErrorInterceptor(authRepository, eMobilityEndpoints));
  }
}
