/*
 * Builds AuthSessionInterceptor objects for Dagger. create stores the two providers. Each get call
 * fetches the AuthRepository right away, wraps the UserRepository provider in a Lazy, and passes
 * both to newInstance, which calls the constructor.
 */
package se.brinorex.di.interceptor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.repository.AuthRepository;
import se.brinorex.repository.UserRepository;

public final class AuthSessionInterceptor_Factory implements Factory<AuthSessionInterceptor> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private AuthSessionInterceptor_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthSessionInterceptor get() {
    // DoubleCheck.lazy puts off the UserRepository lookup until the interceptor first calls get on
    // it, then caches that one result. Each factory get still makes a new Lazy and a new
    // interceptor.
    return newInstance(authRepositoryProvider.get(), DoubleCheck.lazy(userRepositoryProvider));
  }

  public static AuthSessionInterceptor_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthSessionInterceptor_Factory(authRepositoryProvider, userRepositoryProvider);
  }

  public static AuthSessionInterceptor newInstance(AuthRepository authRepository,
      Lazy<UserRepository> userRepository) {
    return new AuthSessionInterceptor(authRepository, userRepository);
  }
}
