/*
 * Dagger factory for the HTTP client's interceptor list. Each get() asks the four providers for a
 * header, auth-session, error and log interceptor, in that order, and passes them to
 * HttpModule.Companion.provideInterceptors. Any reuse of the list or its interceptors therefore
 * comes from the providers and the component, not from this class. The static provideInterceptors
 * lets a caller that already holds the four instances skip the factory.
 */
package se.brinorex.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

import okhttp3.Interceptor;

import se.brinorex.di.interceptor.AuthSessionInterceptor;
import se.brinorex.di.interceptor.ErrorInterceptor;
import se.brinorex.di.interceptor.HeaderInterceptor;
import se.brinorex.di.interceptor.LogInterceptor;

public final class HttpModule_Companion_ProvideInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  private final Provider<HeaderInterceptor> headerInterceptorProvider;
  private final Provider<AuthSessionInterceptor> authSessionInterceptorProvider;
  private final Provider<ErrorInterceptor> errorInterceptorProvider;
  private final Provider<LogInterceptor> logInterceptorProvider;

  /**
   * Private, so instances come only from create, which receives the providers.
   */
  private HttpModule_Companion_ProvideInterceptorsFactory(Provider<HeaderInterceptor> headerInterceptorProvider, Provider<AuthSessionInterceptor> authSessionInterceptorProvider, Provider<ErrorInterceptor> errorInterceptorProvider, Provider<LogInterceptor> logInterceptorProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.authSessionInterceptorProvider = authSessionInterceptorProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.logInterceptorProvider = logInterceptorProvider;
  }

  @Override
  public ArrayList<Interceptor> get() {
    return provideInterceptors(headerInterceptorProvider.get(), authSessionInterceptorProvider.get(), errorInterceptorProvider.get(), logInterceptorProvider.get());
  }

  public static HttpModule_Companion_ProvideInterceptorsFactory create(Provider<HeaderInterceptor> headerInterceptorProvider, Provider<AuthSessionInterceptor> authSessionInterceptorProvider, Provider<ErrorInterceptor> errorInterceptorProvider, Provider<LogInterceptor> logInterceptorProvider) {
    return new HttpModule_Companion_ProvideInterceptorsFactory(headerInterceptorProvider, authSessionInterceptorProvider, errorInterceptorProvider, logInterceptorProvider);
  }

  public static ArrayList<Interceptor> provideInterceptors(HeaderInterceptor headerInterceptor, AuthSessionInterceptor authSessionInterceptor, ErrorInterceptor errorInterceptor, LogInterceptor logInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the binding never yields a null list.
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideInterceptors(headerInterceptor, authSessionInterceptor, errorInterceptor, logInterceptor));
  }
}
