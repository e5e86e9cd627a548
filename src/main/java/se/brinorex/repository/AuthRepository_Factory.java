/*
 * Produces AuthRepository objects for Dagger from an AuthDao provider. get resolves the DAO on
 * each call and passes it to newInstance, which builds a new repository every time.
 */
package se.brinorex.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import se.brinorex.db.dao.AuthDao;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthDao> authDaoProvider;

  private AuthRepository_Factory(Provider<AuthDao> authDaoProvider) {
    this.authDaoProvider = authDaoProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(authDaoProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthDao> authDaoProvider) {
    return new AuthRepository_Factory(authDaoProvider);
  }

  public static AuthRepository newInstance(AuthDao authDao) {
    return new AuthRepository(authDao);
  }
}
