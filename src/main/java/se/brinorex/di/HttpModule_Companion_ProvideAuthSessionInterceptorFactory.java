/*
 * Builds the AuthSessionInterceptor from an AuthRepository and a UserRepository, using
 * HttpModule.Companion.provideAuthSessionInterceptor(). The AuthRepository is fetched at once on
 * each get(), while the UserRepository reaches the interceptor only as a Lazy. A null result from
 * the module method throws a NullPointerException.
 */
package se.brinorex.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import se.brinorex.di.interceptor.AuthSessionInterceptor;
import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.UserRepository;

public final class HttpModule_Companion_ProvideAuthSessionInterceptorFactory implements Factory<AuthSessionInterceptor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private HttpModule_Companion_ProvideAuthSessionInterceptorFactory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthSessionInterceptor get() {
    // DoubleCheck.lazy wraps the provider without calling it. The UserRepository is built only
    // when the interceptor first calls get() on the Lazy, and later calls return that same
    // instance. Each factory get() makes a new Lazy, so the caching holds per interceptor, not
    // across interceptors.
    return provideAuthSessionInterceptor(authRepositoryProvider.get(), DoubleCheck.lazy(userRepositoryProvider));
  }

  public static HttpModule_Companion_ProvideAuthSessionInterceptorFactory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new HttpModule_Companion_ProvideAuthSessionInterceptorFactory(authRepositoryProvider, userRepositoryProvider);
  }

  public static AuthSessionInterceptor provideAuthSessionInterceptor(
      AuthRepository authRepository, Lazy<UserRepository> userRepository) {
    return Preconditions.checkNotNullFromProvides(HttpModule.Companion.provideAuthSessionInterceptor(authRepository, userRepository));
  }
}
